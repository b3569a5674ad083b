/*
 * Walks member 1001 through the bag and the order confirmation against the test shop, checking
 * both the screens and what ActivityControl reads back. The static helpers lay out the path the
 * tests share. openBag signs in, adds lines and opens the bag tab, and settle taps one group's
 * footer to reach the confirmation. chooseAddress and choosePayment leave for a sub-screen, save,
 * and call reloaded to wait until the confirmation can be used again. PayTest reuses these helpers
 * in the same order.
 */
package com.jaltanex.vipstore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.jaltanex.vipstore.host.App;
import com.jaltanex.vipstore.host.Phone;
import com.jaltanex.vipstore.host.PhoneWithShop;
import com.jaltanex.vipstore.model.MyOrderModel;
import com.jaltanex.vipstore.uicontrol.ActivityControl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Jobs 22 to 26: the bag and checkout. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest extends PhoneWithShop {

	private MainTabActivity main;

	@Before
	public void setUp() {
		main = App.startAtStore();
	}

	/** Signs member 1001 in with lines in both groups and opens the bag. */
	static ShopBagActivity openBag(MainTabActivity main, String... lines) throws Exception {
		Phone.signIn(main, "1001");
		for (int i = 0; i < lines.length; i += 2) {
			String[] goodsAndSize = lines[i].split("/");
			Phone.settle();
			String color = ActivityControl.getSpecialGoods(goodsAndSize[0]).getColorID();
			assertEquals("1", ActivityControl.addShopBag("1001", goodsAndSize[0], color, goodsAndSize[1], lines[i + 1]).get("StatusNumber"));
		}
		App.tab(main, R.tab.shopBagUI);
		ShopBagActivity bag = App.waitForScreen(main, ShopBagActivity.class);
		// With no lines, the adapter wait is skipped and the caller gets the bag screen as it
		// stands.
		if (lines.length > 0) {
			Phone.waitFor(() -> ((ListView) bag.findViewById(R.shopBag.shopBagList)).getAdapter() != null);
		}
		return bag;
	}

	/** Taps the settle button of the footer row with the given subtotal. */
	static OrderInformationActivity settle(MainTabActivity main, ShopBagActivity bag, String subtotal) {
		ListView list = (ListView) bag.findViewById(R.shopBag.shopBagList);
		App.texts(bag);
		for (int i = 0; i < list.getChildCount(); i++) {
			android.view.View compute = list.getChildAt(i).findViewById(R.shopBag.compute);
			if (compute != null && ((android.widget.TextView) compute).getText().toString().equals(subtotal)) {
				list.getChildAt(i).findViewById(R.shopBag.settlement).performClick();
			}
		}
		OrderInformationActivity order = App.waitForScreen(main, OrderInformationActivity.class);
		Phone.waitFor(() -> order.findViewById(R.orderInformation.submit).hasOnClickListeners());
		return order;
	}

	/**
	 * Picks the first saved address, saves it and dismisses the success dialog. The confirmation
	 * is then looked up again through reloaded rather than reusing order.
	 */
	static OrderInformationActivity chooseAddress(MainTabActivity main, OrderInformationActivity order) {
		App.click(order, R.orderInformation.consigneeLayout);
		ConsigneeActivity consignee = App.waitForScreen(main, ConsigneeActivity.class);
		RadioGroup saved = (RadioGroup) consignee.findViewById(R.consignee.radioGroup);
		Phone.waitFor(() -> saved.getChildCount() > 0);
		saved.getChildAt(0).performClick();
		App.click(consignee, R.consignee.save);
		Phone.waitFor(() -> "地址设置成功".equals(Phone.dialogMessage()));
		App.dialogButton(DialogInterface.BUTTON_POSITIVE);
		return reloaded(main);
	}

	/**
	 * radio is the view id of the payment option. online, when not 0, is the id of a choice in the
	 * dialog that the option opens, and it is tapped before saving.
	 */
	static OrderInformationActivity choosePayment(MainTabActivity main, OrderInformationActivity order, int radio, int online) {
		App.click(order, R.orderInformation.paymentLayout);
		PaymentActivity payment = App.waitForScreen(main, PaymentActivity.class);
		App.click(payment, radio);
		if (online != 0) {
			android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
			dialog.findViewById(online).performClick();
			App.let(100);
		}
		App.click(payment, R.payment.save);
		Phone.waitFor(() -> Phone.dialogMessage() != null && Phone.dialogMessage().startsWith("支付方式已设置为"));
		App.dialogButton(DialogInterface.BUTTON_POSITIVE);
		return reloaded(main);
	}

	static OrderInformationActivity reloaded(MainTabActivity main) {
		OrderInformationActivity order = App.waitForScreen(main, OrderInformationActivity.class);
		Phone.waitFor(() -> order.findViewById(R.orderInformation.submit).hasOnClickListeners());
		return order;
	}

	@Test
	public void bagAsksToSignInThenShowsBothGroupsAndDeletes() throws Exception {
		App.tab(main, R.tab.shopBagUI);
		App.waitForScreen(main, ShopBagActivity.class);
		assertEquals("您还没有登录", Phone.dialogMessage());
		App.tab(main, R.tab.vipstoreUI);

		// Three lines in two groups: 1024 and 1026 make one footer of ¥318.00, and 2049 makes one
		// of ¥1299.00. The tab badge counts the three lines.
		ShopBagActivity bag = openBag(main, "1024/31", "1", "1026/52", "1", "2049/71", "1");
		List<String> texts = App.texts(bag);
		assertTrue(texts.containsAll(java.util.Arrays.asList("纯棉T恤", "牛仔裤", "真皮手袋", "¥318.00", "¥1299.00")));
		assertEquals("3", ((android.widget.TextView) main.findViewById(R.shopBag.shopbag_num)).getText().toString());

		ListView list = (ListView) bag.findViewById(R.shopBag.shopBagList);
		// A long press on row 0 asks to confirm the delete. Afterwards the first footer drops from
		// ¥318.00 to ¥219.00, so row 0 held the ¥99.00 line, and the shop keeps two lines.
		list.getChildAt(0).performLongClick();
		assertEquals("确定删除此条信息？", Phone.dialogMessage());
		App.dialogButton(DialogInterface.BUTTON_POSITIVE);
		Phone.waitFor(() -> "删除成功".equals(Phone.dialogMessage()));
		App.dialogButton(DialogInterface.BUTTON_POSITIVE);
		Phone.waitFor(() -> App.texts(bag).contains("¥219.00"));
		Phone.settle();
		assertEquals(2, ActivityControl.getShopBag("1001").size());

		// On each pass the inner loop deletes every line left for member 1001, so the bag is empty
		// before the tab is reopened. The empty bag then shows its message and returns to the
		// store screen.
		for (String line : new String[] {"1026", "2049"}) {
			for (com.jaltanex.vipstore.model.CartGoodsModel m : ActivityControl.getShopBag("1001")) {
				ActivityControl.deleteShopBag("1001", m.getColorId(), m.getGoodsId(), m.getGoodsNumber(), m.getSizeId(), m.getId());
			}
		}
		App.tab(main, R.tab.vipstoreUI);
		App.tab(main, R.tab.shopBagUI);
		Phone.waitFor(() -> "您的购物袋中还没有商品".equals(Phone.dialogMessage()));
		App.dialogButton(DialogInterface.BUTTON_POSITIVE);
		App.waitForScreen(main, VIPStoreActivity.class);
	}

	@Test
	public void confirmationChecksThenSubmitsTheGroupAsAnOrder() throws Exception {
		ShopBagActivity bag = openBag(main, "1024/31", "1", "2049/71", "1");
		// Only the ¥99.00 group goes to the confirmation. Submit is refused first for the missing
		// address and then for the missing payment, each with its own message, before the confirm
		// dialog appears.
		OrderInformationActivity order = settle(main, bag, "¥99.00");
		assertTrue(App.texts(order).contains("99.00"));
		App.click(order, R.orderInformation.submit);
		assertEquals("请填写收货人信息！", Phone.dialogMessage());

		order = chooseAddress(main, order);
		// The address shows name, province, city, district and street on one line, with the phone
		// number on the next.
		assertTrue(App.texts(order).contains("王先生 广东省 深圳市 南山区 科技园1号\n13800000001"));
		App.click(order, R.orderInformation.submit);
		assertEquals("请选择支付方式！", Phone.dialogMessage());

		order = choosePayment(main, order, R.payment.cod, 0);
		assertTrue(App.texts(order).contains("货到付款"));
		App.click(order, R.orderInformation.submit);
		assertEquals("确定提交订单？", Phone.dialogMessage());
		App.dialogButton(DialogInterface.BUTTON_POSITIVE);
		App.waitForScreen(main, ShopBagActivity.class);

		Phone.settle();
		// The new order is the last one listed: its id starts with V and its total is the 99.00
		// subtotal. The other group's line stays in the bag with the from value "hk".
		List<MyOrderModel> orders = ActivityControl.getMyOrder("1001");
		MyOrderModel placed = orders.get(orders.size() - 1);
		assertTrue(placed.getOrderId().startsWith("V"));
		assertEquals("99.00", placed.getPriceAll());
		Phone.settle();
		assertEquals(1, ActivityControl.getShopBag("1001").size());
		assertEquals("hk", ActivityControl.getShopBag("1001").get(0).getFrom());
	}

	@Test
	public void deductionsAreCappedAtTheTotal() throws Exception {
		Phone.settle();
		ActivityControl.activeGiftCard("1001", "GC20260001", "123456", 1L);
		OrderInformationActivity order = settle(main, openBag(main, "1024/31", "1"), "¥99.00");
		((CheckBox) order.findViewById(R.orderInformation.virtual)).setChecked(true);
		App.let(10);
		assertTrue(App.texts(order).contains("80.0"));
		((CheckBox) order.findViewById(R.orderInformation.giftCards)).setChecked(true);
		App.let(10);
		assertEquals("99.00", ((android.widget.TextView) order.findViewById(R.orderInformation.completePay)).getText().toString());
	}

	@Test
	public void ordersOverFiftyThousandAreRefused() throws Exception {
		// Goods 2050 makes a ¥52000.00 group, over the 50000 limit. After the confirm dialog the
		// order is refused with the over-50000 message, and the line stays in the bag.
		OrderInformationActivity order = settle(main, openBag(main, "2050/81", "1"), "¥52000.00");
		order = chooseAddress(main, order);
		order = choosePayment(main, order, R.payment.cod, 0);
		App.click(order, R.orderInformation.submit);
		App.dialogButton(DialogInterface.BUTTON_POSITIVE);
		assertEquals("您的订单的金额大于5万！", Phone.dialogMessage());
		Phone.settle();
		assertEquals(1, ActivityControl.getShopBag("1001").size());
	}

	@Test
	public void consigneeChecksTheFormAndAddsAnAddress() throws Exception {
		OrderInformationActivity order = settle(main, openBag(main, "1024/31", "1"), "¥99.00");
		App.click(order, R.orderInformation.consigneeLayout);
		ConsigneeActivity consignee = App.waitForScreen(main, ConsigneeActivity.class);
		// The member starts with one saved address. Add checks its fields in a fixed order (name,
		// area, street, mobile, postal code) and reports the first one that is missing.
		Phone.waitFor(() -> ((RadioGroup) consignee.findViewById(R.consignee.radioGroup)).getChildCount() == 1);
		App.click(consignee, R.consignee.save);
		assertEquals("请选择收货地址！", Phone.dialogMessage());

		App.click(consignee, R.consignee.add);
		assertEquals("请输入收货人！", Phone.dialogMessage());
		App.type(consignee, R.consignee.people, "李女士");
		App.click(consignee, R.consignee.add);
		assertEquals("请选择省份！", Phone.dialogMessage());

		// The province field opens the area picker. The wait reads the screen's texts each round
		// until the spinner has an adapter and a selection, and commit writes the three parts into
		// the field joined by dashes.
		App.click(consignee, R.consignee.province);
		Spinner area = (Spinner) consignee.findViewById(R.consignee.areaSpinner);
		Phone.waitFor(() -> {
			App.texts(consignee);
			return area.getAdapter() != null && area.getSelectedItem() != null;
		});
		App.click(consignee, R.consignee.commit);
		assertEquals("广东省-深圳市-南山区", ((EditText) consignee.findViewById(R.consignee.province)).getText().toString());

		App.click(consignee, R.consignee.add);
		assertEquals("请输入收货地址！", Phone.dialogMessage());
		App.type(consignee, R.consignee.address, "海岸城2号");
		App.click(consignee, R.consignee.add);
		assertEquals("请输入请输入手机号码！", Phone.dialogMessage());
		App.type(consignee, R.consignee.mobilePhone, "13700000000");
		App.click(consignee, R.consignee.add);
		assertEquals("请输入邮政编码！", Phone.dialogMessage());
		// A four-digit postal code is refused for its length; six digits pass.
		App.type(consignee, R.consignee.zipCode, "5180");
		App.click(consignee, R.consignee.add);
		assertEquals("邮政编码长度不正确！", Phone.dialogMessage());
		App.type(consignee, R.consignee.zipCode, "518000");
		App.click(consignee, R.consignee.add);
		Phone.waitFor(() -> "收货地址添加成功".equals(Phone.dialogMessage()));
		App.dialogButton(DialogInterface.BUTTON_POSITIVE);
		// After a successful add, the radio group holds two addresses and the form is cleared. The
		// shop stores the new address second, with the area parts joined by spaces instead of
		// dashes.
		Phone.waitFor(() -> ((RadioGroup) consignee.findViewById(R.consignee.radioGroup)).getChildCount() == 2);
		assertEquals("", ((EditText) consignee.findViewById(R.consignee.people)).getText().toString());
		Phone.settle();
		assertEquals("广东省 深圳市 南山区", ActivityControl.getUserInfo("1001").getAddressesList().get(1).getArea());
	}

	@Test
	public void paymentInvoiceDeliveryAndUseAreSaved() throws Exception {
		// The ¥1299.00 group hides the online payment option, and the orderInformation button goes
		// back to the confirmation.
		OrderInformationActivity order = settle(main, openBag(main, "2049/71", "1"), "¥1299.00");
		App.click(order, R.orderInformation.paymentLayout);
		PaymentActivity payment = App.waitForScreen(main, PaymentActivity.class);
		assertEquals(android.view.View.GONE, payment.findViewById(R.payment.online).getVisibility());
		App.click(payment, R.payment.orderInformation);

		order = reloaded(main);
		App.click(order, R.orderInformation.useLayout);
		UseInvoicesActivity use = App.waitForScreen(main, UseInvoicesActivity.class);
		App.click(use, R.useinvoices.invoiceLayout);
		InvoicesActivity invoice = App.waitForScreen(main, InvoicesActivity.class);
		// Choosing the unit invoice makes a title required, so saving without one shows its
		// message. With a title and the content spinner at position 6, the title appears on the
		// confirmation.
		App.click(invoice, R.invoices.unit);
		App.click(invoice, R.invoices.save);
		assertEquals("请填写发票抬头信息！", Phone.dialogMessage());
		App.type(invoice, R.invoices.rise, "某某公司");
		((Spinner) invoice.findViewById(R.invoices.content)).setSelection(6);
		App.click(invoice, R.invoices.save);
		Phone.waitFor(() -> "发票信息已保存".equals(Phone.dialogMessage()));
		App.dialogButton(DialogInterface.BUTTON_POSITIVE);
		use = App.waitForScreen(main, UseInvoicesActivity.class);
		App.click(use, R.useinvoices.save);

		order = reloaded(main);
		assertTrue(App.texts(order).containsAll(java.util.Arrays.asList("某某公司", "手表")));
		App.click(order, R.orderInformation.deliveryLayout);
		DistributionActivity delivery = App.waitForScreen(main, DistributionActivity.class);
		// The holiday delivery choice and the remark both appear on the confirmation after saving.
		App.click(delivery, R.distribution.holiday);
		App.type(delivery, R.distribution.remarks, "请电话联系");
		App.click(delivery, R.distribution.save);
		Phone.waitFor(() -> "配送时间已保存".equals(Phone.dialogMessage()));
		App.dialogButton(DialogInterface.BUTTON_POSITIVE);
		order = reloaded(main);
		assertTrue(App.texts(order).containsAll(java.util.Arrays.asList("只双休日、假日送货", "请电话联系")));

		// UseActivity is opened by switching the current group's activity directly, with -1, -1
		// passed as given. Its gift flag is then read back as "1" for the lux4u group.
		BaseGroup group = (BaseGroup) main.getCurrentActivity();
		group.switchActivity("useActivity", new Intent(group, UseActivity.class), -1, -1);
		UseActivity gift = App.waitForScreen(main, UseActivity.class);
		App.click(gift, R.use.gift);
		App.type(gift, R.use.giver, "小王");
		App.type(gift, R.use.recipient, "小李");
		App.type(gift, R.use.postscript, "生日快乐");
		App.click(gift, R.use.save);
		Phone.waitFor(() -> "用途信息已保存".equals(Phone.dialogMessage()));
		Phone.settle();
		assertEquals("1", ActivityControl.getOrderInformation("1001", "lux4u").getGift());
	}

	@Test
	public void giftCardTopUpAndVouchersFollowTheGroupRule() throws Exception {
		// Topping up asks for a card number and then a password. The activated card credits 200.00
		// to MemberRed.
		OrderInformationActivity order = settle(main, openBag(main, "1024/31", "1", "2049/71", "1"), "¥99.00");
		App.click(order, R.orderInformation.giftCardsNext);
		GiftCardActivity card = App.waitForScreen(main, GiftCardActivity.class);
		App.click(card, R.giftCard.rechargeMoney);
		assertEquals("请输入卡号！", Phone.dialogMessage());
		App.type(card, R.giftCard.number, "GC20260001");
		App.click(card, R.giftCard.rechargeMoney);
		assertEquals("请输入密码！", Phone.dialogMessage());
		App.type(card, R.giftCard.password, "123456");
		App.click(card, R.giftCard.rechargeMoney);
		Phone.waitFor(() -> "礼品卡激活成功，充值200.00元".equals(Phone.dialogMessage()));
		Phone.settle();
		assertEquals("200.00", ActivityControl.getAccountInformation("1001").get("MemberRed"));
		App.dialogButton(DialogInterface.BUTTON_POSITIVE);

		order = reloaded(main);
		App.click(order, R.orderInformation.giftVouchersNext);
		GiftVouchersActivity vouchers = App.waitForScreen(main, GiftVouchersActivity.class);
		// The voucher screen counts as ready once either its empty view shows or its list has an
		// adapter.
		Phone.waitFor(() -> vouchers.findViewById(R.giftVouchers.noData).getVisibility() == android.view.View.VISIBLE
				|| ((ListView) vouchers.findViewById(R.giftVouchers.listView)).getAdapter() != null);
		// Two vouchers are activated one after the other, and the list must then hold both rows.
		// Row 0 is refused for this order; row 1 is accepted and puts 20.00 on the confirmation.
		for (String[] v : new String[][] {{"CP20260002", "654322"}, {"CP20260001", "654321"}}) {
			App.type(vouchers, R.giftVouchers.cardNo, v[0]);
			App.type(vouchers, R.giftVouchers.password, v[1]);
			App.click(vouchers, R.giftVouchers.activation);
			Phone.waitFor(() -> "礼金券激活成功".equals(Phone.dialogMessage()));
			App.dialogButton(DialogInterface.BUTTON_POSITIVE);
		}
		ListView list = (ListView) vouchers.findViewById(R.giftVouchers.listView);
		Phone.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		App.texts(vouchers);
		list.getChildAt(0).performClick();
		App.click(vouchers, R.giftVouchers.save);
		assertEquals("当前订单不能使用该礼金券!", Phone.dialogMessage());
		list.getChildAt(1).performClick();
		App.click(vouchers, R.giftVouchers.save);
		Phone.waitFor(() -> "礼金券使用成功".equals(Phone.dialogMessage()));
		App.dialogButton(DialogInterface.BUTTON_POSITIVE);
		order = reloaded(main);
		assertTrue(((android.widget.CheckBox) order.findViewById(R.orderInformation.giftVouchers)).isChecked());
		assertTrue(App.texts(order).contains("20.00"));

		// Another voucher picked over the one in use stays picked when the list is drawn again.
		App.click(order, R.orderInformation.giftVouchersNext);
		GiftVouchersActivity inUse = App.waitForScreen(main, GiftVouchersActivity.class);
		ListView rows = (ListView) inUse.findViewById(R.giftVouchers.listView);
		Phone.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
		App.texts(inUse);
		// Row 0 is picked while row 1 is in use. After the adapter redraws, saving is still
		// refused, so the pick on row 0 survived the redraw.
		rows.getChildAt(0).performClick();
		((android.widget.BaseAdapter) rows.getAdapter()).notifyDataSetChanged();
		App.texts(inUse);
		App.click(inUse, R.giftVouchers.save);
		assertEquals("当前订单不能使用该礼金券!", Phone.dialogMessage());
		App.click(inUse, R.giftVouchers.back);
		order = reloaded(main);

		// The 佳品网 voucher does not count on the lux4u group's confirmation.
		App.click(order, R.orderInformation.returnbut);
		ShopBagActivity bag = App.waitForScreen(main, ShopBagActivity.class);
		Phone.waitFor(() -> ((ListView) bag.findViewById(R.shopBag.shopBagList)).getAdapter() != null);
		// A voucher counts only for the group it was used on: the ¥1299.00 confirmation shows the
		// box unticked and a 0.00 deduction.
		OrderInformationActivity lux = settle(main, bag, "¥1299.00");
		assertFalse(((android.widget.CheckBox) lux.findViewById(R.orderInformation.giftVouchers)).isChecked());
		assertEquals("0.00", ((android.widget.TextView) lux.findViewById(R.orderInformation.giftVouchersPrice)).getText().toString());

		// Taking the voucher off fails without the server: the box and the deduction stay.
		App.click(lux, R.orderInformation.returnbut);
		ShopBagActivity again = App.waitForScreen(main, ShopBagActivity.class);
		Phone.waitFor(() -> ((ListView) again.findViewById(R.shopBag.shopBagList)).getAdapter() != null);
		OrderInformationActivity vs = settle(main, again, "¥99.00");
		// With the shop stopped, unticking fails with a retry message. The box stays ticked and
		// the amount still reads 79.00, the 99.00 subtotal less the 20.00 voucher.
		shop.stop();
		((CheckBox) vs.findViewById(R.orderInformation.giftVouchers)).setChecked(false);
		Phone.waitFor(() -> "提交失败，请重试！".equals(Phone.dialogMessage()));
		assertTrue(((CheckBox) vs.findViewById(R.orderInformation.giftVouchers)).isChecked());
		assertTrue(App.texts(vs).contains("79.00"));
	}
}
