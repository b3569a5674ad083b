/*
 * Carries one saved address, filled either all at once by the five-argument constructor or field
 * by field through setters, and read back through getters that return each field as stored, null
 * included.
 */
package com.jaltanex.vipstore.model;

import java.io.Serializable;

/**
 * 地址Model
 */
public class AddressGetModel implements Serializable {

	private static final long serialVersionUID = 1L;
	private String addressID;
	private String contact;
	private String area;
	private String address;
	private String mobile;

	public AddressGetModel() {
	}

	public AddressGetModel(String addressID, String contact, String area,
			String address, String mobile) {
		this.addressID = addressID;
		this.contact = contact;
		this.area = area;
		this.address = address;
		this.mobile = mobile;
	}

	public String getAddressID() {
		return addressID;
	}

	/**
	 * The setters use lowercase names such as setid and setcontact that do not match the getter
	 * names, so under JavaBeans naming these properties look read-only and callers must use these
	 * exact names.
	 */
	public void setid(String addressID) {
		this.addressID = addressID;
	}

	public String getContact() {
		return contact;
	}

	public void setcontact(String contact) {
		this.contact = contact;
	}

	public String getArea() {
		return area;
	}

	public void setarea(String area) {
		this.area = area;
	}

	public String getAddress() {
		return address;
	}

	public void setaddress(String address) {
		this.address = address;
	}

	public String getMobile() {
		return mobile;
	}

	public void setmobile(String mobile) {
		this.mobile = mobile;
	}

}
