package com.jaltanex.vipstore.pay;

/**
 * 银联支付插件参数：插件内嵌在本应用中，支付结束后以MERCHANT_ACTION回到UnionpayActivity
 */
public class UnionpayParam {

	/** 商户（本应用）包名 */
	public static final String merchantPackage = "com.jaltanex.vipstore.activity";

	/** 插件回调商户的action */
	public static final String MERCHANT_ACTION = "com.jaltanex.vipstore.UNIONPAY_RESULT";
}
