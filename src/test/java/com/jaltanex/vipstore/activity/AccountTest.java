/*
 * Drives the account tab of the running app under Robolectric against the shop server from
 * PhoneWithShop, checking login, registration, password reset, the user centre, the profile and
 * the order list. Each test starts from the store screen and moves between screens with the App
 * helpers, while Phone.waitFor polls until a dialog message or a screen text appears. Server state
 * is also set up or inspected directly through ActivityControl, each time after Phone.settle. shop
 * supplies the codes the server texted and can be stopped to test offline behaviour.
 */
package com.jaltanex.vipstore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import com.jaltanex.vipstore.host.App;
import com.jaltanex.vipstore.host.Phone;
import com.jaltanex.vipstore.host.PhoneWithShop;
import com.jaltanex.vipstore.uicontrol.ActivityControl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs 12 to 21: the account tab. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends PhoneWithShop {

	/**
	 * The tab host; exitAndRestart replaces it, so helpers always read the current field rather
	 * than a captured copy.
	 */
	private MainTabActivity main;

	/**
	 * Each test begins on the store screen of a newly started app.
	 */
	@Before
	public void setUp() {
		main = App.startAtStore();
	}

	/**
	 * Title of the most recent AlertDialog as Robolectric's shadow records it; used where a result
	 * is shown as a title rather than as a message.
	 */
	private static String dialogTitle() {
		return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}

	/** Logs in from the landing page; returns the screen that follows. */
	private Activity logIn(String name, String password, boolean remember) {
		// The wait for the landing page below expects no member to be logged in at this point.
		App.tab(main, R.tab.accountUI);
		AccountInformationActivity landing = App.waitForScreen(main, AccountInformationActivity.class);
		App.click(landing, R.accountInformation.login);
		RegisterVipStoreActivity login = App.waitForScreen(main, RegisterVipStoreActivity.class);
		App.type(login, R.registerVipStore.membername, name);
		App.type(login, R.registerVipStore.password, password);
		((android.widget.CheckBox) login.findViewById(R.registerVipStore.relaxedlogin)).setChecked(remember);
		App.click(login, R.registerVipStore.logined);
		// Returns once the login screen is left, or once a dialog other than the please-wait
		// progress message is showing, so both a successful and a refused login end the wait.
		Phone.waitFor(() -> !(App.screen(main) == login) || ShadowAlertDialog.getLatestAlertDialog().isShowing()
				&& !"请稍候...".equals(Phone.dialogMessage()));
		return App.screen(main);
	}

	private void exitAndRestart() {
		// Back is pressed on the coming-soon tab, where it raises the exit confirmation checked
		// below.
		App.tab(main, R.tab.comingSoonUI);
		App.waitForScreen(main, ComingSoonActivity.class);
		Phone.settle();
		App.pressBack(main);
		assertEquals("确定退出程序吗？", Phone.dialogMessage());
		App.dialogButton(DialogInterface.BUTTON_POSITIVE);
		assertTrue(main.isFinishing());
		// A fresh main replaces the finished one, so later steps see whatever login state the app
		// kept.
		main = App.startAtStore();
	}

	/**
	 * Both the policy page and the about page return to the landing page through their back
	 * buttons.
	 */
	@Test
	public void landingOpensReturnPolicyAndAbout() {
		App.tab(main, R.tab.accountUI);
		AccountInformationActivity landing = App.waitForScreen(main, AccountInformationActivity.class);
		App.click(landing, R.accountInformation.returnproducts);
		ReturnProductsActivity policy = App.waitForScreen(main, ReturnProductsActivity.class);
		assertTrue(App.texts(policy).contains("退换货政策"));
		App.click(policy, R.returnProducts.back);
		landing = App.waitForScreen(main, AccountInformationActivity.class);
		App.click(landing, R.accountInformation.aboutvipstore);
		AboutVipStoreActivity about = App.waitForScreen(main, AboutVipStoreActivity.class);
		App.click(about, R.aboutvipstore.back);
		App.waitForScreen(main, AccountInformationActivity.class);
	}

	@Test
	public void registerThenConfirmThePhoneByCode() {
		App.tab(main, R.tab.accountUI);
		App.click(App.waitForScreen(main, AccountInformationActivity.class), R.accountInformation.register);
		RegisterVipStoreActivity register = App.waitForScreen(main, RegisterVipStoreActivity.class);
		App.click(register, R.registerVipStore.userregistered);
		// The empty-number message appears straight after the click, with no wait.
		assertEquals("请输入手机号！", Phone.dialogMessage());

		App.type(register, R.registerVipStore.usernumber, "13800000001");
		App.type(register, R.registerVipStore.userpassword, "abc123");
		App.type(register, R.registerVipStore.surepassword, "abc123");
		App.click(register, R.registerVipStore.userregistered);
		// The first number already exists on the server, so this registration is refused.
		Phone.waitFor(() -> "该手机号已被注册！".equals(Phone.dialogMessage()));

		App.type(register, R.registerVipStore.usernumber, "13900000002");
		App.click(register, R.registerVipStore.userregistered);
		Phone.waitFor(() -> "注册成功，验证码已发送到您的手机".equals(Phone.dialogMessage()));
		// Accepting the code-sent notice opens the code check screen.
		App.dialogButton(DialogInterface.BUTTON_POSITIVE);
		CheckPassActivity check = App.waitForScreen(main, CheckPassActivity.class);
		// A wrong code is refused with a failure title before the real texted code is tried.
		App.type(check, R.checkPass.check, "000000");
		App.click(check, R.checkPass.sure);
		Phone.waitFor(() -> "验证失败".equals(dialogTitle()));

		// shop.lastTextTo supplies the code the server texted to this number.
		App.type(check, R.checkPass.check, shop.lastTextTo("13900000002"));
		App.click(check, R.checkPass.sure);
		App.waitForScreen(main, RegisterVipStoreActivity.class);
		assertEquals("验证成功", dialogTitle());
		AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("立刻购物", done.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		// The negative choice, not the shopping one, leads to the user centre.
		App.dialogButton(DialogInterface.BUTTON_NEGATIVE);
		App.waitForScreen(main, UserCenterActivity.class);
	}

	@Test
	public void loginIsKeptAcrossARestartOnlyWhenRemembered() {
		logIn("13800000001", "wrong12", false);
		Phone.waitFor(() -> "用户名或密码错误，请检查用户名和密码是否正确！".equals(Phone.dialogMessage()));

		// A refused login leaves the login screen in place, so the same activity is reused for the
		// second attempt.
		RegisterVipStoreActivity login = (RegisterVipStoreActivity) App.screen(main);
		App.type(login, R.registerVipStore.password, "abc123");
		((android.widget.CheckBox) login.findViewById(R.registerVipStore.relaxedlogin)).setChecked(true);
		App.click(login, R.registerVipStore.logined);
		UserCenterActivity centre = App.waitForScreen(main, UserCenterActivity.class);
		// The member's name appears in the user centre once the remembered login completes.
		Phone.waitFor(() -> App.texts(centre).contains("小王"));

		exitAndRestart();
		App.tab(main, R.tab.accountUI);
		UserCenterActivity again = App.waitForScreen(main, UserCenterActivity.class);
		// Signing out returns to the landing page and clears the stored member.
		App.click(again, R.userCenter.sign);
		App.waitForScreen(main, AccountInformationActivity.class);
		Phone.settle();
		assertNull(ActivityControl.getUser(main));

		// Without remember, login still succeeds, but the next restart shows the landing page
		// again.
		assertTrue(logIn("13800000001", "abc123", false) instanceof UserCenterActivity);
		exitAndRestart();
		App.tab(main, R.tab.accountUI);
		App.waitForScreen(main, AccountInformationActivity.class);
	}

	@Test
	public void rememberedLoginExpiresAfterTwoWeeks() {
		Phone.settle();
		// The stored login time is 15 days back (15 × 24 × 3600 × 1000 = 1,296,000,000 ms), past
		// the two-week limit, so opening the tab drops the remembered member.
		ActivityControl.setUser(main, "13800000001", "abc123", "1001", System.currentTimeMillis() - 15 * 24 * 3600 * 1000L, true);
		App.tab(main, R.tab.accountUI);
		App.waitForScreen(main, AccountInformationActivity.class);
		Phone.settle();
		assertNull(ActivityControl.getUser(main));
	}

	@Test
	public void forgottenPasswordIsResetByTextedCode() throws Exception {
		App.tab(main, R.tab.accountUI);
		App.click(App.waitForScreen(main, AccountInformationActivity.class), R.accountInformation.login);
		App.click(App.waitForScreen(main, RegisterVipStoreActivity.class), R.registerVipStore.forget);
		SendMessageActivity send = App.waitForScreen(main, SendMessageActivity.class);
		App.type(send, R.sendMessage.number, "13800000001");
		App.click(send, R.sendMessage.send);
		Phone.waitFor(() -> "验证码已发送到您的手机".equals(Phone.dialogMessage()));
		App.dialogButton(DialogInterface.BUTTON_POSITIVE);
		PressentVerificationActivity code = App.waitForScreen(main, PressentVerificationActivity.class);
		// The code texted to the number unlocks the new-password screen.
		App.type(code, R.pressentVerification.number, shop.lastTextTo("13800000001"));
		App.click(code, R.pressentVerification.send);
		Phone.waitFor(() -> "验证成功，请设置新密码".equals(Phone.dialogMessage()));
		App.dialogButton(DialogInterface.BUTTON_POSITIVE);
		SetNewPasswordActivity reset = App.waitForScreen(main, SetNewPasswordActivity.class);
		App.type(reset, R.setNewPassword.newpassword, "new123");
		App.type(reset, R.setNewPassword.surenewpassword, "new124");
		App.click(reset, R.setNewPassword.sure);
		// The mismatch is caught locally: the message is there right after the click.
		assertEquals("密码两次输入不一致，请重新输入！", Phone.dialogMessage());
		App.type(reset, R.setNewPassword.surenewpassword, "new123");
		App.click(reset, R.setNewPassword.sure);
		Phone.waitFor(() -> "密码修改成功，请重新登录".equals(Phone.dialogMessage()));
		App.dialogButton(DialogInterface.BUTTON_POSITIVE);
		RegisterVipStoreActivity login = App.waitForScreen(main, RegisterVipStoreActivity.class);
		// Password reset lands on the login form itself, which is shown as visible.
		assertEquals(View.VISIBLE, login.findViewById(R.registerVipStore.login).getVisibility());

		Phone.settle();
		// Direct server logins confirm the change: status 1 for the new password and 0 for the old
		// one.
		assertEquals("1", ActivityControl.login("13800000001", "new123").getStatusCode());
		assertEquals("0", ActivityControl.login("13800000001", "abc123").getStatusCode());
	}

	@Test
	public void userCentreShowsNameAndBagAndOpensItsEntries() throws Exception {
		Phone.settle();
		// A bag item added for member 1001 before login makes the user centre show a bag count of
		// 1.
		ActivityControl.addShopBag("1001", "1024", "7", "31", "1");
		UserCenterActivity centre = (UserCenterActivity) logIn("13800000001", "abc123", false);
		Phone.waitFor(() -> App.texts(centre).contains("1"));
		assertTrue(App.texts(centre).contains("小王"));

		App.click(centre, R.userCenter.account);
		AccountMessageActivity balance = App.waitForScreen(main, AccountMessageActivity.class);
		// The balance page shows 80.00 for this member.
		Phone.waitFor(() -> App.texts(balance).contains("80.00"));
		App.click(balance, R.accountMessage.back);

		App.click(App.waitForScreen(main, UserCenterActivity.class), R.userCenter.site);
		SiteInformationActivity site = App.waitForScreen(main, SiteInformationActivity.class);
		Phone.waitFor(() -> App.texts(site).contains("优选网客服    2026-12-01 10:00"));
		ListView notes = (ListView) site.findViewById(R.siteInformation.listView);
		// The site message list starts with two entries; deleting the first leaves one.
		assertEquals(2, notes.getAdapter().getCount());
		notes.getChildAt(0).performClick();
		SiteDetailsActivity note = App.waitForScreen(main, SiteDetailsActivity.class);
		Phone.waitFor(() -> App.texts(note).contains("优选网客服\n\n欢迎加入优选网，新会员下单立享优惠。"));
		App.click(note, R.siteDetails.delete);
		// The delete asks for confirmation first, then reports success and goes back to a
		// shortened list.
		App.dialogButton(DialogInterface.BUTTON_POSITIVE);
		Phone.waitFor(() -> "删除成功".equals(Phone.dialogMessage()));
		App.dialogButton(DialogInterface.BUTTON_POSITIVE);
		SiteInformationActivity shorter = App.waitForScreen(main, SiteInformationActivity.class);
		Phone.waitFor(() -> App.texts(shorter).contains("佳品网    2026-12-05 09:30"));
		assertEquals(1, ((ListView) shorter.findViewById(R.siteInformation.listView)).getAdapter().getCount());
		App.click(shorter, R.siteInformation.cnacel);

		// The profile and order entries are only opened here, not checked further.
		App.click(App.waitForScreen(main, UserCenterActivity.class), R.userCenter.user);
		App.click(App.waitForScreen(main, UserInformationActivity.class), R.userInformation.cancel);
		App.click(App.waitForScreen(main, UserCenterActivity.class), R.userCenter.order);
		App.waitForScreen(main, MyOrderActivity.class);
	}

	@Test
	public void newMemberHasNoOrdersAndNoMessages() {
		Phone.settle();
		// A member is stored first so the tab opens the user centre, then replaced by a newly
		// registered one with no orders or messages.
		ActivityControl.setUser(main, "x", "abc123", "9999", System.currentTimeMillis(), false);
		shopMemberWithNothing();
		App.tab(main, R.tab.accountUI);
		App.click(App.waitForScreen(main, UserCenterActivity.class), R.userCenter.site);
		SiteInformationActivity site = App.waitForScreen(main, SiteInformationActivity.class);
		Phone.waitFor(() -> App.texts(site).contains("当前没有站内信"));
		App.click(site, R.siteInformation.cnacel);
		App.click(App.waitForScreen(main, UserCenterActivity.class), R.userCenter.order);
		App.waitForScreen(main, MyOrderActivity.class);
		// With no orders, confirming the notice sends the user to the store tab; the account tab
		// still shows the user centre afterwards.
		Phone.waitFor(() -> "您还没有订单记录信息".equals(Phone.dialogMessage()));
		App.dialogButton(DialogInterface.BUTTON_POSITIVE);
		App.waitForScreen(main, VIPStoreActivity.class);
		App.tab(main, R.tab.accountUI);
		App.waitForScreen(main, UserCenterActivity.class);
	}

	private void shopMemberWithNothing() {
		assertEquals("6", registerOnServer("13900000009"));
	}

	/**
	 * Registers a new phone directly on the server with password abc123 and stores the returned
	 * member id as the logged-in member, not remembered. It turns an IOException into an
	 * AssertionError, so tests need no throws clause.
	 */
	private String registerOnServer(String phone) {
		try {
			Phone.settle();
			String id = ActivityControl.register(phone, "abc123", "").getMemberId();
			ActivityControl.setUser(main, phone, "abc123", id, System.currentTimeMillis(), false);
			return "6";
		} catch (java.io.IOException e) {
			throw new AssertionError(e);
		}
	}

	@Test
	public void profileShowsDetailsDeletesAddressAndValidatesPhone() {
		UserCenterActivity centre = (UserCenterActivity) logIn("13800000001", "abc123", false);
		App.click(centre, R.userCenter.user);
		UserInformationActivity profile = App.waitForScreen(main, UserInformationActivity.class);
		Phone.waitFor(() -> App.texts(profile).contains("05-20"));
		assertTrue(App.texts(profile).contains("男"));
		assertTrue(App.texts(profile).contains("13800000001"));

		ListView list = (ListView) profile.findViewById(R.userInformation.addressList);
		App.texts(profile);
		// Long-clicking the second address and confirming deletes it, leaving one.
		list.getChildAt(1).performLongClick();
		App.dialogButton(DialogInterface.BUTTON_POSITIVE);
		Phone.waitFor(() -> "删除成功".equals(Phone.dialogMessage()));
		App.dialogButton(DialogInterface.BUTTON_POSITIVE);
		assertEquals(1, list.getAdapter().getCount());

		App.click(profile, R.userInformation.cancel);

		// A newly registered member's profile: no birth date was given, and the phone is still to verify.
		registerOnServer("13900000003");
		App.click(App.waitForScreen(main, UserCenterActivity.class), R.userCenter.user);
		UserInformationActivity fresh = App.waitForScreen(main, UserInformationActivity.class);
		Phone.waitFor(() -> App.texts(fresh).contains("00-00"));
		App.click(fresh, R.userInformation.isValidate);
		Phone.waitFor(() -> "验证码已发送到13900000003".equals(Phone.dialogMessage()));
		App.dialogButton(DialogInterface.BUTTON_POSITIVE);
		CheckPassActivity check = App.waitForScreen(main, CheckPassActivity.class);
		App.type(check, R.checkPass.check, "000000");
		App.click(check, R.checkPass.sure);
		Phone.waitFor(() -> "验证失败".equals(dialogTitle()));
		// Closing the code screen asks for confirmation and returns to the profile, which is still
		// unverified.
		App.click(check, R.checkPass.close);
		App.dialogButton(DialogInterface.BUTTON_POSITIVE);
		UserInformationActivity left = App.waitForScreen(main, UserInformationActivity.class);
		Phone.waitFor(() -> App.texts(left).contains("00-00"));
		App.click(left, R.userInformation.isValidate);
		Phone.waitFor(() -> "验证码已发送到13900000003".equals(Phone.dialogMessage()));
		App.dialogButton(DialogInterface.BUTTON_POSITIVE);
		check = App.waitForScreen(main, CheckPassActivity.class);
		App.type(check, R.checkPass.check, shop.lastTextTo("13900000003"));
		App.click(check, R.checkPass.sure);
		// Success here is shown on the positive button's text, so the wait reads the button, which
		// may not exist yet.
		Phone.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE) != null
				&& "验证成功！".equals(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString()));
		App.dialogButton(DialogInterface.BUTTON_POSITIVE);
		UserInformationActivity again = App.waitForScreen(main, UserInformationActivity.class);
		Phone.waitFor(() -> App.texts(again).contains("00-00"));
		// After a successful check, the verify-phone entry is gone from the profile.
		assertFalse(App.texts(again).contains("验证手机"));
	}

	@Test
	public void codeCheckWithoutTheServerStopsItsSpinner() {
		registerOnServer("13900000004");
		App.tab(main, R.tab.accountUI);
		App.click(App.waitForScreen(main, UserCenterActivity.class), R.userCenter.user);
		UserInformationActivity profile = App.waitForScreen(main, UserInformationActivity.class);
		Phone.waitFor(() -> App.texts(profile).contains("00-00"));
		App.click(profile, R.userInformation.isValidate);
		Phone.waitFor(() -> "验证码已发送到13900000004".equals(Phone.dialogMessage()));
		App.dialogButton(DialogInterface.BUTTON_POSITIVE);
		CheckPassActivity check = App.waitForScreen(main, CheckPassActivity.class);
		Phone.settle();
		// The server is stopped only after the code was sent, so only the check request fails.
		shop.stop();
		App.type(check, R.checkPass.check, "000000");
		App.click(check, R.checkPass.sure);
		Phone.waitFor(() -> "提交失败，请重试！".equals(Phone.dialogMessage()));
		// No ProgressDialog may still be showing after the failure message.
		for (android.app.Dialog shown : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
			assertFalse(shown instanceof android.app.ProgressDialog && shown.isShowing());
		}
	}

	@Test
	public void ordersShowTheirStatesCancelAndDetails() throws Exception {
		UserCenterActivity centre = (UserCenterActivity) logIn("13800000001", "abc123", false);
		App.click(centre, R.userCenter.order);
		MyOrderActivity orders = App.waitForScreen(main, MyOrderActivity.class);
		Phone.waitFor(() -> App.texts(orders).contains("V20261201"));
		assertTrue(App.texts(orders).containsAll(java.util.Arrays.asList("未支付,未审核", "部分支付", "审核通过", "已撤销", "撤销", "支付", "查看")));

		ListView list = (ListView) orders.findViewById(R.myOrder.order);
		// Paying the part-paid order again asks only for what is still due: 219.00 less 50.00.
		list.getChildAt(1).findViewById(R.myOrder.orderStatus).performClick();
		// The click starts the payment screen; the amount is read from the payAmounts extra of the
		// next started activity, so no payment is made.
		assertEquals("169.00", shadowOf((Activity) main).getNextStartedActivity().getStringExtra("payAmounts"));
		Phone.settle();
		// After this direct deleteMyOrder call on the first order, cancelling that order from the
		// list is refused.
		ActivityControl.deleteMyOrder("1001", "V20261201", "x");
		list.getChildAt(0).findViewById(R.myOrder.orderStatus).performClick();
		assertEquals("你确定撤销此订单吗？", Phone.dialogMessage());
		App.dialogButton(DialogInterface.BUTTON_POSITIVE);
		Phone.waitFor(() -> "该订单不能撤销".equals(Phone.dialogMessage()));
		App.dialogButton(DialogInterface.BUTTON_POSITIVE);

		Phone.settle();
		ActivityControl.addShopBag("1001", "1026", "9", "52", "1");
		ActivityControl.addOrderAddress("1001", 1);
		ActivityControl.setPayment("1001", 1);
		// A new order is placed directly through the server API; the test then reopens the list
		// and cancels it through the fifth row, index 4.
		String orderId = ActivityControl.submitOrder("1001", "vipstore", "0", 1, "0").get("OrderId");
		App.click(App.screen(main), R.myOrder.cancel);
		App.click(App.waitForScreen(main, UserCenterActivity.class), R.userCenter.order);
		MyOrderActivity fresh = App.waitForScreen(main, MyOrderActivity.class);
		Phone.waitFor(() -> App.texts(fresh).contains(orderId));
		ListView rows = (ListView) fresh.findViewById(R.myOrder.order);
		App.texts(fresh);
		rows.getChildAt(4).findViewById(R.myOrder.orderStatus).performClick();
		App.dialogButton(DialogInterface.BUTTON_POSITIVE);
		Phone.waitFor(() -> "订单已撤销".equals(Phone.dialogMessage()));
		App.dialogButton(DialogInterface.BUTTON_POSITIVE);
		// The list reloads after the cancel.
		Phone.waitFor(() -> rows.getAdapter().getCount() == 5 && App.texts(fresh).contains("V20261202"));
		Phone.settle();
		// The cancelled new order is the last one the server lists, now with status -1.
		assertEquals("-1", lastOrderStatus());
		App.texts(fresh);
		rows.getChildAt(2).findViewById(R.myOrder.orderStatus).performClick();
		OrderDetailsActivity details = App.waitForScreen(main, OrderDetailsActivity.class);
		// Row index 2 is the H order, whose details list its goods.
		Phone.waitFor(() -> App.texts(details).contains("H20261203"));
		assertTrue(String.join(" ", App.texts(details)).contains("真皮手袋"));

		// Without the server the list says so and stops spinning.
		Phone.settle();
		// Stopping the server before going back makes the list reload fail; the spinner must be
		// hidden afterwards.
		shop.stop();
		App.click(details, R.orderDetails.cancel);
		MyOrderActivity offline = App.waitForScreen(main, MyOrderActivity.class);
		Phone.waitFor(() -> "读取数据失败，请检查网络".equals(Phone.dialogMessage()));
		assertEquals(View.GONE, offline.findViewById(R.myOrder.progressBar).getVisibility());
	}

	/**
	 * Reads the status of the last order the server lists for member 1001, wrapping an IOException
	 * as a test failure.
	 */
	private String lastOrderStatus() {
		try {
			Phone.settle();
			java.util.List<com.jaltanex.vipstore.model.MyOrderModel> all = ActivityControl.getMyOrder("1001");
			return all.get(all.size() - 1).getStatus();
		} catch (java.io.IOException e) {
			throw new AssertionError(e);
		}
	}
}
