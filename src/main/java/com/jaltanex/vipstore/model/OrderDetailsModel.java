/*
 * Holds one order's details: its list of product items plus order, payment, invoice, gift,
 * receiver and price fields, all strings. Four getters (invoice header, invoice type, gift and
 * gift content) pass through dealNull and read "无" when unset. Every other getter returns its
 * field as stored, null included. Amounts such as priceShipping, paidAll and paidNess are kept as
 * text and never parsed here.
 */
package com.jaltanex.vipstore.model;

import java.io.Serializable;
import java.util.List;

/**
 * 订单详情的Model
 */
public class OrderDetailsModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * setItems stores the list reference it is given, and getItems returns that same list, or null
	 * before any set.
	 */
	private List<ProductModel> items;
	private String orderId;
	private String status;// 订单状态
	private String checkStatus;// 付款状态
	private String invoiceHeader;// 发票抬头
	private String invoiceType;// 发票类型
	private String gift;// 有无礼品卡
	private String giftContent;// 礼品卡内容
	private String paidStatus;// 处理状态
	private String payStatus;
	private String receiveName;// 收货人姓名
	private String receiveArea;// 省、 市、 区
	private String receivePost;// 收货人邮编
	private String receivePhone;// 电话
	private String receiveMobile;// 移动电话
	private String payName;// 支付方式
	private String shippingTime;// 送货时间
	private String priceShipping;// 运费
	private String paidAll;// 已付款
	private String paidNess;// 未付款

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getCheckStatus() {
		return checkStatus;
	}

	public void setCheckStatus(String checkStatus) {
		this.checkStatus = checkStatus;
	}

	public String getInvoiceHeader() {
		// Null reads as "无", but an empty string is returned unchanged, so "" and null show
		// differently.
		return dealNull(invoiceHeader);
	}

	public void setInvoiceHeader(String invoiceHeader) {
		this.invoiceHeader = invoiceHeader;
	}

	public String getInvoiceType() {
		return dealNull(invoiceType);
	}

	public void setInvoiceType(String invoiceType) {
		this.invoiceType = invoiceType;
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

	/**
	 * Returned as stored; unlike the invoice and gift getters, a null here stays null.
	 */
	public String getPaidStatus() {
		return paidStatus;
	}

	public void setPaidStatus(String paidStatus) {
		this.paidStatus = paidStatus;
	}

	public String getPayStatus() {
		return payStatus;
	}

	public void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}

	public String getReceiveName() {
		return receiveName;
	}

	public void setReceiveName(String receiveName) {
		this.receiveName = receiveName;
	}

	public String getReceiveArea() {
		return receiveArea;
	}

	public void setReceiveArea(String receiveArea) {
		this.receiveArea = receiveArea;
	}

	public String getReceivePost() {
		return receivePost;
	}

	public void setReceivePost(String receivePost) {
		this.receivePost = receivePost;
	}

	public String getReceivePhone() {
		return receivePhone;
	}

	public void setReceivePhone(String receivePhone) {
		this.receivePhone = receivePhone;
	}

	public String getReceiveMobile() {
		return receiveMobile;
	}

	public void setReceiveMobile(String receiveMobile) {
		this.receiveMobile = receiveMobile;
	}

	public String getPayName() {
		return payName;
	}

	public void setPayName(String payName) {
		this.payName = payName;
	}

	public String getShippingTime() {
		return shippingTime;
	}

	public void setShippingTime(String shippingTime) {
		this.shippingTime = shippingTime;
	}

	public String getPriceShipping() {
		return priceShipping;
	}

	public void setPriceShipping(String priceShipping) {
		this.priceShipping = priceShipping;
	}

	public String getPaidAll() {
		return paidAll;
	}

	public void setPaidAll(String paidAll) {
		this.paidAll = paidAll;
	}

	public String getPaidNess() {
		return paidNess;
	}

	public void setPaidNess(String paidNess) {
		this.paidNess = paidNess;
	}

	/**
	 * Returns the same list reference passed to setItems, so changes made through it are seen by
	 * every holder of this model.
	 */
	public List<ProductModel> getItems() {
		return items;
	}

	public void setItems(List<ProductModel> items) {
		this.items = items;
	}

	// null转为"无"
	private String dealNull(String text) {
		// Only null is replaced; the parameter is reassigned, not the field, so invoiceHeader and
		// the other fields stay null after the call.
		if (text == null)
			text = "无";
		return text;
	}

}
