/*
 * Splash screen that fades a start image, does setup work and then opens MainTabActivity. When the
 * 3000 ms fade ends, buildDialog shows a progress dialog and starts a worker. The worker checks
 * first use, empties the contacts store, deletes old cache and payment records and copies the
 * phone's contacts into ContactsService. Its message to handler dismisses the dialog, and
 * checkVersion starts the next screen and finishes this one. A connectivity broadcast receiver is
 * registered in onCreate and unregistered in onDestroy.
 */
package com.jaltanex.vipstore.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.jaltanex.vipstore.db.ContactsService;
import com.jaltanex.vipstore.model.ContactsModel;
import com.jaltanex.vipstore.uicontrol.ActivityControl;
import com.jaltanex.vipstore.utils.CommonUtil;
import com.jaltanex.vipstore.utils.ConnectionChangeListener;

/**
 * 启动画面
 *
 */
public class Start extends Activity {

	private ConnectionChangeListener connectionChangeListener;
	private ProgressDialog progressDialog;
	private ContactsService contactService;
	private int count;
	private String phoneNumber ;
	private String name ;
	/**
	 * The handler is created on the main thread, so the dialog is dismissed and the next activity
	 * started there after the worker's single 0 message.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if(msg != null){
				progressDialog.dismiss();
				checkVersion(msg.what);
			}
		}
	};
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		connectionChangeListener = new ConnectionChangeListener();
		// Unregistered in onDestroy, also when the user leaves before the fade ends.
		registerReceiver(connectionChangeListener, new IntentFilter(
				"android.net.conn.CONNECTIVITY_CHANGE"));

		ImageView imageViewanimation = new ImageView(this);
		imageViewanimation.setBackgroundResource(R.drawable.start);
		AlphaAnimation animation = new AlphaAnimation(1.0f, 0.2f);//创建AlphaAnimation的对象，起始透明度为1，最终透明度为0.2
		animation.setDuration(3000);						//动画时间3000毫秒
		imageViewanimation.setAnimation(animation);				//加入动画
		setContentView(imageViewanimation);
		contactService = new ContactsService(this);

		animation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Setup starts only after the whole fade has run, so the splash shows for at least
				// 3000 ms first.
				buildDialog(Start.this).show();
			}
		});	
	}

	private ProgressDialog buildDialog(Context context) {
		progressDialog = CommonUtil.commonProgressDialog(context, null, null,true);
		new Thread(new Runnable() {
			@Override
			public void run() {
				CommonUtil.checkIsFirstUse(Start.this);	//检查是否是第一次使用
				// This runs before addData, which saves the imported contacts through
				// ContactsService.
				contactService.delete();				//初始化通信记录数据
				//删除过期的缓存和支付信息
				ActivityControl.deleteCacheByOverTwoDays(Start.this,System.currentTimeMillis());
				ActivityControl.deletePayInfoByOverAHalf(Start.this,System.currentTimeMillis());
				addData();							//初始化通信记录
				// The message is sent as soon as addData returns. With more than 50 contacts, the
				// rest may still be importing on their own thread when the next screen opens.
				handler.sendEmptyMessage(0);
			}
		}).start();
		return progressDialog;
	}

	/*
	 * 若当前的api版本不小于5则添加一个动画的显示效果
	 */
	private void checkVersion(int versionID) {
		Intent intent = new Intent(Start.this,MainTabActivity.class);
		startActivity(intent);
		String version = android.os.Build.VERSION.SDK;	//得到当前的api
		CommonUtil.printOut("version: " + version);	
		// Build.VERSION.SDK holds the API level as a string and is parsed here; the zoom
		// transition is applied only from level 5 upward.
		if (Integer.valueOf(version) >= 5) {	//当api不小于5的时候才有动画效果
			overridePendingTransition(R.anim.zoomin,R.anim.zoomout);//动画实现界面的转换
		}
		finish();
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(connectionChangeListener);
		super.onDestroy();
	}
	/**
	 * 查询所有联系人
	 */
	private Cursor getCursor() {
		ContentResolver contentResolver = getContentResolver();
		Cursor resultCursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI,null, null, null, null);
		return resultCursor;
	}
	public void addData() {
		CommonUtil.printOut("------  Initialize communication record　 ------");
		Cursor cursor = getCursor();
		if (cursor != null) {
			count = cursor.getCount();
			// Larger address books are split: the first 50 rows are imported on this worker and
			// the rest on a new thread. For example, with 120 contacts, queryContactCursor(0, 50)
			// gives rows 1 to 50, and (50, 120) yields the remaining 70, because the second value
			// only caps the row count.
			if (count > 50) {
				cursor.close();
				Cursor firstCursor = queryContactCursor(0, 50);
				insertContacts(firstCursor);
				new Thread(new Runnable() {
					@Override
					public void run() {
						Cursor restCursor = queryContactCursor(50, count);
						insertContacts(restCursor);
					}
				}).start();
			} else {
				insertContacts(cursor);
			}
		}
	}
	private Cursor queryContactCursor(int begin, int to) {
		// The sort-order string carries SQLite's "LIMIT offset, count" form, so begin is the
		// offset and to is a row cap, not an end index.
		Cursor cursor = getContentResolver().query(
				ContactsContract.Contacts.CONTENT_URI, null, null, null,
				"_id" + " ASC " + "limit " + begin + " ," + to + ";");
		return cursor;
	}
	private void insertContacts(Cursor cursor) {
		while (cursor.moveToNext()) {
			String id = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup._ID));
			name = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
			ContentResolver contentResolver = getContentResolver();
			Cursor phoneCursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
					null,ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id,null,null);
			ContactsService contactService = new ContactsService(Start.this);
			while (phoneCursor.moveToNext()) {
				phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
				// Hyphens are stripped before saving, so 555-0100 becomes 5550100.
				phoneNumber = phoneNumber.replaceAll("-", "");
				// One record is saved per phone number, so a contact with two numbers is saved
				// twice under the same name; the third argument is always 0 here.
				contactService.save(new ContactsModel(name, phoneNumber, 0));
			}
			phoneCursor.close();
		}
		cursor.close();
	}
}
