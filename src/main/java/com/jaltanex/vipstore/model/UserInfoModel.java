/*
 * Holds a user's profile strings together with a list of AddressGetModel entries for that user's
 * addresses. Every getter returns its field as stored, and addressesList is the very list passed
 * to setAddressesList, null until it is set.
 */
package com.jaltanex.vipstore.model;

import java.io.Serializable;
import java.util.List;

/**
 * 获取用户和收货人地址Model
 */
public class UserInfoModel implements Serializable {

	private static final long serialVersionUID = 1L;
	private String userName;
	private String userEmail;
	private String userMobile;
	private String userSex;
	private String userBirth;
	/**
	 * The list reference is kept as given, so changes made to it elsewhere also show up through
	 * getAddressesList.
	 */
	private List<AddressGetModel> addressesList;

	public String getUserName() {
		return userName;
	}

	/**
	 * The setters use all-lowercase names such as setusername while the getters use camel case, so
	 * under JavaBeans naming the two do not pair.
	 */
	public void setusername(String userName) {
		this.userName = userName;
	}

	public String getUserEmail() {
		return userEmail;
	}

	public void setuseremail(String userEmail) {
		this.userEmail = userEmail;
	}

	public String getUserMobile() {
		return userMobile;
	}

	public void setusermobile(String userMobile) {
		this.userMobile = userMobile;
	}

	public String getUserSex() {
		return userSex;
	}

	public void setusersex(String userSex) {
		this.userSex = userSex;
	}

	public String getUserBirth() {
		return userBirth;
	}

	public void setuserbirth(String userBirth) {
		this.userBirth = userBirth;
	}

	public List<AddressGetModel> getAddressesList() {
		return addressesList;
	}

	public void setAddressesList(List<AddressGetModel> addressesList) {
		this.addressesList = addressesList;
	}

}
