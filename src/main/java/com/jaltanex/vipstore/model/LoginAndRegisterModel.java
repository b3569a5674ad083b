/*
 * Holds the result of a login or registration request: a status code, a description and a member
 * id, each a string returned as stored.
 */
package com.jaltanex.vipstore.model;

import java.io.Serializable;

/**
 * 用户登录／注册Model
 */
public class LoginAndRegisterModel implements Serializable {

	private static final long serialVersionUID = 1L;
	private String statusCode;
	private String description;
	private String memberId;

	public String getStatusCode() {
		return statusCode;
	}

	/**
	 * The setter names here (setstatusCode, setdescription, setmemberid) do not match the getters'
	 * casing, so callers must use these exact names.
	 */
	public void setstatusCode(String statusCode) {
		this.statusCode = statusCode;
	}

	public String getDescription() {
		return description;
	}

	public void setdescription(String description) {
		this.description = description;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setmemberid(String memberId) {
		this.memberId = memberId;
	}

}
