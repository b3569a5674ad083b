/*
 * Holds one grid product's id, image address and stock count, all as strings; getImageUrl returns
 * the Image field.
 */
package com.jaltanex.vipstore.model;

import java.io.Serializable;

/**
 * 商品图片列表（宫格显示）中单个商品的Model
 */
public class ImageListModel implements Serializable {

	private static final long serialVersionUID = 1L;
	private String GoodsId;
	private String Image;
	private String Number;

	public String getGoodsId() {
		return GoodsId;
	}

	public void setGoodsId(String goodsId) {
		GoodsId = goodsId;
	}

	public String getImageUrl() {
		return Image;
	}

	public void setImage(String image) {
		Image = image;
	}

	/** 库存数量 */
	public String getNumber() {
		return Number;
	}

	public void setNumber(String number) {
		Number = number;
	}
}
