/*
 * Plain Serializable holder for one order in the member's order list. Every field is a String
 * copied as-is from the interface, so status, payment and amount values must be converted by
 * whoever reads them. Getters and setters only store and return the field, with no checks or
 * defaults, so any element the response lacks stays null. The fixed serialVersionUID keeps the
 * serialized form stable.
 */
package com.jaltanex.vipstore.model;

import java.io.Serializable;

/**
 * 我的订单列表中单个订单的Model，字段名与接口元素名一致
 */
public class MyOrderModel implements Serializable {

	private static final long serialVersionUID = 1L;
	private String OrderId;
	private String Status;
	private String PaidStatus;
	private String CheckStatus;
	private String PayName;
	private String GoodsNumber;
	private String PriceAll;
	private String PaidNess;

	public String getOrderId() {
		return OrderId;
	}

	public void setOrderId(String orderId) {
		OrderId = orderId;
	}

	public String getStatus() {
		return Status;
	}

	public void setStatus(String status) {
		Status = status;
	}

	public String getPaidStatus() {
		return PaidStatus;
	}

	public void setPaidStatus(String paidStatus) {
		PaidStatus = paidStatus;
	}

	public String getCheckStatus() {
		return CheckStatus;
	}

	public void setCheckStatus(String checkStatus) {
		CheckStatus = checkStatus;
	}

	public String getPayName() {
		return PayName;
	}

	public void setPayName(String payName) {
		PayName = payName;
	}

	public String getGoodsNumber() {
		return GoodsNumber;
	}

	public void setGoodsNumber(String goodsNumber) {
		GoodsNumber = goodsNumber;
	}

	public String getPriceAll() {
		return PriceAll;
	}

	public void setPriceAll(String priceAll) {
		PriceAll = priceAll;
	}

	public String getPaidNess() {
		return PaidNess;
	}

	public void setPaidNess(String paidNess) {
		PaidNess = paidNess;
	}
}
