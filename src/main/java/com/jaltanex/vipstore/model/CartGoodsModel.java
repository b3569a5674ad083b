/*
 * Holds one shopping-bag entry as strings, or a subtotal row built by the three-argument
 * constructor, which sets only From, price and come. Item rows leave price at 0.0 and come null,
 * and subtotal rows leave the string fields null. Serializable, so instances can travel in intents
 * and bundles.
 */
package com.jaltanex.vipstore.model;

import java.io.Serializable;

/**
 * 购物袋中单条商品的Model；小计行（From为"button"）由CartGoodsModel(from, price, come)构造
 */
public class CartGoodsModel implements Serializable {

	/**
	 * Fixed so serialized objects do not depend on a compiler-computed version id.
	 */
	private static final long serialVersionUID = 1L;
	private String Id;
	private String GoodsId;
	private String GoodsName;
	private String JiaPinPrice;
	private String GoodsNumber;
	private String SizeId;
	private String ColorId;
	private String ColorName;
	private String AddTime;
	private String Image;
	/**
	 * TotalPrice is kept as the string it arrived in; no arithmetic is done on it here.
	 */
	private String TotalPrice;
	private String From;
	private String RemainTime;
	/** 小计金额 */
	private double price;
	/** 小计所属的销售渠道：vipstore或lux4u */
	private String come;

	public CartGoodsModel() {
	}

	/**
	 * For subtotal rows, for example ("button", 199.0, "vipstore"), where price is the subtotal
	 * amount.
	 */
	public CartGoodsModel(String from, double price, String come) {
		this.From = from;
		this.price = price;
		this.come = come;
	}

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		Id = id;
	}

	public String getGoodsId() {
		return GoodsId;
	}

	public void setGoodsId(String goodsId) {
		GoodsId = goodsId;
	}

	public String getGoodsName() {
		return GoodsName;
	}

	public void setGoodsName(String goodsName) {
		GoodsName = goodsName;
	}

	public void setJiaPinPrice(String jiaPinPrice) {
		JiaPinPrice = jiaPinPrice;
	}

	public String getGoodsNumber() {
		return GoodsNumber;
	}

	public void setGoodsNumber(String goodsNumber) {
		GoodsNumber = goodsNumber;
	}

	public String getSizeId() {
		return SizeId;
	}

	public void setSizeId(String sizeId) {
		SizeId = sizeId;
	}

	public String getColorId() {
		return ColorId;
	}

	public void setColorId(String colorId) {
		ColorId = colorId;
	}

	public void setColorName(String colorName) {
		ColorName = colorName;
	}

	public void setAddTime(String addTime) {
		AddTime = addTime;
	}

	/**
	 * Returns the Image field under the name getImageUrl.
	 */
	public String getImageUrl() {
		return Image;
	}

	public void setImage(String image) {
		Image = image;
	}

	public String getTotalPrice() {
		return TotalPrice;
	}

	public void setTotalPrice(String totalPrice) {
		TotalPrice = totalPrice;
	}

	/** vs、hk或button */
	public String getFrom() {
		return From;
	}

	public void setFrom(String from) {
		From = from;
	}

	/** 剩余秒数 */
	public String getRemainTime() {
		return RemainTime;
	}

	public void setRemainTime(String remainTime) {
		RemainTime = remainTime;
	}

	public double getPrice() {
		return price;
	}

	public String getCome() {
		return come;
	}
}
