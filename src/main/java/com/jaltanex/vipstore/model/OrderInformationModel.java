/*
 * Collects the values of a submitted order form as strings and supplies defaults for unset ones
 * when they are read. Text fields go through dealNull and read as "" when null. The money fields
 * totalPrice, visualPay, giftCard and couponAccount read as "0.00" when null or empty, and
 * couponId reads as "00000". Unlike dealNull, those five getters write the default back into the
 * field, so reading one changes the stored state.
 */
package com.jaltanex.vipstore.model;

import java.io.Serializable;

/**
 * 订单填写提交Model
 */
public class OrderInformationModel implements Serializable {

	private static final long serialVersionUID = 1L;
	private String memberId;
	private String contact;
	private String address;
	private String tel;
	private String mobile;
	private String payment;
	// 发票Id,发票抬头,发票单位名称,发票内容
	private String invoiceId;
	private String invoiceHeader;
	private String invoiceCompanyName;
	private String invoiceContent;
	private String gift;
	private String giftContent;
	private String deliveryTime;
	private String deliveryRemark;
	private String totalPrice;// 商品总额+运费
	private String visualPay;
	private String visualPayTotal;
	//  礼品卡金额
	private String giftCard;
	// 优惠券代码,优惠券金额
	private String couponId;
	private String couponAccount;

	/**
	 * Null reads as ""; the memberId field itself is left as it is.
	 */
	public String getMemberId() {
		return dealNull(memberId);
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getContact() {
		return dealNull(contact);
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public String getAddress() {
		return dealNull(address);
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getTel() {
		return dealNull(tel);
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getMobile() {
		return dealNull(mobile);
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getPayment() {
		return dealNull(payment);
	}

	public void setPayment(String payment) {
		this.payment = payment;
	}

	public String getInvoiceId() {
		return dealNull(invoiceId);
	}

	public void setInvoiceId(String invoiceId) {
		this.invoiceId = invoiceId;
	}

	public String getInvoiceHeader() {
		return dealNull(invoiceHeader);
	}

	public void setInvoiceHeader(String invoiceHeader) {
		this.invoiceHeader = invoiceHeader;
	}

	public String getInvoiceCompanyName() {
		return dealNull(invoiceCompanyName);
	}

	public void setInvoiceCompanyName(String invoiceCompanyName) {
		this.invoiceCompanyName = invoiceCompanyName;
	}

	public String getInvoiceContent() {
		return dealNull(invoiceContent);
	}

	public void setInvoiceContent(String invoiceContent) {
		this.invoiceContent = invoiceContent;
	}

	public String getGift() {
		return dealNull(gift);
	}

	public void setGift(String gift) {
		this.gift = gift;
	}

	public String getGiftContent() {
		return dealNull(giftContent);
	}

	public void setGiftContent(String giftContent) {
		this.giftContent = giftContent;
	}

	public String getDeliveryTime() {
		return dealNull(deliveryTime);
	}

	public void setDeliveryTime(String deliveryTime) {
		this.deliveryTime = deliveryTime;
	}

	public String getDeliveryRemark() {
		return dealNull(deliveryRemark);
	}

	public void setDeliveryRemark(String deliveryRemark) {
		this.deliveryRemark = deliveryRemark;
	}

	/**
	 * Goes through dealNull, so an unset visualPayTotal reads as "" while visualPay reads as
	 * "0.00".
	 */
	public String getVisualPayTotal() {
		return dealNull(visualPayTotal);
	}

	public void setVisualPayTotal(String visualPayTotal) {
		this.visualPayTotal = visualPayTotal;
	}

	public String getTotalPrice() {
		// The literal comes first in equals so that a null totalPrice cannot throw before the null
		// check. Example: after setTotalPrice(""), this stores and returns "0.00"; a later
		// setTotalPrice replaces that value again.
		if ("".equals(totalPrice) || totalPrice == null)
			totalPrice = "0.00";
		return totalPrice;
	}

	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}

	public String getVisualPay() {
		if ("".equals(visualPay) || visualPay == null)
			visualPay = "0.00";
		return visualPay;
	}

	public void setVisualPay(String visualPay) {
		this.visualPay = visualPay;
	}

	public String getGiftCard() {
		// Same pattern as getTotalPrice: null or "" is replaced with "0.00" in the field itself,
		// then returned.
		if ("".equals(giftCard) || giftCard == null)
			giftCard = "0.00";
		return giftCard;
	}

	public void setGiftCard(String giftCard) {
		this.giftCard = giftCard;
	}

	public String getCouponId() {
		// A null or empty coupon id reads as "00000", and that value is saved into the field.
		if ("".equals(couponId) || couponId == null)
			couponId = "00000";
		return couponId;
	}

	public void setCouponId(String couponId) {
		this.couponId = couponId;
	}

	public String getCouponAccount() {
		// Null or "" becomes "0.00", stored back into the field.
		if ("".equals(couponAccount) || couponAccount == null)
			couponAccount = "0.00";
		return couponAccount;
	}

	public void setCouponAccount(String couponAccount) {
		this.couponAccount = couponAccount;
	}

	/**
	 * null转""处理
	 */
	private String dealNull(String parameName) {
		// Only null becomes ""; an empty string is returned as is, and unlike the money getters
		// the field is not modified.
		return parameName == null ? "" : parameName;
	}

}
