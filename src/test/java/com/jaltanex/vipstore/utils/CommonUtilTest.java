/*
 * Tests CommonUtil's input checks, time formatting and image-url splitting on a bare Activity. A
 * refused check is recognised by the message of the dialog it leaves, read back through
 * Phone.dialogMessage.
 */
package com.jaltanex.vipstore.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jaltanex.vipstore.host.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilTest {

	private Activity activity;

	@Before
	public void setUp() {
		Phone.setUp();
		activity = Robolectric.setupActivity(Activity.class);
	}

	private void assertRegisterRefused(String user, String password, String confirm, String message) {
		assertFalse(CommonUtil.checkRegister(activity, user, password, confirm));
		assertEquals(message, Phone.dialogMessage());
	}

	@Test
	public void registerChecksEachRuleInOrder() {
		// Each case breaks only the next rule in turn. The messages therefore follow the order in
		// which checkRegister tests its rules: empty phone, phone form, empty password, letters
		// and digits only, at least 6 characters, then an equal confirmation.
		assertRegisterRefused("", "abc123", "abc123", "请输入手机号！");
		assertRegisterRefused("138a", "abc123", "abc123", "请输入正确的手机号码注册！");
		assertRegisterRefused("13800000000", "", "", "请输入密码！");
		assertRegisterRefused("13800000000", "abc_123", "abc_123", "请输入数字与字母组合！");
		assertRegisterRefused("13800000000", "ab12", "ab12", "请输入6 位以上密码！");
		assertRegisterRefused("13800000000", "abc123", "abc124", "密码两次输入不一致，请重新输入！");
		assertTrue(CommonUtil.checkRegister(activity, "13800000000", "abc123", "abc123"));
	}

	@Test
	public void loginNeedsNameAndValidPasswordButNoConfirmation() {
		assertFalse(CommonUtil.checkLogin(activity, "", "abc123"));
		assertEquals("请输入用户名！", Phone.dialogMessage());
		assertFalse(CommonUtil.checkLogin(activity, "someone", "abc"));
		assertEquals("请输入6 位以上密码！", Phone.dialogMessage());
		assertTrue(CommonUtil.checkLogin(activity, "someone", "abc123"));
		// With false as the last argument the confirmation is not compared, so the differing
		// "other" still passes.
		assertTrue(CommonUtil.checkPassword(activity, "abc123", "other", false));
	}

	@Test
	public void dealTimeFormatsSecondsWithAndWithoutDays() {
		// 86400 + 3600 + 65 seconds is 1 day, 1 hour, 1 minute and 5 seconds.
		assertEquals("1 天 ,01:01:05", CommonUtil.dealTime(86400 + 3600 + 65, true));
		// 36009 seconds is 10 hours and 9 seconds, shown without a day part.
		assertEquals("10:00:09", CommonUtil.dealTime(36009, false));
	}

	@Test
	public void splitImageUrlStringTakesTheTextBetweenGoodsAndMiddle() {
		// The text between goods/ and middle is 1024/2_, and the slash is dropped.
		assertEquals("10242_", CommonUtil.splitImageUrlString("http://m.shop.example/img/goods/1024/2_middle.jpg"));
	}
}
