/*
 * Immutable pair of a cache name for a product's large image and the address it is loaded from,
 * both set only by the constructor.
 */
package com.jaltanex.vipstore.model;

import java.io.Serializable;

/**
 * 商品大图的Model：图片缓存名与图片地址
 */
public class ImageShowModel implements Serializable {

	private static final long serialVersionUID = 1L;
	private String imageID;
	private String imageUrl;

	public ImageShowModel(String imageID, String imageUrl) {
		this.imageID = imageID;
		this.imageUrl = imageUrl;
	}

	public String getImageID() {
		return imageID;
	}

	public String getImageUrl() {
		return imageUrl;
	}
}
