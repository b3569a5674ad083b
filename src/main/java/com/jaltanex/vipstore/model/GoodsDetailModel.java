/*
 * Holds one product's detail-page data as strings, together with its list of available sizes. Most
 * getters return their field as stored. getNumber maps null or empty to "0", and getGoodsName
 * rewrites the apostrophe entity, so only those two differ from the raw values. The setters
 * setGoodsId and setColorId differ in case from getGoodsID and getColorID.
 */
package com.jaltanex.vipstore.model;

import java.io.Serializable;
import java.util.List;

/**
 * 商品详细页面Model
 */
public class GoodsDetailModel implements Serializable {

	private static final long serialVersionUID = 1L;
	private String goodsID;
	private String goodsName;
	private String brandName;
	private String vipstorePrice;
	private String marketPrice;
	private String diff;
	private String descript;
	private String sizeType;
	private String colorID;
	private String color;
	private String number;
	private String buyNumber;// 被购买的次数
	private String endTime;
	private String image;
	/**
	 * setSizes stores the reference it is given, and getSizes returns that same list, or null
	 * before any set.
	 */
	private List<GoodsSizeModel> sizes;

	public String getGoodsID() {
		return goodsID;
	}

	/**
	 * Named setGoodsId while the getter is getGoodsID, so under JavaBeans naming the two do not
	 * pair as one property.
	 */
	public void setGoodsId(String goodsID) {
		this.goodsID = goodsID;
	}

	public String getGoodsName() {
		// goodsName must be set before this getter runs, because a null name throws
		// NullPointerException here. The HTML entity "&#39;" is swapped for a typographic
		// apostrophe for display. The pattern has no regex metacharacters, so replaceAll matches
		// it literally.
		return goodsName.replaceAll("&#39;", "’");
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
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

	public String getDiff() {
		return diff;
	}

	public void setDiff(String diff) {
		this.diff = diff;
	}

	public String getDescript() {
		return descript;
	}

	public void setDescript(String descript) {
		this.descript = descript;
	}

	public String getSizeType() {
		return sizeType;
	}

	public void setSizeType(String sizeType) {
		this.sizeType = sizeType;
	}

	public String getColorID() {
		return colorID;
	}

	public void setColorId(String colorID) {
		this.colorID = colorID;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getNumber() {
		// Example: a number that was never set, or was set to "", reads as "0", while "5" reads as
		// "5"; the stored field is not changed.
		return isNull(number);
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getBuyNumber() {
		return buyNumber;
	}

	public void setBuyNumber(String buyNumber) {
		this.buyNumber = buyNumber;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public List<GoodsSizeModel> getSizes() {
		return sizes;
	}

	public void setSizes(List<GoodsSizeModel> sizes) {
		this.sizes = sizes;
	}

	/**
	 * 处理null的函数，null或""转为"0"
	 */
	private String isNull(String number) {
		// The parameter shadows the field, so reassigning number here changes only the local
		// value; the field stays null or empty after the call.
		if (number == null || "".equals(number))
			number = "0";
		return number;
	}

}
