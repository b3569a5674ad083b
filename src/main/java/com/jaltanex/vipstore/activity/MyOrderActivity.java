/*
 * Lists the member's orders. On each onResume it registers the UserCenterActivity return intent
 * and, unless the noOrder preference is 1, fetches the orders on a worker thread that posts 2 or
 * -1 to handler. handler hides the progress bar and then either fills the list or shows an error.
 * noOrder is set to 1 when the user leaves through the empty-orders dialog and reset to 0 on
 * create and whenever orders load, so coming back after that dialog skips the fetch.
 */
package com.jaltanex.vipstore.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.jaltanex.vipstore.adapter.MyorderAdapter;
import com.jaltanex.vipstore.model.MyOrderModel;
import com.jaltanex.vipstore.uicontrol.ActivityControl;
import com.jaltanex.vipstore.uicontrol.GroupControl;
import com.jaltanex.vipstore.utils.CommonUtil;
import com.jaltanex.vipstore.utils.SharePreferenceUtil;

import java.io.IOException;
import java.util.List;

public class MyOrderActivity extends Activity {

	private ListView order;

	private Button cancel;

	private List<MyOrderModel> models;

	private String memberID, comeFrom;

	private ProgressBar progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myorder);
		// Clearing the flag here makes the first onResume fetch orders.
		SharePreferenceUtil.setShareIntValue(getParent(), "noOrder", 0);
		memberID = ActivityControl.getMemberID(MyOrderActivity.this);
		comeFrom = getIntent().getStringExtra("ComeFrom");
		order = (ListView) findViewById(R.myOrder.order);
		order.setCacheColorHint(0);
		cancel = (Button) findViewById(R.myOrder.cancel);
		progressBar = (ProgressBar) findViewById(R.myOrder.progressBar);
		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 返回按钮，设置跳转activity的参数
				GroupControl.backActivity(MyOrderActivity.this,
						"userCenterActivity", new Intent(MyOrderActivity.this,
								UserCenterActivity.class));
			}
		});
	}

	/**
	 * Runs on the main thread; 2 means models has been assigned, -1 means both attempts failed.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 2:
				progressBar.setVisibility(View.GONE);
				getData();
				break;
			case -1:
				progressBar.setVisibility(View.GONE);
				CommonUtil.commonDialog(getParent(), null, "读取数据失败，请检查网络", null, null);
				break;
			}
		}
	};

	/**
	 * A null or empty list shows the empty-orders dialog instead of an adapter.
	 */
	private void getData() {
		if (models != null && models.size() > 0) {
			SharePreferenceUtil.setShareIntValue(getParent(), "noOrder", 0);
			MyorderAdapter adapter = new MyorderAdapter(MyOrderActivity.this,
					getParent(), models, comeFrom);
			order.setAdapter(adapter);
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(getParent());
			builder.setTitle("提示").setMessage("您还没有订单记录信息")
					.setPositiveButton("继续购物", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Sets the flag before switching to the tabVIPStore tab.
							SharePreferenceUtil.setShareIntValue(getParent(),
									"noOrder", 1);
							GroupControl.setCheckedRadio("tabVIPStore");
						}
					});
			builder.show();
		}
	}

	@Override
	protected void onResume() {
		// 将传递的参数设置到跳转activity
		GroupControl.setJumpParam(this, "userCenterActivity", new Intent(this, UserCenterActivity.class));
		progressBar.setVisibility(View.VISIBLE);
		if (SharePreferenceUtil.getShareIntValue(MyOrderActivity.this,
				"noOrder", 0) != 1) {
			new Thread(new Runnable() {

				@Override
				public void run() {
					try {
						// Waits 200 ms before the first attempt; an interrupt ends the thread
						// without posting any message.
						Thread.sleep(200);
						models = ActivityControl.getMyOrder(memberID);
						handler.sendEmptyMessage(2);
					} catch (IOException ie) {
						// retry once after a failed load
						try {
							models = ActivityControl.getMyOrder(memberID);
							handler.sendEmptyMessage(2);
						} catch (IOException e) {
							CommonUtil.printException(e);
							handler.sendEmptyMessage(-1);
						}
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}).start();
		}
		super.onResume();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return keyCode != KeyEvent.KEYCODE_BACK;
	}
}
