/*
 * Shows the member's red-packet amount and account balance. Each onResume registers the user
 * center as the back target and reads the member ID. If an ID is present, it fetches the account
 * data on a background thread and retries once on IOException. The worker stores the result in the
 * shared field param and posts what = 1 on success or -1 when both attempts failed; the handler
 * then updates the views on the main thread through dealData. With no member ID nothing is
 * fetched, and the two values keep whatever text they already had.
 */
package com.jaltanex.vipstore.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.jaltanex.vipstore.uicontrol.ActivityControl;
import com.jaltanex.vipstore.uicontrol.GroupControl;
import com.jaltanex.vipstore.utils.CommonUtil;

import java.io.IOException;
import java.util.HashMap;

/**
 * 账户信息
 * */
public class AccountMessageActivity extends Activity{

	private TextView back;
	// 会员红包
	private TextView memberRed;
	private String memberRedString;
	// 账户余额
	private TextView initCreditTrue;
	private String initCreditTrueString;
	// 会员编号
	private String memberID;
	
	// 返回的账户数据
	private HashMap<String, String> param;
	
	/**
	 * Runs on the thread that created it, so dealData may touch views. The -1 error dialog is
	 * raised through getParent(), the activity hosting this one.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				dealData();
				break;
			
			case -1:
				CommonUtil.commonDialog(getParent(), null, "读取数据失败，请检查网络", null, null);
				break;
			
			default:
				break;
			}
		};
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.accountmessage);
		
		back = (TextView) findViewById(R.accountMessage.back);
		memberRed = (TextView) findViewById(R.accountMessage.memberRed);
		initCreditTrue = (TextView) findViewById(R.accountMessage.initCreditTrue);
		
		back.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent intent = new Intent(AccountMessageActivity.this,UserCenterActivity.class);
				GroupControl.backActivity(AccountMessageActivity.this, "userCenterActivity", intent);
			}
		});
	}
	
	// 返回键不在此处理，其余按键均拦截
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return keyCode != KeyEvent.KEYCODE_BACK;
	}
	
	/**
	 * 对返回来的数据进行处理
	 * */
	private void dealData() {
		// 返回数据不为空
		if(param != null)
		{
			// 当参数小于1时
			if(param.size() < 1)
			{
				// Reached only when param is non-null; a null result leaves both views unchanged.
				// An empty map means no account data, so both amounts show 0.00.
				memberRed.setText("0.00");
				initCreditTrue.setText("0.00");
			}
			else
			{
				memberRedString = param.get("MemberRed");
				initCreditTrueString = param.get("InitCreditTrue");
				// Each key falls back to 0.00 on its own when missing or empty; for example, a map
				// holding only "MemberRed" = "5.00" shows 5.00 and 0.00.
				if(memberRedString == null || "".equals(memberRedString))
				{
					memberRedString = "0.00";
				}
				if(initCreditTrueString == null || "".equals(initCreditTrueString))
				{
					initCreditTrueString = "0.00";
				}
				memberRed.setText(memberRedString);
				initCreditTrue.setText(initCreditTrueString);
			}
		}
	}
	
	@Override
	protected void onResume() {
		
		Intent reIntent = new Intent(this, UserCenterActivity.class);
		GroupControl.setJumpParam(this,"userCenterActivity",
				reIntent);
		
		memberID = ActivityControl.getMemberID(this);
		if(memberID != null)
		{
			new Thread(new Runnable() {
				
				public void run() {
					try 
					{
						// param is written on the worker thread and read by dealData only after
						// the what = 1 message arrives.
						param = ActivityControl.getAccountInformation(memberID);
						handler.sendEmptyMessage(1);
					} 
					catch (IOException e) 
					{
						// 失败时重试一次
						try {
							// There is only one retry. A second IOException reports -1, and param
							// keeps whatever value it held before.
							param = ActivityControl.getAccountInformation(memberID);
							handler.sendEmptyMessage(1);
						} catch (IOException e1) {
							handler.sendEmptyMessage(-1);
						}
					}
					
				}
			}).start();
		}
		super.onResume();
	}

}
