/*
 * Serializable holder for one sale activity, current or upcoming, filled from the interface's
 * String elements. Several getters expose a field under another name: getCategoryID returns TagId,
 * getTitle returns ActivityName and getImageUrl returns Image_new, so searching for the element
 * name alone misses its readers. Discount can be set but not read back here.
 */
package com.jaltanex.vipstore.model;

import java.io.Serializable;

/**
 * 促销活动（正在销售与即将销售）的Model，字段名与接口元素名一致
 */
public class VIPGoodsModel implements Serializable {

	private static final long serialVersionUID = 1L;
	private String TagId;
	private String Discount;
	private String ActivityName;
	private String EndTime;
	private String Image_new;
	private String Banner_logo;

	/** 活动ID（即商品类型ID） */
	public String getCategoryID() {
		return TagId;
	}

	public void setTagId(String tagId) {
		TagId = tagId;
	}

	public void setDiscount(String discount) {
		Discount = discount;
	}

	/** 活动名称 */
	public String getTitle() {
		return ActivityName;
	}

	public void setActivityName(String activityName) {
		ActivityName = activityName;
	}

	/** 剩余秒数 */
	public String getEndTime() {
		return EndTime;
	}

	public void setEndTime(String endTime) {
		EndTime = endTime;
	}

	/** 活动大图地址 */
	public String getImageUrl() {
		return Image_new;
	}

	public void setImage_new(String image_new) {
		Image_new = image_new;
	}

	public String getBanner_logo() {
		return Banner_logo;
	}

	public void setBanner_logo(String banner_logo) {
		Banner_logo = banner_logo;
	}
}
