/*
 * Names the three payment methods: online payment, bank card payment and LAKALAPAY.
 */
package com.jaltanex.vipstore.utils;

public enum Payment {
	// 在线支付
	ONLINEPAY,
	//银行卡支付
	BANKPAY,
	//拉卡拉
	LAKALAPAY
}
