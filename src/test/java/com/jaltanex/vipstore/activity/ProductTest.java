/*
 * Drives the product details screen of the first sale through the tab host. It covers opening a
 * product from the sale's list, adding it to the bag past the size and quantity checks,
 * favouriting, the share panel, the more-details screen and the full-size picture screen. Every
 * test starts at the store front that setUp reaches. The helpers openProduct and choose are also
 * used by other tests in this package. Phone.signIn only writes the member id, so steps that need
 * a member come after it. Phone.settle runs before the bag is read through ActivityControl, so the
 * app's own loads have ended first.
 */
package com.jaltanex.vipstore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.jaltanex.vipstore.host.App;
import com.jaltanex.vipstore.host.Phone;
import com.jaltanex.vipstore.host.PhoneWithShop;
import com.jaltanex.vipstore.uicontrol.ActivityControl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 5, 6 and 7: product details, more details and the big pictures. */
@RunWith(RobolectricTestRunner.class)
public class ProductTest extends PhoneWithShop {

	/**
	 * The tab host from App.startAtStore; every screen below is found through its current tab.
	 */
	private MainTabActivity main;

	@Before
	public void setUp() {
		// Runs before each test, so each one begins with the store front already listing the
		// sales.
		main = App.startAtStore();
	}

	/** Opens a product of the first sale from its list row. */
	static ProductDetailsActivity openProduct(MainTabActivity main, String name) {
		// Opens the sale at index 0 and waits until the product's name is among its visible texts,
		// so the list rows are bound before the loop looks at them.
		SpecialProductsActivity sale = BrowseTest.openSale(main, 0);
		Phone.waitFor(() -> App.texts(sale).contains(name));
		ListView list = (ListView) sale.findViewById(R.specialProducts.products_list);
		// Only rows currently attached to the ListView are scanned, and every row whose title
		// equals the name is clicked. If no attached row matches, nothing opens and waitForScreen
		// below fails after its ten-second limit.
		for (int i = 0; i < list.getChildCount(); i++) {
			if (App.texts(sale).indexOf(name) >= 0 && ((TextView) list.getChildAt(i).findViewById(R.specialProducts.productsTitle))
					.getText().toString().equals(name)) {
				list.getChildAt(i).performClick();
			}
		}
		// The name appearing on the details screen shows that the product's data has loaded, not
		// just that the screen exists.
		ProductDetailsActivity product = App.waitForScreen(main, ProductDetailsActivity.class);
		Phone.waitFor(() -> App.texts(product).contains(name));
		return product;
	}

	/**
	 * The spinner's context is cast to an Activity, so the spinner must belong to one. Collecting
	 * texts lays out the screen's adapter views (see App.collect), and 100 ms of looper time lets
	 * the selection be handled before the caller's next click.
	 */
	static void choose(Spinner spinner, int position) {
		spinner.setSelection(position);
		App.texts((android.app.Activity) spinner.getContext());
		App.let(100);
	}

	@Test
	public void productShowsItsPricesAndAddsToTheBag() throws Exception {
		// First visit: BACK twice walks the store tab's stack, first to the sale list registered
		// under the id specialProductActivity, then to the store front. The second openProduct
		// then opens the same product again.
		openProduct(main, "纯棉T恤");
		App.pressBack(main);
		App.waitForScreen(main, SpecialProductsActivity.class);
		assertEquals("specialProductActivity", ((android.app.ActivityGroup) main.getCurrentActivity()).getLocalActivityManager().getCurrentId());
		App.pressBack(main);
		App.waitForScreen(main, VIPStoreActivity.class);
		ProductDetailsActivity product = openProduct(main, "纯棉T恤");
		assertTrue(App.texts(product).contains("￥199.00"));
		assertTrue(App.texts(product).contains("￥99.00"));

		// With no member id, adding to the bag stops at a dialog instead of showing the style
		// picker.
		App.click(product, R.product.addShopBag);
		assertEquals("您还没有登录", Phone.dialogMessage());

		Phone.signIn(main, "1001");
		// Signed in, the same button now opens the size and quantity picker.
		App.click(product, R.product.addShopBag);
		// Opened a second time, from the cache: one size placeholder before M and L.
		assertEquals(3, ((Spinner) product.findViewById(R.product.spinnerSize)).getAdapter().getCount());
		// Confirming with no size, then with a size but no quantity, each stops at its own dialog;
		// only with both set does the add succeed.
		App.click(product, R.product.styleSure);
		assertEquals("你还没有选择尺寸", Phone.dialogMessage());
		// Position 2 is the last of the three size entries; the bag check below expects it stored
		// as size id 32.
		choose((Spinner) product.findViewById(R.product.spinnerSize), 2);
		App.click(product, R.product.styleSure);
		assertEquals("你还没有选择要购买的数量", Phone.dialogMessage());
		// Quantity position 2 is expected back as goods number "2".
		choose((Spinner) product.findViewById(R.product.spinnerNumber), 2);
		App.click(product, R.product.styleSure);
		Phone.waitFor(() -> "商品已成功加入购物袋".equals(Phone.dialogMessage()));

		// Lets the add request's worker thread end before the bag is read directly.
		Phone.settle();
		assertEquals("32", ActivityControl.getShopBag("1001").get(0).getSizeId());
		assertEquals("2", ActivityControl.getShopBag("1001").get(0).getGoodsNumber());
		// One line in the bag gives a badge of "1".
		TextView badge = (TextView) main.findViewById(R.shopBag.shopbag_num);
		assertEquals("1", badge.getText().toString());
		// The negative button of the success dialog moves on to the bag screen.
		App.dialogButton(DialogInterface.BUTTON_NEGATIVE);
		App.waitForScreen(main, ShopBagActivity.class);
	}

	@Test
	public void favouriteGoesToTheFavouritesTab() {
		ProductDetailsActivity product = openProduct(main, "纯棉T恤");
		// Signed out, favourite shows a dialog whose positive button leads to the account screen.
		App.click(product, R.product.favorite);
		assertEquals("您还没有登录", Phone.dialogMessage());
		App.dialogButton(DialogInterface.BUTTON_POSITIVE);
		App.waitForScreen(main, AccountInformationActivity.class);

		// Back on the store tab and signed in, favourite succeeds, and the dialog's negative
		// button opens the favourites screen, which must list the product.
		App.tab(main, R.tab.vipstoreUI);
		Phone.signIn(main, "1001");
		App.click(product, R.product.favorite);
		Phone.waitFor(() -> "收藏成功".equals(Phone.dialogMessage()));
		App.dialogButton(DialogInterface.BUTTON_NEGATIVE);
		FavoriteActivity favourites = App.waitForScreen(main, FavoriteActivity.class);
		Phone.waitFor(() -> App.texts(favourites).contains("纯棉T恤"));
	}

	@Test
	public void sharePanelOffersSmsMailAndMicroblog() {
		Phone.signIn(main, "1001");
		ProductDetailsActivity product = openProduct(main, "纯棉T恤");
		// Share shows the panel with id hiddle; choosing mail starts a chooser intent and hides
		// the panel again.
		App.click(product, R.product.share);
		assertEquals(View.VISIBLE, product.findViewById(R.product.hiddle).getVisibility());
		App.click(product, R.product.sendEmail);
		// The started chooser is looked for among the intents recorded on the tab host main.
		Intent chooser = shadowOf((android.app.Activity) main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(View.GONE, product.findViewById(R.product.hiddle).getVisibility());

		App.click(product, R.product.share);
		App.click(product, R.product.sendBlog);
		// Cancelling the microblog screen returns to a product details screen, so product is
		// looked up again rather than reused.
		ShareSelecteActivity blog = App.waitForScreen(main, ShareSelecteActivity.class);
		App.click(blog, R.shareSelect.cancel);
		product = App.waitForScreen(main, ProductDetailsActivity.class);
		// The lambda needs an effectively final variable, and product is reassigned, so it takes
		// this copy.
		ProductDetailsActivity back = product;
		Phone.waitFor(() -> App.texts(back).contains("纯棉T恤"));
		App.click(product, R.product.share);
		App.click(product, R.product.sendSms);
		// The SMS screen opens inside the tab, and BACK returns to the details screen.
		App.waitForScreen(main, SendSmsActivity.class);
		App.pressBack(main);
		App.waitForScreen(main, ProductDetailsActivity.class);
	}

	@Test
	public void moreDetailsShowsBrandDescriptionAndCallsService() {
		ProductDetailsActivity product = openProduct(main, "纯棉T恤");
		App.click(product, R.product.moreDetails);
		MoreDetailsActivity more = App.waitForScreen(main, MoreDetailsActivity.class);
		// Brand and name are plain text views. The description goes into a WebView through
		// loadDataWithBaseURL, so it is checked through the shadow's last load.
		assertTrue(App.texts(more).contains("品牌：北岸"));
		assertTrue(App.texts(more).contains("纯棉T恤"));
		android.webkit.WebView page = (android.webkit.WebView) more.findViewById(R.more.productContent);
		assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("100%纯棉"));

		// The phone button asks first; only the positive answer starts an ACTION_CALL intent.
		App.click(more, R.more.tel);
		assertEquals("您确定拨打客服电话吗？", Phone.dialogMessage());
		App.dialogButton(DialogInterface.BUTTON_POSITIVE);
		assertEquals(Intent.ACTION_CALL, shadowOf((android.app.Activity) main).getNextStartedActivity().getAction());

		Phone.signIn(main, "1001");
		// The more-details screen has its own bag picker. A missing size is refused, and after
		// that dialog is dismissed, position 1 in both spinners is enough to add.
		App.click(more, R.more.addShopBag);
		App.click(more, R.more.styleSure);
		assertEquals("你还没有选择尺寸", Phone.dialogMessage());
		App.dialogButton(DialogInterface.BUTTON_POSITIVE);
		choose((Spinner) more.findViewById(R.more.spinnerSize), 1);
		choose((Spinner) more.findViewById(R.more.spinnerNumber), 1);
		App.click(more, R.more.styleSure);
		Phone.waitFor(() -> "商品已成功加入购物袋".equals(Phone.dialogMessage()));

		// The back button of this screen returns to the product details screen.
		App.click(more, R.more.backs);
		App.waitForScreen(main, ProductDetailsActivity.class);
	}

	@Test
	public void bigPicturesSaveOnceAndCloseOnTap() {
		ProductDetailsActivity product = openProduct(main, "纯棉T恤");
		// The picture button starts BigImageActivity from the tab host, outside the tabs, so it is
		// built with App.next rather than found in a tab.
		App.click(product, R.product.loupImage);
		BigImageActivity big = App.next(main, BigImageActivity.class);
		android.widget.RadioGroup dots = (android.widget.RadioGroup) big.findViewById(R.big.point);
		// Waits for three indicator buttons. It then lays out the screen's adapter views and waits
		// for the cache entry with this key, and only after that is save tried.
		Phone.waitFor(() -> dots.getChildCount() == 3);
		App.texts(big);
		Phone.waitFor(() -> com.jaltanex.vipstore.cache.CacheManage.exists("10241_"));
		// The first save shows the success toast, the second reports that the file exists, and the
		// gallery provider holds exactly one picture.
		App.click(big, R.big.save);
		assertEquals("图片保存成功,请到 sdcard/vipstore 目录下查看", ShadowToast.getTextOfLatestToast());
		App.click(big, R.big.save);
		assertEquals("图片已存在！", ShadowToast.getTextOfLatestToast());
		assertEquals(1, com.jaltanex.vipstore.host.PhoneGallery.PICTURES.size());

		android.widget.Gallery gallery = (android.widget.Gallery) big.findViewById(R.big.bigImageLogo);
		// Tapping the first gallery item closes the screen.
		gallery.performItemClick(gallery.getChildAt(0), 0, 0);
		assertTrue(big.isFinishing());
	}
}
