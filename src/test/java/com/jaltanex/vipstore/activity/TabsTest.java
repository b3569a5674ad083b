/*
 * Exercises the tab host. It checks that each bottom button shows its tab's first screen and that
 * a jump inside the store tab comes back to a new store screen on BACK. It also checks that BACK
 * on a tab root asks to exit, that switching to an id already shown replaces the screen, and that
 * the bag badge follows a refresh broadcast. Each test starts at the store front.
 */
package com.jaltanex.vipstore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.jaltanex.vipstore.host.App;
import com.jaltanex.vipstore.host.Phone;
import com.jaltanex.vipstore.host.PhoneWithShop;
import com.jaltanex.vipstore.uicontrol.ActivityControl;
import com.jaltanex.vipstore.uicontrol.GroupControl;
import com.jaltanex.vipstore.utils.SharePreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 2: tabs, in-tab navigation, BACK and the bag badge. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest extends PhoneWithShop {

	private MainTabActivity main;

	@Before
	public void setUp() {
		// Each test starts with the store tab showing its sales.
		main = App.startAtStore();
	}

	@Test
	public void eachTabButtonShowsItsFirstScreen() {
		App.tab(main, R.tab.comingSoonUI);
		App.waitForScreen(main, ComingSoonActivity.class);
		App.tab(main, R.tab.shopBagUI);
		App.waitForScreen(main, ShopBagActivity.class);
		App.tab(main, R.tab.favorateUI);
		App.waitForScreen(main, FavoriteActivity.class);
		App.tab(main, R.tab.accountUI);
		App.waitForScreen(main, AccountInformationActivity.class);
		App.tab(main, R.tab.vipstoreUI);
		App.waitForScreen(main, VIPStoreActivity.class);
	}

	@Test
	public void jumpInATabThenBackToTheRegisteredScreen() {
		VIPStoreActivity store = (VIPStoreActivity) App.screen(main);
		ListView sales = (ListView) store.findViewById(R.vipStore.productCategoryList);
		// Clicking the picture of row 0 opens that sale inside the store tab.
		sales.getChildAt(0).findViewById(R.vipStore.pictures).performClick();
		SpecialProductsActivity products = App.waitForScreen(main, SpecialProductsActivity.class);
		Phone.waitFor(() -> App.texts(products).contains("纯棉T恤"));

		App.pressBack(main);
		App.waitForScreen(main, VIPStoreActivity.class);
		// BACK returns to a store front screen that is a new instance, not the one that was left.
		assertNotSame(store, App.screen(main));
	}

	@Test
	public void backOnATabRootAsksToExit() {
		App.tab(main, R.tab.comingSoonUI);
		App.waitForScreen(main, ComingSoonActivity.class);
		// On a tab's first screen BACK is not handled by the screen, so the group shows the exit
		// question.
		App.pressBack(main);
		assertEquals("确定退出程序吗？", Phone.dialogMessage());
	}

	@Test
	public void switchingToTheSameIdGivesAFreshScreen() {
		BaseGroup group = (BaseGroup) main.getCurrentActivity();
		Activity first = App.screen(main);
		// Switching to the id already shown destroys the old screen and builds a new one in its
		// place.
		group.switchActivity("vipStoreActivity", new Intent(group, VIPStoreActivity.class), -1, -1);
		Activity second = App.screen(main);
		assertNotSame(first, second);
		assertTrue(first.isDestroyed());
	}

	@Test
	public void badgeCountsTheBagAfterTheRefreshBroadcast() throws Exception {
		// Sets the member id directly, then settles so the app's own loads have ended before a bag
		// line is added.
		SharePreferenceUtil.setShareStringValue(main, "memberID", "1001");
		Phone.settle();
		ActivityControl.addShopBag("1001", "1024", "7", "31", "1");
		// The broadcast makes the tab host recount the bag. let(0) runs posted work that is
		// already due, and settle waits for the count request's thread.
		main.sendBroadcast(new Intent("com.jaltanex.vipstore.RefreshShopBagNum"));
		App.let(0);
		Phone.settle();
		android.widget.TextView badge = (android.widget.TextView) main.findViewById(R.shopBag.shopbag_num);
		assertEquals(View.VISIBLE, badge.getVisibility());
		assertEquals("1", badge.getText().toString());

		Phone.settle();
		// The line id is read back from the bag because the delete call needs it along with the
		// member, goods and size values used when adding.
		String line = ActivityControl.getShopBag("1001").get(0).getId();
		ActivityControl.deleteShopBag("1001", "7", "1024", "1", "31", line);
		main.sendBroadcast(new Intent("com.jaltanex.vipstore.RefreshShopBagNum"));
		App.let(0);
		Phone.settle();
		// With the bag empty again, the badge is hidden rather than showing zero.
		assertEquals(View.INVISIBLE, badge.getVisibility());
		// Clears the static jump parameters so later tests do not inherit them; Phone.setUp clears
		// them too.
		GroupControl.clearJumpParam();
	}
}
