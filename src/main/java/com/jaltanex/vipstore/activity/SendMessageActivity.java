/*
 * Asks for a phone number and sends it with ActivityControl.sendPhoneNum on a worker thread. The
 * handler, on the UI thread, dismisses the progress dialog and then either shows CommonUtil's
 * default dialog after an IOException or hands the returned map to dealReturn. A "statusCode" of
 * "1" leads, once the user confirms, to PressentVerificationActivity with the map's "memberid",
 * while any other code shows the map's "description". The back button and the resume hook both
 * point GroupControl at RegisterVipStoreActivity under "registervipstoreActivity".
 */
package com.jaltanex.vipstore.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jaltanex.vipstore.uicontrol.ActivityControl;
import com.jaltanex.vipstore.uicontrol.GroupControl;
import com.jaltanex.vipstore.utils.CommonUtil;

import java.io.IOException;
import java.util.HashMap;

/**
 * 发送验证短信Activity
 */
public class SendMessageActivity extends Activity
{
	private TextView send;
	private TextView back;
	private EditText number;
	private ProgressDialog dialog;
	private String phoneNumber;
	/**
	 * Written by the worker thread and read on the UI thread by dealReturn and by the confirmation
	 * button's click handler after message 1.
	 */
	private HashMap<String, String> param;
	private String statusCode;
	private String description;

	/**
	 * Code 1 arrives after sendPhoneNum returns, even with a null map, and code -1 arrives after
	 * an IOException; the progress dialog is dismissed first in both cases.
	 */
	private Handler handler = new Handler()
	{
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			dialog.dismiss();
			switch (msg.what)
			{
				case -1:
					CommonUtil
							.commonDialog(getParent(), null, null, null, null);
					break;
				case 1:
					dealReturn();
					break;
			}
		}
	};

	@Override
	protected void onResume()
	{
		GroupControl.setJumpParam(this, "registervipstoreActivity", new Intent(
				this, RegisterVipStoreActivity.class));
		super.onResume();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sendmessage);

		send = (TextView) findViewById(R.sendMessage.send);
		number = (EditText) findViewById(R.sendMessage.number);
		back = (TextView) findViewById(R.sendMessage.back);
		dialog = CommonUtil
				.commonProgressDialog(getParent(), null, null, true);

		listener(send);
		listener(back);
	}

	public void listener(View view)
	{
		view.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				switch (v.getId())
				{
					case R.sendMessage.back:
						Intent intent = new Intent(SendMessageActivity.this,
								RegisterVipStoreActivity.class);
						GroupControl.backActivity(SendMessageActivity.this,
								"registervipstoreActivity", intent);
						break;
					case R.sendMessage.send:
						sendNetParam();
						break;
				}
			}
		});
	}

	/**
	 * The request runs on a worker thread. The outcome is routed through the handler, so the
	 * dialog is dismissed before dealReturn runs.
	 */
	private void sendNetParam()
	{
		phoneNumber = number.getText().toString();
		// An empty number shows a prompt and sends nothing, so the progress dialog never appears.
		if (phoneNumber == null || phoneNumber.equals(""))
		{
			CommonUtil.commonDialog(getParent(), "提示", "请输入手机号码！", "确定", null);
		} else
		{
			dialog.show();
			new Thread(new Runnable()
			{
				@Override
				public void run()
				{
					try
					{
						param = ActivityControl.sendPhoneNum(phoneNumber);
						// Sent whether or not the map is null; dealReturn then shows nothing for a
						// null map.
						handler.sendEmptyMessage(1);
					} catch (IOException e)
					{
						handler.sendEmptyMessage(-1);
					}
				}
			}).start();
		}
	}

	private void dealReturn()
	{
		if (param != null)
		{
			statusCode = param.get("statusCode");
			description = param.get("description");
			// Only "1" continues to verification; for example, "0" shows the description in a
			// plain dialog instead.
			if (statusCode.equals("1"))
			{
				new AlertDialog.Builder(getParent())
						.setTitle("提示")
						.setMessage(description)
						.setPositiveButton("确定",
								new DialogInterface.OnClickListener()
								{
									@Override
									public void onClick(DialogInterface dialog,
											int which)
									{
										Intent intent1 = new Intent(
												SendMessageActivity.this,
												PressentVerificationActivity.class);
										// The response key is the lowercase "memberid", while the
										// extra passed on is named "memberID".
										intent1.putExtra("memberID",
												param.get("memberid"));
										GroupControl.jumpInActivity(
												SendMessageActivity.this,
												"pressentverificationActivity",
												intent1);
									}
								}).create().show();
			} else
			{
				CommonUtil.commonDialog(getParent(), "提示",
						param.get("description"), "确定", null);
			}
		}
	}

	/**
	 * Returning false for back lets the key pass on instead of being handled here; any other key
	 * is reported as consumed.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			return false;
		}
		return true;
	}
}
