/*
 * Serializable holder for one goods line of an order's details, with every value kept as the
 * interface's String. Only the goods name has a getter; the other seven fields are written through
 * setters and cannot be read back through this class.
 */
package com.jaltanex.vipstore.model;

import java.io.Serializable;

/**
 * 订单详情中单个商品的Model，字段名与接口元素名一致
 */
public class ProductModel implements Serializable {

	private static final long serialVersionUID = 1L;
	private String GoodsId;
	private String GoodsImage;
	private String GoodsName;
	private String GoodsPrice;
	private String GoodsColor;
	private String GoodsSize;
	private String GoodsNumber;
	private String SinglePrice;

	public void setGoodsId(String goodsId) {
		GoodsId = goodsId;
	}

	public void setGoodsImage(String goodsImage) {
		GoodsImage = goodsImage;
	}

	public String getGoodsName() {
		return GoodsName;
	}

	public void setGoodsName(String goodsName) {
		GoodsName = goodsName;
	}

	public void setGoodsPrice(String goodsPrice) {
		GoodsPrice = goodsPrice;
	}

	public void setGoodsColor(String goodsColor) {
		GoodsColor = goodsColor;
	}

	public void setGoodsSize(String goodsSize) {
		GoodsSize = goodsSize;
	}

	public void setGoodsNumber(String goodsNumber) {
		GoodsNumber = goodsNumber;
	}

	public void setSinglePrice(String singlePrice) {
		SinglePrice = singlePrice;
	}
}
