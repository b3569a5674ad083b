/*
 * Validates the reply string from the secure payment service. checkSign pulls the status and the
 * result text out with getBetween, and only for a success status verifies the signature over the
 * text before the sign_type parameter against the service public key.
 */
package com.jaltanex.vipstore.pay;

/**
 * 检查安全支付服务的返回结果：resultStatus={状态};memo={说明};result={内容}。
 * 状态9000为支付成功，此时内容为 参数&sign_type="RSA"&sign="签名"，签名须能用服务公钥验证。
 */
public class AlipayResultChecker {

	public static final String SUCCESS_STATUS = "9000";

	/** 验签通过或无需验签 */
	public static final int RESULT_CHECK_SIGN_SUCCEED = 0;
	/** 支付成功但验签失败 */
	public static final int RESULT_CHECK_SIGN_FAILED = 1;

	private String result;

	public AlipayResultChecker(String result) {
		this.result = result;
	}

	public int checkSign() {
		if (!SUCCESS_STATUS.equals(getValue("resultStatus={", "}"))) {
			return RESULT_CHECK_SIGN_SUCCEED;
		}
		String content = getValue("result={", "}");
		// Example: content a=1&sign_type="RSA"&sign="XYZ" gives the signed part a=1 and the
		// signature XYZ; a missing marker or a missing sign value fails the check.
		int signTypeIndex = content == null ? -1 : content.indexOf("&sign_type=");
		String sign = content == null ? null : getBetween(content, "sign=\"", "\"");
		if (signTypeIndex < 0 || sign == null
				|| !RSA.doCheck(content.substring(0, signTypeIndex), sign, AlipayConfig.RSA_ALIPAY_PUBLIC)) {
			return RESULT_CHECK_SIGN_FAILED;
		}
		return RESULT_CHECK_SIGN_SUCCEED;
	}

	private String getValue(String start, String end) {
		return getBetween(result, start, end);
	}

	private static String getBetween(String text, String start, String end) {
		int from = text.indexOf(start);
		if (from < 0) {
			return null;
		}
		from += start.length();
		int to = text.indexOf(end, from);
		return to < 0 ? null : text.substring(from, to);
	}
}
