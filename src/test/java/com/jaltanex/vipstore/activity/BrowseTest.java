/*
 * Drives the store front and one sale's product screen against the test shop that PhoneWithShop
 * provides, then checks what the screens show or what reached the shop. openStore starts the app
 * on the store tab and keeps the tab host in main, which every later screen lookup needs.
 * openSale, which other tests also use, taps the picture of a sale row and waits for the sale's
 * product screen.
 */
package com.jaltanex.vipstore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import com.jaltanex.vipstore.cache.CacheManage;
import com.jaltanex.vipstore.host.App;
import com.jaltanex.vipstore.host.Phone;
import com.jaltanex.vipstore.host.PhoneWithShop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 3 and 4: the store front and the products of a sale. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest extends PhoneWithShop {

	private MainTabActivity main;

	private VIPStoreActivity openStore() {
		main = App.startAtStore();
		return (VIPStoreActivity) App.screen(main);
	}

	/**
	 * row is an index among the list's visible children, so it must point at a row that is already
	 * laid out. The adapter wait comes first because the list has no rows to tap until its adapter
	 * is set.
	 */
	static SpecialProductsActivity openSale(MainTabActivity main, int row) {
		ListView sales = (ListView) App.screen(main).findViewById(R.vipStore.productCategoryList);
		Phone.waitFor(() -> sales.getAdapter() != null);
		App.texts(App.screen(main));
		sales.getChildAt(row).findViewById(R.vipStore.pictures).performClick();
		return App.waitForScreen(main, SpecialProductsActivity.class);
	}

	@Test
	public void storeFrontShowsSalesWithClocksAndPictures() {
		VIPStoreActivity store = openStore();
		// The second text must read as a countdown of two days and 01 or 02 hours, for example "2
		// 天 ,01:59:30"; no other text is checked.
		assertTrue(App.texts(store).get(1).matches("2 天 ,0[12]:\\d\\d:\\d\\d"));
		// Waits until both a sale image and an icon have been written to the cache. It then checks
		// the device id the shop received.
		Phone.waitFor(() -> CacheManage.exists("vip_11") && CacheManage.exists("Iconvip_12"));
		Phone.settle();
		assertEquals(Phone.DEVICE_ID, shop.reportedDeviceId());
	}

	@Test
	public void newVersionIsOfferedUntilCancelled() {
		// The shop reports version v1.5, so the store offers an update. After the negative button
		// and a fresh start, no alert may be showing.
		shop.setVersion("v1.5");
		openStore();
		Phone.waitFor(() -> "有新版本,是否更新？".equals(Phone.dialogMessage()));
		App.dialogButton(DialogInterface.BUTTON_NEGATIVE);
		main.finish();
		Phone.setUp();
		openStore();
		Phone.settle();
		assertFalse(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void readErrorOffersRetryThatLoads() {
		// With the shop stopped, the first read fails and the store shows the retry view and its
		// message. The shop is started again before retry, so the tap then loads the first sale's
		// title.
		shop.stop();
		main = App.start();
		VIPStoreActivity store = App.waitForScreen(main, VIPStoreActivity.class);
		Phone.waitFor(() -> store.findViewById(R.vipStore.retry).getVisibility() == View.VISIBLE);
		assertTrue(App.texts(store).contains("读取数据失败，请检查网络"));
		shop = Phone.startShop();
		App.click(store, R.vipStore.retry);
		Phone.waitFor(() -> App.texts(store).contains("秋冬男装专场"));
	}

	@Test
	public void saleShowsListThenGridAndKeepsTheMode() {
		openStore();
		SpecialProductsActivity sale = openSale(main, 0);
		Phone.waitFor(() -> App.texts(sale).contains("羊毛围巾"));
		assertTrue(App.texts(sale).contains("已售完"));
		assertTrue(App.texts(sale).contains("秋冬男装专场"));

		// Rotation switches the sale to grid mode: the grid layout shows, the list layout is gone
		// from the view tree, and the sold-out mark is still drawn.
		App.click(sale, R.specialProducts.rotation);
		App.let(1000);
		View grid = sale.findViewById(R.specialProducts.relativeGrid);
		assertEquals(View.VISIBLE, grid.getVisibility());
		assertNull(sale.findViewById(R.specialProducts.relativeList));
		Phone.waitFor(() -> sale.findViewById(R.specialProducts.products_grid).getVisibility() == View.VISIBLE);
		assertTrue(App.texts(sale).contains("已售完"));

		// A product opened from the grid comes back to the grid.
		android.widget.GridView pictures = (android.widget.GridView) sale.findViewById(R.specialProducts.products_grid);
		App.texts(sale);
		pictures.getChildAt(0).findViewById(R.specialProducts.products_gridimage).performClick();
		ProductDetailsActivity product = App.waitForScreen(main, ProductDetailsActivity.class);
		App.click(product, R.product.backs);
		SpecialProductsActivity again = App.waitForScreen(main, SpecialProductsActivity.class);
		assertEquals(View.VISIBLE, again.findViewById(R.specialProducts.relativeGrid).getVisibility());

		// Going back to all sales and opening row 1 shows that sale without any grid layout.
		App.click(again, R.specialProducts.all_products);
		App.waitForScreen(main, VIPStoreActivity.class);
		SpecialProductsActivity list = openSale(main, 1);
		assertNull(list.findViewById(R.specialProducts.relativeGrid));
		Phone.waitFor(() -> App.texts(list).contains("机械手表"));
	}
}
