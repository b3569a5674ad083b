/*
 * Shows the signed-in member's site messages in a list. onResume resets the loading views, reads
 * the member ID and, when there is one, fetches the messages on a worker thread. The worker
 * reports the outcome as a code to the main-thread handler, which builds the adapter (1), shows
 * the empty-state text (0) or shows the error view (-1). Both the cancel button and the
 * GroupControl jump target lead back to UserCenterActivity.
 */
package com.jaltanex.vipstore.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jaltanex.vipstore.adapter.SiteInformationAdapter;
import com.jaltanex.vipstore.model.SiteModel;
import com.jaltanex.vipstore.uicontrol.ActivityControl;
import com.jaltanex.vipstore.uicontrol.GroupControl;

import java.io.IOException;
import java.util.ArrayList;

public class SiteInformationActivity extends Activity {

	private ListView listView ;
	private Button cancel;
	private TextView readError ;
	private ProgressBar progressBar ;
	private SiteInformationAdapter adapter;

	private ArrayList<SiteModel> models;
	private String memberID;
	/**
	 * The handler is created on the main thread, so handleMessage runs there and may touch views.
	 * The worker assigns models before posting the message, so case 1 sees the fetched list.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case -1:
				progressBar.setVisibility(View.GONE);
				readError.setVisibility(View.VISIBLE);
				break;
			case 0:
				progressBar.setVisibility(View.GONE);
				readError.setVisibility(View.VISIBLE);
				readError.setText("当前没有站内信");
				break;
			case 1:
				addData();
				listView.setVisibility(View.VISIBLE);
				progressBar.setVisibility(View.GONE);
				readError.setVisibility(View.GONE);
				break;

			default:
				break;
			}
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.siteinformation);
		listView = (ListView) findViewById(R.siteInformation.listView);
		listView.setCacheColorHint(0);//去除背景色
		cancel = (Button) findViewById(R.siteInformation.cnacel);
		progressBar = (ProgressBar) findViewById(R.siteInformation.progressBar);
		readError = (TextView) findViewById(R.siteInformation.readError);

		listener(cancel);
	}
	private void listener(View view) {
		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.siteInformation.cnacel:
					GroupControl.backActivity(SiteInformationActivity.this,"userCenterActivity" , new Intent(SiteInformationActivity.this, UserCenterActivity.class));
					break;

				default:
					break;
				}

			}
		});
	}

	@Override
	protected void onResume() {
		// This is set again on every resume so the group's back target matches the cancel button.
		GroupControl.setJumpParam(SiteInformationActivity.this,"userCenterActivity" , new Intent(SiteInformationActivity.this, UserCenterActivity.class));
		progressBar.setVisibility(View.VISIBLE);
		readError.setVisibility(View.GONE);
		memberID = ActivityControl.getMemberID(this);
		// With no member ID nothing is fetched, and the progress bar stays visible.
		if (memberID != null) {
			new Thread(new Runnable() {	
				@Override
				public void run() {
					try {
						// An IOException from the first getSite call triggers one more attempt.
						// Only a second IOException reaches the outer catch and sends -1. A null
						// list sends no message, which leaves the progress bar shown.
						try {
							models = ActivityControl.getSite(memberID);
							if (models != null && models.size() > 0) {
								handler.sendEmptyMessage(1);
							} else if (models != null && models.size() == 0) {
								handler.sendEmptyMessage(0);
							}
						} catch (IOException e) {
							models = ActivityControl.getSite(memberID);
							if (models != null && models.size() > 0) {
								handler.sendEmptyMessage(1);
							} else if (models != null && models.size() == 0) {
								handler.sendEmptyMessage(0);
							}
						}
					} catch (IOException e) {
						handler.sendEmptyMessage(-1);
					}
				}
			}).start();
		}
		super.onResume();
	}

	private void addData() {
		// This runs on the main thread from case 1. getParent() passes the parent activity along
		// with this one.
		adapter = new SiteInformationAdapter(SiteInformationActivity.this, getParent(),models);
		listView.setAdapter(adapter);
	}

	//捕捉返回键返回上一页面
	public boolean onKeyDown(int keyCode, KeyEvent event) { 
		// Returning false leaves Back unconsumed, so it goes on to default handling. Every other
		// key returns true and is swallowed here.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			return false;
		}
		return true; 
	}
}
