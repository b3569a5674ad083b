/*
 * Covers the coming-soon tab, and the favourites tab from sign-in through listing, long-press
 * delete and opening a product. It also covers sending a product by SMS to contacts picked from
 * the phone's list, and sharing it to a microblog. setUp adds two phone contacts before the app
 * starts, so they already exist when it launches. In the picker Bob is item 1, which the SMS test
 * relies on. Direct reads and writes through ActivityControl come after Phone.settle, so they do
 * not overlap the app's own loads.
 */
package com.jaltanex.vipstore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.telephony.SmsManager;
import android.widget.EditText;
import android.widget.ListView;

import com.jaltanex.vipstore.db.ContactsService;
import com.jaltanex.vipstore.host.App;
import com.jaltanex.vipstore.host.Phone;
import com.jaltanex.vipstore.host.PhoneWithShop;
import com.jaltanex.vipstore.host.PhoneContacts;
import com.jaltanex.vipstore.uicontrol.ActivityControl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSmsManager;

/** Jobs 8 to 11: coming soon, favourites, sharing by text message and to a microblog. */
@RunWith(RobolectricTestRunner.class)
public class ShareAndListsTest extends PhoneWithShop {

	/**
	 * The tab host each test drives, set in setUp.
	 */
	private MainTabActivity main;

	@Before
	public void setUp() {
		// Added before App.startAtStore so the app sees them from its first start.
		PhoneContacts.add("Ann", "13800000009");
		PhoneContacts.add("Bob", "13800000010");
		main = App.startAtStore();
	}

	@Test
	public void comingSoonListsTheNextSales() {
		App.tab(main, R.tab.comingSoonUI);
		ComingSoonActivity coming = App.waitForScreen(main, ComingSoonActivity.class);
		// Waits for one sale name, since the list loads off the main thread, then checks the other
		// two are listed as well.
		Phone.waitFor(() -> App.texts(coming).contains("运动鞋专场"));
		assertTrue(App.texts(coming).containsAll(java.util.Arrays.asList("冬季童装专场", "家居床品专场")));
	}

	@Test
	public void favouritesAskToSignInThenListOpenAndDelete() throws Exception {
		App.tab(main, R.tab.favorateUI);
		App.waitForScreen(main, FavoriteActivity.class);
		// Opening the tab while signed out shows a dialog instead of a list.
		assertEquals("您还没有登录", Phone.dialogMessage());

		Phone.signIn(main, "1001");
		// Leaving the tab and coming back makes the favourites screen load again, now with the
		// member id; with no favourites it reports an empty list.
		App.tab(main, R.tab.vipstoreUI);
		App.tab(main, R.tab.favorateUI);
		Phone.waitFor(() -> "您没有收藏任何商品！".equals(Phone.dialogMessage()));

		Phone.settle();
		// Two favourites are stored directly for the member; the tab is then re-entered so the
		// screen reloads them.
		ActivityControl.addFavorite("1001", "2048");
		ActivityControl.addFavorite("1001", "1026");
		App.tab(main, R.tab.vipstoreUI);
		App.tab(main, R.tab.favorateUI);
		FavoriteActivity favourites = App.waitForScreen(main, FavoriteActivity.class);
		Phone.waitFor(() -> App.texts(favourites).contains("牛仔裤"));
		ListView list = (ListView) favourites.findViewById(R.favorite.favoriteList);
		// A long press on row 0 asks for confirmation, and the positive answer deletes it.
		// Afterwards the member has one favourite left, and once texts has laid the list out
		// again, its adapter shows one row.
		list.getChildAt(0).performLongClick();
		assertEquals("确定删除此条信息？", Phone.dialogMessage());
		App.dialogButton(DialogInterface.BUTTON_POSITIVE);
		Phone.waitFor(() -> "删除成功".equals(Phone.dialogMessage()));
		Phone.settle();
		assertEquals(1, ActivityControl.getFavorites("1001").size());
		App.texts(favourites);
		assertEquals(1, list.getAdapter().getCount());

		// The remaining row is the product whose name was waited for above, and clicking it opens
		// that product's details.
		list.getChildAt(0).performClick();
		ProductDetailsActivity product = App.waitForScreen(main, ProductDetailsActivity.class);
		Phone.waitFor(() -> App.texts(product).contains("牛仔裤"));
	}

	@Test
	public void smsGoesToThePickedContacts() {
		Phone.signIn(main, "1001");
		ProductDetailsActivity product = ProductTest.openProduct(main, "纯棉T恤");
		App.click(product, R.product.share);
		App.click(product, R.product.sendSms);
		SendSmsActivity sms = App.waitForScreen(main, SendSmsActivity.class);
		// The message field starts with text that includes the product name.
		assertTrue(((EditText) sms.findViewById(R.sms.smsContext)).getText().toString().contains("纯棉T恤"));

		// Sending with no contact picked is refused with a dialog.
		App.click(sms, R.sms.send);
		assertEquals("请选择联系人！", Phone.dialogMessage());
		App.click(sms, R.sms.addContact);
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		// Item 1 of the picker is Bob, the second contact added in setUp; confirming writes his
		// name followed by ";" into the recipient field.
		shadowOf(picker).clickOnItem(1);
		App.dialogButton(DialogInterface.BUTTON_POSITIVE);
		assertTrue(App.texts(sms).contains("Bob;"));
		((EditText) sms.findViewById(R.sms.smsContext)).setText("");
		// An empty message is refused even with a contact picked.
		App.click(sms, R.sms.send);
		assertEquals("请输入短信内容！", Phone.dialogMessage());
		((EditText) sms.findViewById(R.sms.smsContext)).setText("看看这件T恤");
		App.click(sms, R.sms.send);
		// The text is sent as a multipart message to Bob's number, and its parts joined back
		// together equal the typed text.
		ShadowSmsManager.TextMultipartParams sent = shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
		assertEquals("13800000010", sent.getDestinationAddress());
		assertEquals("看看这件T恤", String.join("", sent.getParts()));
		assertEquals("短信已发送！", Phone.dialogMessage());

		App.pressBack(main);
		App.waitForScreen(main, ProductDetailsActivity.class);
		// After leaving the SMS screen no contact stays selected in the app's contact table.
		assertEquals(0, new ContactsService(main).querySelected().size());
	}

	@Test
	public void microblogShareOpensTheChosenBlog() {
		Phone.signIn(main, "1001");
		ProductDetailsActivity product = ProductTest.openProduct(main, "纯棉T恤");
		App.click(product, R.product.share);
		App.click(product, R.product.sendBlog);
		ShareSelecteActivity blog = App.waitForScreen(main, ShareSelecteActivity.class);
		// The share text starts as the product name.
		assertEquals("纯棉T恤", ((EditText) blog.findViewById(R.shareSelect.shareContent)).getText().toString());
		App.click(blog, R.shareSelect.shareBlog);
		// Sharing before choosing a blog is refused with a dialog.
		assertEquals("请选择要分享的微博！", Phone.dialogMessage());

		((EditText) blog.findViewById(R.shareSelect.shareContent)).setText("好看的T恤");
		App.click(blog, R.shareSelect.tencentBlog);
		// With a blog chosen, sharing opens a VIEW intent. Its address must start with the share
		// host and end with the title parameter expected for the edited text.
		App.click(blog, R.shareSelect.shareBlog);
		Intent page = shadowOf((android.app.Activity) main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertTrue(page.getDataString().startsWith("http://share.v.t.qq.com/"));
		assertTrue(page.getDataString().endsWith("title=%E5%A5%BD%E7%9C%8B%E7%9A%84T%E6%81%A4"));
	}
}
