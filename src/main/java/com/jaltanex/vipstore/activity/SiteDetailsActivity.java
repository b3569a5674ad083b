/*
 * Shows one site message, fetched on a worker thread by the noteID extra, and deletes it after the
 * user confirms. The handler maps results to codes: 1 and -1 for loading, 2 and -2 for deletion. A
 * deletion reply shows its description in a non-cancelable dialog whose OK returns to
 * SiteInformationActivity, the same target used by cancel and by the group's back handling.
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
import android.widget.TextView;

import com.jaltanex.vipstore.model.SiteDetailsModel;
import com.jaltanex.vipstore.uicontrol.ActivityControl;
import com.jaltanex.vipstore.uicontrol.GroupControl;
import com.jaltanex.vipstore.utils.CommonUtil;

import java.io.IOException;
import java.util.HashMap;

/**
 * 站内信详情：显示发信人与内容，可删除该站内信
 */
public class SiteDetailsActivity extends Activity {

	private String noteID;
	private TextView details;
	/**
	 * model and param are written by worker threads before their messages are sent, and are read
	 * only in the handler.
	 */
	private SiteDetailsModel model;
	private HashMap<String, String> param;

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case -1:
				details.setText("读取数据失败，请检查网络");
				break;
			case 1:
				// Shows the sender name, a blank line, then the message content.
				details.setText(model.getnote_from_member_name() + "\n\n" + model.getnote_content());
				break;
			case 2:
				new AlertDialog.Builder(getParent()).setTitle("提示")
						.setMessage(param.get("description"))
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								backToList();
							}
						}).setCancelable(false).create().show();
				break;
			case -2:
				// A network failure during deletion shows CommonUtil.commonDialog with no text of
				// its own and stays on this page.
				CommonUtil.commonDialog(getParent(), null, null, null, null);
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sitedetails);
		noteID = getIntent().getStringExtra("noteID");
		details = (TextView) findViewById(R.siteDetails.details);
		Button cancel = (Button) findViewById(R.siteDetails.cnacel);
		Button delete = (Button) findViewById(R.siteDetails.delete);

		// Loading starts in onCreate, so it runs once each time the page is created.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					model = ActivityControl.getSiteDetails(noteID);
					handler.sendEmptyMessage(1);
				} catch (IOException e) {
					handler.sendEmptyMessage(-1);
				}
			}
		}).start();

		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				backToList();
			}
		});
		delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new AlertDialog.Builder(getParent()).setTitle("删除").setMessage("确定删除此条信息？")
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Deletion starts only from the confirm dialog's OK; 取消 just
								// closes it.
								deleteSite();
							}
						}).setNegativeButton("取消", null).create().show();
			}
		});
	}

	private void deleteSite() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					param = ActivityControl.deleteSite(noteID);
					handler.sendEmptyMessage(2);
				} catch (IOException e) {
					handler.sendEmptyMessage(-2);
				}
			}
		}).start();
	}

	private void backToList() {
		GroupControl.backActivity(this, CommonUtil.ScreenID.SITE_INFORMATION_ACTIVITY,
				new Intent(this, SiteInformationActivity.class));
	}

	@Override
	protected void onResume() {
		GroupControl.setJumpParam(this, CommonUtil.ScreenID.SITE_INFORMATION_ACTIVITY,
				new Intent(this, SiteInformationActivity.class));
		super.onResume();
	}

	//捕捉返回键返回上一页面
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		}
		return true;
	}
}
