/*
 * Carries a T-shirt checkout through to the order-submitted dialog and then along the
 * cash-on-delivery, Alipay and UnionPay routes, using the CheckoutTest helpers. setUp sets the
 * UnionPay plug-in to answer unpaid and resets SecurePayService before the app starts, so each
 * test begins with no recorded Alipay orders. submitOrder yields the dialog and lastOrderId reads
 * the id the shop gave the order. Each test then follows one payment route, either from that
 * dialog or from My orders.
 */
package com.jaltanex.vipstore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltanex.vipstore.host.App;
import com.jaltanex.vipstore.host.Phone;
import com.jaltanex.vipstore.host.PhoneWithShop;
import com.jaltanex.vipstore.pay.AlipayConfig;
import com.jaltanex.vipstore.pay.RSA;
import com.jaltanex.vipstore.uicontrol.ActivityControl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import securepay.SecurePayService;

/** Jobs 27 to 29: the order-submitted dialog, Alipay and UnionPay. */
@RunWith(RobolectricTestRunner.class)
public class PayTest extends PhoneWithShop {

	private MainTabActivity main;

	@Before
	public void setUp() {
		com.unionpay.upomp.lthj.plugin.ui.MainActivity.answerPaid(false);
		SecurePayService.reset();
		main = App.startAtStore();
	}

	/** Buys a T-shirt with the given payment and returns the order-submitted dialog. */
	private Dialog submitOrder(int radio, int online) throws Exception {
		OrderInformationActivity order = CheckoutTest.settle(main, CheckoutTest.openBag(main, "1024/31", "1"), "¥99.00");
		order = CheckoutTest.chooseAddress(main, order);
		order = CheckoutTest.choosePayment(main, order, radio, online);
		App.click(order, R.orderInformation.submit);
		App.dialogButton(DialogInterface.BUTTON_POSITIVE);
		App.waitForScreen(main, ShopBagActivity.class);
		Phone.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.orderInformation.orderNO) != null);
		return ShadowDialog.getLatestDialog();
	}

	private static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	/**
	 * Reads the member's orders from the shop and takes the last one, the order just placed.
	 */
	private String lastOrderId() throws Exception {
		Phone.settle();
		java.util.List<com.jaltanex.vipstore.model.MyOrderModel> orders = ActivityControl.getMyOrder("1001");
		return orders.get(orders.size() - 1).getOrderId();
	}

	@Test
	public void cashOnDeliveryOrderThenMyOrdersOpen() throws Exception {
		Dialog submitted = submitOrder(R.payment.cod, 0);
		String orderId = lastOrderId();
		// For cash on delivery, the dialog shows the order id and ¥99.00 due and hides the online
		// button. The courier button opens My orders, which must list the order.
		assertEquals("订单号：" + orderId + "\n应付金额：¥99.00", text(submitted, R.orderInformation.orderNO));
		assertEquals(View.GONE, submitted.findViewById(R.orderInformation.onlinePayment).getVisibility());
		submitted.findViewById(R.orderInformation.courier).performClick();
		App.let(10);
		MyOrderActivity orders = App.waitForScreen(main, MyOrderActivity.class);
		Phone.waitFor(() -> App.texts(orders).contains(orderId));
	}

	@Test
	public void alipayWithoutTheServiceAsksToInstallIt() throws Exception {
		Dialog submitted = submitOrder(R.payment.online, R.paymentDialog.alipay);
		submitted.findViewById(R.orderInformation.onlinePayment).performClick();
		AlipayActivity alipay = App.next(main, AlipayActivity.class);
		// Without the payment service installed, the Alipay screen asks to install it and no order
		// reaches SecurePayService.
		assertEquals(app.getString(R.string.confirmInstall), Phone.dialogMessage());
		assertTrue(SecurePayService.ORDERS.isEmpty());
		alipay.finish();
	}

	@Test
	public void alipaySendsTheSignedOrderAndShowsTheUnpaidAnswer() throws Exception {
		Phone.installSecurePay(app);
		Dialog submitted = submitOrder(R.payment.online, R.paymentDialog.alipay);
		String orderId = lastOrderId();
		submitted.findViewById(R.orderInformation.onlinePayment).performClick();
		AlipayActivity alipay = App.next(main, AlipayActivity.class);
		Phone.waitFor(() -> "支付未完成，用户中途取消".equals(Phone.dialogMessage()));
		String sent = SecurePayService.ORDERS.get(0);
		assertTrue(sent.startsWith("partner=\"TEST_PARTNER_1\"&seller=\"TEST_SELLER_1\"&out_trade_no=\"" + orderId + "\""));
		assertTrue(sent.contains("&total_fee=\"99.00\""));
		// The signed text is everything before "&sign=". The signature starts 7 characters past
		// the index of &sign=", which is that marker's length, and ends before "&sign_type. It is
		// URL-decoded and must verify against the public key in AlipayConfig.
		String signed = sent.substring(0, sent.indexOf("&sign="));
		String sign = java.net.URLDecoder.decode(sent.substring(sent.indexOf("&sign=\"") + 7, sent.indexOf("\"&sign_type")), "UTF-8");
		assertTrue(RSA.doCheck(signed, sign, AlipayConfig.RSA_ALIPAY_PUBLIC));
		App.dialogButton(DialogInterface.BUTTON_POSITIVE);
		assertTrue(alipay.isFinishing());
	}

	@Test
	public void myOrdersPayAgainUsesTheMerchantOfTheOrdersGroup() throws Exception {
		Phone.installSecurePay(app);
		// The canned answer fails the signature check, so the screen ends on checkSignFailed. What
		// the test checks is the request, which must use partner TEST_PARTNER_2 and the 1299.00
		// total.
		SecurePayService.answerWith("resultStatus={9000};memo={};result={partner=\"TEST_PARTNER_2\"&success=\"true\"&sign_type=\"RSA\"&sign=\"AAAA\"}");
		Phone.signIn(main, "1001");
		ActivityControl.addShopBag("1001", "2049", "4", "71", "1");
		ActivityControl.addOrderAddress("1001", 1);
		ActivityControl.setPayment("1001", 5);
		// The order is placed for the lux4u group straight through ActivityControl, bypassing the
		// confirmation screens. Row 4 of My orders is the row tapped to pay again.
		String orderId = ActivityControl.submitOrder("1001", "lux4u", "0", 5, "0").get("OrderId");
		App.tab(main, R.tab.accountUI);
		App.click(App.waitForScreen(main, UserCenterActivity.class), R.userCenter.order);
		MyOrderActivity orders = App.waitForScreen(main, MyOrderActivity.class);
		Phone.waitFor(() -> App.texts(orders).contains(orderId));
		ListView list = (ListView) orders.findViewById(R.myOrder.order);
		App.texts(orders);
		list.getChildAt(4).findViewById(R.myOrder.orderStatus).performClick();
		App.next(main, AlipayActivity.class);
		Phone.waitFor(() -> app.getString(R.string.checkSignFailed).equals(Phone.dialogMessage()));
		assertTrue(SecurePayService.ORDERS.get(0).startsWith("partner=\"TEST_PARTNER_2\""));
		assertTrue(SecurePayService.ORDERS.get(0).contains("&total_fee=\"1299.00\""));
	}

	@Test
	public void unionpayGoesThroughThePluginAndCanBePaidAgain() throws Exception {
		Dialog submitted = submitOrder(R.payment.online, R.paymentDialog.unionpay);
		String orderId = lastOrderId();
		submitted.findViewById(R.orderInformation.onlinePayment).performClick();
		// The UnionPay request is read from the intent that main started, and its backinfo bytes
		// must carry the order id.
		Intent toUnionpay = shadowOf((Activity) main).getNextStartedActivity();
		assertTrue(new String(toUnionpay.getByteArrayExtra("backinfo")).contains("<merchantOrderId>" + orderId + "</merchantOrderId>"));

		// The plug-in answers unpaid: it closes without a result.
		ActivityController<UnionpayActivity> unionpay = Robolectric.buildActivity(UnionpayActivity.class, toUnionpay).setup();
		Phone.waitFor(() -> shadowOf(unionpay.get()).peekNextStartedActivity() != null);
		App.next(unionpay.get(), com.unionpay.upomp.lthj.plugin.ui.MainActivity.class);
		// Pausing and resuming with no result delivered makes the screen report the payment as not
		// finished.
		unionpay.pause().resume();
		assertEquals("支付尚未完成！", Phone.dialogMessage());

		// Paying again from My orders within half an hour reopens the plug-in with the kept request.
		MyOrderActivity orders = App.waitForScreen(main, MyOrderActivity.class);
		Phone.waitFor(() -> App.texts(orders).contains(orderId));
		ListView list = (ListView) orders.findViewById(R.myOrder.order);
		App.texts(orders);
		// Paying again starts UnionpayActivity once more. With the plug-in now set to answer paid,
		// its UNIONPAY_RESULT intent is handed over through newIntent before resume, and the
		// success message follows.
		list.getChildAt(4).findViewById(R.myOrder.orderStatus).performClick();
		Intent again = shadowOf((Activity) main).getNextStartedActivity();
		assertEquals(UnionpayActivity.class.getName(), again.getComponent().getClassName());
		ActivityController<UnionpayActivity> second = Robolectric.buildActivity(UnionpayActivity.class, again).setup();
		Phone.waitFor(() -> shadowOf(second.get()).peekNextStartedActivity() != null);
		com.unionpay.upomp.lthj.plugin.ui.MainActivity.answerPaid(true);
		Activity plugin = App.next(second.get(), com.unionpay.upomp.lthj.plugin.ui.MainActivity.class);
		Intent answer = shadowOf(plugin).getNextStartedActivity();
		assertEquals("com.jaltanex.vipstore.UNIONPAY_RESULT", answer.getAction());
		second.pause().newIntent(answer).resume();
		assertEquals("支付成功，请返回！", Phone.dialogMessage());
	}
}
