/*
 * Checks the SD-card picture cache and the in-memory list cache. A written picture must read back
 * with its size and colour, and the age cleanup must remove only the entry older than its cut-off.
 * Image and goods lists stored under one key must stay separate, and writing must fail when no SD
 * card is mounted. Each test starts from Phone.setUp's device state, and picture makes
 * single-colour test images.
 */
package com.jaltanex.vipstore.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;

import com.jaltanex.vipstore.host.Phone;
import com.jaltanex.vipstore.uicontrol.ActivityControl;
import com.jaltanex.vipstore.utils.ConvertUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CacheManageTest {

	private Application app;

	@Before
	public void setUp() {
		app = Phone.setUp();
	}

	/**
	 * Builds a 4 by 3 ARGB bitmap filled with one colour and encodes it with ConvertUtil; the
	 * read-back test expects width 4 and the exact colour, so the encoding must keep both.
	 */
	private static byte[] picture(int color) {
		Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		return ConvertUtil.bitmapToByte(bitmap);
	}

	@Test
	public void writtenPictureReadsBack() throws Exception {
		assertFalse(CacheManage.exists("vip_1"));
		assertNull(CacheManage.getImageCacheFile("vip_1"));
		CacheManage.writeCacheFile(app, "vip_1", picture(0xFF0000FF));
		assertTrue(CacheManage.exists("vip_1"));
		Bitmap back = CacheManage.getImageCacheFile("vip_1");
		assertEquals(4, back.getWidth());
		assertEquals(0xFF0000FF, back.getPixel(1, 1));
	}

	@Test
	public void cleanupDeletesOnlyPicturesOlderThanTwoDays() throws Exception {
		CacheManage.writeCacheFile(app, "old", picture(0xFF00FF00));
		// The 5 ms pause gives the two writes different times, and now is taken between them.
		Thread.sleep(5);
		long now = System.currentTimeMillis();
		CacheManage.writeCacheFile(app, "new", picture(0xFF00FF00));
		// Two days after the first write and before the second, only the first is due.
		ActivityControl.deleteCacheByOverTwoDays(app, now - 1 + 48 * 60 * 60 * 1000L);
		// The call passes now - 1 + 172,800,000 ms. A two-day cut-off from that time falls at now
		// - 1, which is after "old" was written and before "new" was, so only "old" goes.
		assertFalse(CacheManage.exists("old"));
		assertTrue(CacheManage.exists("new"));
	}

	@Test
	public void goodsAndPictureListsAreKeptApart() {
		// Empties the static list cache so only the lists put here are present.
		ViewDataCache.destroyAll();
		java.util.ArrayList<com.jaltanex.vipstore.model.ImageListModel> pictures = new java.util.ArrayList<>();
		java.util.ArrayList<com.jaltanex.vipstore.model.GoodsListModel> goods = new java.util.ArrayList<>();
		ViewDataCache.setImageList("11", pictures);
		ViewDataCache.setGoodsList("11", goods);
		// Identity checks: the same list objects come back, and the goods list stored under "11"
		// does not replace the image list under the same key.
		assertTrue(pictures == ViewDataCache.getImageList("11"));
		assertTrue(goods == ViewDataCache.getGoodsList("11"));
	}

	@Test(expected = java.io.IOException.class)
	public void writeWithoutSdCardFails() throws Exception {
		// The storage state "removed" means no SD card, and the write must then throw IOException.
		org.robolectric.shadows.ShadowEnvironment.setExternalStorageState("removed");
		CacheManage.writeCacheFile(app, "x", picture(0));
	}
}
