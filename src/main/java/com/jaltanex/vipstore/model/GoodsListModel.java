/*
 * Holds one row of a favorites or browsing-history list as strings: a favorites id, a product id,
 * the name, two prices, an image URL and a number. Only getGoodsName alters its value on the way
 * out; the other getters return fields as stored.
 */
package com.jaltanex.vipstore.model;

import java.io.Serializable;

/**
 * 收藏夹/浏览历史的ListViewModel
 */
public class GoodsListModel implements Serializable {

	private static final long serialVersionUID = 1L;
	private String favoritesID;
	private String goodsID;
	private String goodsName;
	private String vipstorePrice;
	private String marketPrice;
	private String imageUrl;
	private String number;

	public String getFavoritesID() {
		return favoritesID;
	}

	public void setFavoritesId(String favoritesID) {
		this.favoritesID = favoritesID;
	}

	public String getGoodsID() {
		return goodsID;
	}

	public void setGoodsId(String goodsID) {
		this.goodsID = goodsID;
	}

	public String getGoodsName() {
		// dealNull turns null into "" first, so an unset name reads as "" instead of throwing.
		// Example: "Tom&#39;s" reads as "Tom’s".
		return dealNull(goodsName).replaceAll("&#39;", "’");
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getVipstorePrice() {
		return vipstorePrice;
	}

	public void setVipstorePrice(String vipstorePrice) {
		this.vipstorePrice = vipstorePrice;
	}

	public String getMarketPrice() {
		return marketPrice;
	}

	public void setMarketPrice(String marketPrice) {
		this.marketPrice = marketPrice;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	/**
	 * Although named setImage, this writes imageUrl, which is read back only through getImageUrl.
	 */
	public void setImage(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	/**
	 * null转""处理
	 */
	private static String dealNull(String parameName) {
		// Only null becomes ""; an empty string passes through as is.
		return parameName == null ? "" : parameName;
	}

}
