/*
 * Checks the payment helpers without any server: RSA signing with the AlipayConfig keys,
 * AlipayResultChecker's sign check on secure-pay answer strings, and UnionpayHelper's reading of
 * respCode from a plug-in XML answer.
 */
package com.jaltanex.vipstore.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;

@RunWith(RobolectricTestRunner.class)
public class PayRulesTest {

	private static final String ORDER = "partner=\"TEST_PARTNER_1\"&out_trade_no=\"V100\"&total_fee=\"99.00\"";

	@Test
	public void signatureVerifiesOnlyForTheSignedText() {
		String sign = RSA.sign(ORDER, AlipayConfig.RSA_PRIVATE);
		assertTrue(RSA.doCheck(ORDER, sign, AlipayConfig.RSA_ALIPAY_PUBLIC));
		assertFalse(RSA.doCheck(ORDER.replace("99.00", "0.01"), sign, AlipayConfig.RSA_ALIPAY_PUBLIC));
	}

	private static String answer(String status, String content) {
		// Builds an answer in the resultStatus={..};memo={};result={..} form that the checker
		// parses.
		return "resultStatus={" + status + "};memo={};result={" + content + "}";
	}

	@Test
	public void successAnswerMustCarryAValidSign() {
		String signed = ORDER + "&success=\"true\"";
		String sign = RSA.sign(signed, AlipayConfig.RSA_PRIVATE);
		// A 9000 answer whose result is the signed text followed by sign_type and a sign over
		// exactly that text checks out with 0.
		assertEquals(0, new AlipayResultChecker(answer("9000",
				signed + "&sign_type=\"RSA\"&sign=\"" + sign + "\"")).checkSign());
		// The same sign over a text with a changed amount gives 1.
		assertEquals(1, new AlipayResultChecker(answer("9000",
				signed.replace("99.00", "1.00") + "&sign_type=\"RSA\"&sign=\"" + sign + "\"")).checkSign());
		// A 9000 answer that carries no sign at all also gives 1.
		assertEquals(1, new AlipayResultChecker(answer("9000", signed)).checkSign());
	}

	@Test
	public void answerThatIsNotASuccessNeedsNoSign() {
		// Status 6001 is not checked and gives 0, and so does text that is not in the answer form
		// at all.
		assertEquals(0, new AlipayResultChecker(answer("6001", "")).checkSign());
		assertEquals(0, new AlipayResultChecker(URLEncoder.encode("garbage")).checkSign());
	}

	@Test
	public void unionpayAnswerGivesItsRespCode() {
		UnionpayHelper helper = new UnionpayHelper();
		assertEquals("0000", helper.parseUnionpayData(
				"<?xml version=\"1.0\" encoding=\"UTF-8\"?><upomp><respCode>0000</respCode><respDesc>ok</respDesc></upomp>".getBytes()));
		// A missing respCode element, or input that is not XML, gives null.
		assertNull(helper.parseUnionpayData("<upomp><respDesc>none</respDesc></upomp>".getBytes()));
		assertNull(helper.parseUnionpayData("not xml".getBytes()));
	}
}
