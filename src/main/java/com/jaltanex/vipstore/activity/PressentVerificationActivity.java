/*
 * Checks a verification code during password recovery. The member types the code, and send posts
 * it with the member ID from the launching intent to ActivityControl.submitCode on a worker
 * thread. The handler dismisses the shared progress dialog and calls dealReturn on success or
 * shows an error dialog on IOException. dealReturn either moves on to SetNewPasswordActivity or
 * offers to retry or go back to SendMessageActivity.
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
 * 现在验证
 */
public class PressentVerificationActivity extends Activity {
	
	private ProgressDialog dialog;
	
	private TextView back;
	
	private TextView send;
	
	private EditText number;
	
	private HashMap<String, String> param;
	
	/**
	 * Bound to the main thread because it is created during construction. Every message dismisses
	 * the progress dialog that was shown before the request started.
	 */
	private Handler handler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			dialog.dismiss();
			switch (msg.what) {
			case 1:
				dealReturn();
				break;
				
			case -1:
				CommonUtil.commonDialog(PressentVerificationActivity.this.getParent(), null, null, null, null);
				break;
			}
		}
		
	};
	
	
	@Override
	protected void onResume() {
		Intent jumpIntent = new Intent(this,SendMessageActivity.class);
		// Registers a SendMessageActivity intent with GroupControl under "sendmessageActivity" on
		// each resume.
		GroupControl.setJumpParam(this, "sendmessageActivity",jumpIntent);
		super.onResume();
	}



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pressentverification);
		back = (TextView) findViewById(R.pressentVerification.back);
		send = (TextView) findViewById(R.pressentVerification.send);
		number = (EditText) findViewById(R.pressentVerification.number);
		// Created once and reused for every send. Built on the parent activity, like the other
		// dialogs here.
		dialog = CommonUtil.commonProgressDialog(PressentVerificationActivity.this.getParent(), null, null, true);
		
		listener(back);
		listener(send);
	}
	
	
	
	public void listener(View view) {
		view.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Back returns to SendMessageActivity. Send validates the input and submits the
				// code.
				switch (v.getId()) {
				case R.pressentVerification.back:
					Intent intent = new Intent(PressentVerificationActivity.this,SendMessageActivity.class);
					GroupControl.backActivity(PressentVerificationActivity.this, "sendmessageActivity", intent);
					break;
					
				case R.pressentVerification.send:
					String getCode = number.getText().toString();
					// An empty code shows a prompt instead of making a request.
					if (!getCode.equals("") && getCode != null) {
						// The member ID comes from the intent that started this activity. Both
						// values are copied into finals for use by the worker.
						final String meberID = getIntent().getStringExtra("memberID");
						final String code = getCode;
						dialog.show();
						
						// The request runs on a worker thread. The result goes through the
						// handler, which dismisses the progress dialog.
						new Thread(new Runnable() {
							@Override
							public void run() {
								try {
									// Stores the server's reply map in param before signalling the
									// handler with 1.
									param = ActivityControl.submitCode(code,meberID);
									handler.sendEmptyMessage(1);
								} catch (IOException e) {
									handler.sendEmptyMessage(-1);
								}
							}
						}).start();
					} else {
						CommonUtil.commonDialog(PressentVerificationActivity.this.getParent(), "提示", "请输入验证码！", "确定", null);
					}
					break;
				}
			
			}
		});
	}
	
	
	
	private void dealReturn() {
		if (param != null) {
			// statusCode and description are read from the reply, and description is shown
			// whatever the outcome.
			String statusCode = param.get("statusCode");
			String description = param.get("description");
			// statusCode "1" means the code was accepted. Any other value offers a retry or a
			// return.
			if (statusCode.equals("1")) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this.getParent());
				builder.setTitle("提示").setMessage(description).setPositiveButton("确定", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent sendIntent = new Intent(PressentVerificationActivity.this,SetNewPasswordActivity.class);
						// Passes the server's "memberid" and "code" values under the keys
						// "meberID" and "code", and moves forward under
						// "pressentverificationActivity".
						sendIntent.putExtra("meberID", param.get("memberid"));
						sendIntent.putExtra("code", param.get("code"));
						GroupControl.jumpInActivity(PressentVerificationActivity.this, "pressentverificationActivity", sendIntent);
					}
				}).create().show();
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(this.getParent());
				builder.setTitle("提示").setMessage(description).setPositiveButton("重新输入", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Retry only closes the dialog, so the entered code stays in the field for
						// editing.
						dialog.dismiss();
						
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Cancel goes back to the send-message screen, as the back button does.
						Intent intent = new Intent(PressentVerificationActivity.this, SendMessageActivity.class);
						GroupControl.backActivity(PressentVerificationActivity.this, "sendmessageActivity", intent);
					}
				}).create().show();
			}
		}
	}
	
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is passed on as unhandled, and all other keys are consumed here.
		if (keyCode == KeyEvent.KEYCODE_BACK)
			return false ;
		return true;
	}

}
