/*
 * Checks what Start does before the store front appears. It must mark first use on the SD card,
 * remove cache entries and pay records older than its cut-off, and bring the phone's contacts into
 * the app's contact table. After that the store front must list the shop's sales. The stale file,
 * cache record and pay record are written three days back, before App.start, so the startup
 * cleanup has something to remove.
 */
package com.jaltanex.vipstore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.jaltanex.vipstore.cache.CacheManage;
import com.jaltanex.vipstore.db.ContactsService;
import com.jaltanex.vipstore.db.DBOperater;
import com.jaltanex.vipstore.host.App;
import com.jaltanex.vipstore.host.Phone;
import com.jaltanex.vipstore.host.PhoneWithShop;
import com.jaltanex.vipstore.host.PhoneContacts;
import com.jaltanex.vipstore.utils.CommonUtil;
import com.jaltanex.vipstore.utils.SDCardOperater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1: the start. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends PhoneWithShop {

	@Test
	public void startSetsUpThenShowsTheStoreFront() throws Exception {
		PhoneContacts.add("Ann", "138-0000-0009");
		// 3 * 24 * 3600 is 259,200 in int arithmetic; multiplying by 1000L makes the result a
		// long, 259,200,000 ms.
		long threeDaysAgo = System.currentTimeMillis() - 3 * 24 * 3600 * 1000L;
		// The cache file and its database record share the key "stale" and carry the three-day-old
		// time, so cleanup should delete the file.
		CacheManage.writeCacheFile(app, "stale", new byte[] {1});
		DBOperater db = new DBOperater(app);
		db.insertCache(threeDaysAgo, "stale");
		// A pay record for V1 with the same old time; after start, querying it must give no rows.
		db.insertPayInfo("V1", new byte[] {1}, threeDaysAgo);
		db.closeDB();

		MainTabActivity main = App.start();

		assertTrue(SDCardOperater.getFileExists(CommonUtil.FIRST_USE));
		assertFalse(CacheManage.exists("stale"));
		db = new DBOperater(app);
		Cursor payInfo = db.getPayInfo("V1", 0);
		assertEquals(0, payInfo.getCount());
		payInfo.close();
		db.closeDB();
		// Ann was added with dashes in her number. Selecting her by the number without dashes must
		// then find her, so the test expects numbers stored in that form.
		new ContactsService(app).updateContact(1, "13800000009");
		assertEquals("Ann", new ContactsService(app).querySelected().iterator().next().getName());

		// Waits for one sale name, since the list loads on a worker thread, then checks a second.
		VIPStoreActivity store = App.waitForScreen(main, VIPStoreActivity.class);
		Phone.waitFor(() -> App.texts(store).contains("尊尚名表专场"));
		assertTrue(App.texts(store).contains("秋冬男装专场"));
	}
}
