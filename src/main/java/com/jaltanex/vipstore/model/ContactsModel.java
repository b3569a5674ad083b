/*
 * Holds a contact's name and phone together with a selection flag and an id; there is no
 * no-argument constructor.
 */
package com.jaltanex.vipstore.model;

import java.io.Serializable;

//联系人实体类
@SuppressWarnings("serial")
public class ContactsModel implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private Integer contactsid;
	private String name;
	private String phone;
	private Integer isSelected;

	/**
	 * The int isSelected is autoboxed to Integer; contactsid stays null in both constructors until
	 * setContactsid is called.
	 */
	public ContactsModel(String name, String phone, int isSelected) {
		this.name = name;
		this.phone = phone;
		this.isSelected = isSelected;
	}

	/**
	 * Leaves isSelected null, so getIsSelected returns null, and unboxing that result into an int
	 * throws NullPointerException.
	 */
	public ContactsModel(String name, String phone) {
		this.name = name;
		this.phone = phone;
	}

	public Integer getContactsid() {
		return contactsid;
	}

	public void setContactsid(Integer contactsid) {
		this.contactsid = contactsid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public Integer getIsSelected() {
		return isSelected;
	}

	public void setIsSelected(Integer isSelected) {
		this.isSelected = isSelected;
	}
}
