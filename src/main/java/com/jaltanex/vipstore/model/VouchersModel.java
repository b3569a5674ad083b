/*
 * Serializable holder for one voucher, with lower-case, underscored field names matching the
 * interface elements. Each of the five values is a String with a plain getter and setter that
 * store and return it unchanged; nothing parses the amount or the valid time, and nothing checks
 * for null.
 */
package com.jaltanex.vipstore.model;

import java.io.Serializable;

/**
 * 礼金券的Model，字段名与接口元素名一致
 */
public class VouchersModel implements Serializable {

	private static final long serialVersionUID = 1L;
	private String cid;
	private String coupon_rule_code;
	private String account;
	private String limit_type;
	private String valid_time;

	public String getCid() {
		return cid;
	}

	public void setCid(String cidValue) {
		this.cid = cidValue;
	}

	public String getCoupon_rule_code() {
		return coupon_rule_code;
	}

	public void setCoupon_rule_code(String coupon_rule_codeValue) {
		this.coupon_rule_code = coupon_rule_codeValue;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String accountValue) {
		this.account = accountValue;
	}

	public String getLimit_type() {
		return limit_type;
	}

	public void setLimit_type(String limit_typeValue) {
		this.limit_type = limit_typeValue;
	}

	public String getValid_time() {
		return valid_time;
	}

	public void setValid_time(String valid_timeValue) {
		this.valid_time = valid_timeValue;
	}
}
