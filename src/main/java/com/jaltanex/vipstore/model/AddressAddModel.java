/*
 * Holds the fields of a new delivery address as plain strings, written through setters and read
 * back through getters. Every getter passes its field through isNotNull, so a field that was never
 * set reads as an empty string rather than null. The stored field itself stays null; only the
 * value handed to the caller changes.
 */
package com.jaltanex.vipstore.model;

import java.io.Serializable;

/**
 * 添加地址的Model
 */
public class AddressAddModel implements Serializable {

	private static final long serialVersionUID = 1L;
	/** 收货人 */
	private String contact;
	/** 地区ID */
	private String areaID;
	/** 省 */
	private String provinceName;
	/** 市 */
	private String cityName;
	/** 区 */
	private String areaName;
	/** 详细地址 */
	private String address;
	/** 邮政编码 */
	private String postalCode;
	/** 收货人手机 */
	private String mobile;
	/** 收货人电话 */
	private String tel;
	/** 电子邮箱 */
	private String email;

	/**
	 * Like every getter here, this returns "" when contact is unset or was set to null; the
	 * setters store whatever they are given, null included.
	 */
	public String getContact() {
		return isNotNull(contact);
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public String getAreaID() {
		return isNotNull(areaID);
	}

	public void setAreaID(String areaID) {
		this.areaID = areaID;
	}

	public String getProvinceName() {
		return isNotNull(provinceName);
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public String getCityName() {
		return isNotNull(cityName);
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getAreaName() {
		return isNotNull(areaName);
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getAddress() {
		return isNotNull(address);
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getPostalCode() {
		return isNotNull(postalCode);
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public String getMobile() {
		return isNotNull(mobile);
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getTel() {
		return isNotNull(tel);
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getEmail() {
		return isNotNull(email);
	}

	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * null转为""处理
	 */
	private String isNotNull(String contentStr) {
		// Null becomes ""; any other value, including an empty or blank string, is returned
		// unchanged, so a caller cannot tell an unset field from one set to "".
		return contentStr == null ? "" : contentStr;
	}

}
