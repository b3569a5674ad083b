/*
 * Second step of password recovery. Once CommonUtil.checkPassword accepts the new password and its
 * confirmation, a worker thread calls ActivityControl.resetNewPassword with the code and meberID
 * extras and stores the reply map in param. The handler then closes the progress dialog and either
 * shows the reply's description or, on IOException, a generic CommonUtil dialog. A reply whose
 * statusCode is 1 leads on OK to RegisterVipStoreActivity; back always leads to
 * PressentVerificationActivity.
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

import com.jaltanex.vipstore.uicontrol.ActivityControl;
import com.jaltanex.vipstore.uicontrol.GroupControl;
import com.jaltanex.vipstore.utils.CommonUtil;

import java.io.IOException;
import java.util.HashMap;

/**
 * 
 * @Description 找回密码：验证码通过后设置新密码
 */
public class SetNewPasswordActivity extends Activity {

	private EditText newpassword;
	private EditText surenewpassword;
	private ProgressDialog dialog;
	/**
	 * Written on the worker thread before the message is sent and read by dealReturn on the UI
	 * thread after it arrives.
	 */
	private HashMap<String, String> param;

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Dismissed for every message, so both success and failure close the progress dialog
			// that was shown on submit.
			dialog.dismiss();
			switch (msg.what) {
			case 1:
				dealReturn();
				break;
			case -1:
				CommonUtil.commonDialog(getParent(), null, null, null, null);
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setnewpassword);
		newpassword = (EditText) findViewById(R.setNewPassword.newpassword);
		surenewpassword = (EditText) findViewById(R.setNewPassword.surenewpassword);
		// Built once on the parent group and reused for every submit.
		dialog = CommonUtil.commonProgressDialog(getParent(), null, null, true);

		listener(findViewById(R.setNewPassword.back));
		listener(findViewById(R.setNewPassword.sure));
	}

	@Override
	protected void onResume() {
		GroupControl.setJumpParam(this, CommonUtil.ScreenID.PRESSENT_VERIFICATION_ACTIVITY, getBackIntent());
		super.onResume();
	}

	private Intent getBackIntent() {
		Intent intent = new Intent(this, PressentVerificationActivity.class);
		// The incoming id is read under the key meberID and passed on under memberID.
		intent.putExtra("memberID", getIntent().getStringExtra("meberID"));
		return intent;
	}

	private void listener(View view) {
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.setNewPassword.back:
					GroupControl.backActivity(SetNewPasswordActivity.this,
							CommonUtil.ScreenID.PRESSENT_VERIFICATION_ACTIVITY, getBackIntent());
					break;
				case R.setNewPassword.sure:
					final String password = newpassword.getText().toString();
					// Nothing is sent unless CommonUtil.checkPassword accepts both entries;
					// password is final so the worker thread can read it.
					if (CommonUtil.checkPassword(getParent(), password,
							surenewpassword.getText().toString(), true)) {
						dialog.show();
						new Thread(new Runnable() {
							@Override
							public void run() {
								try {
									// Runs off the UI thread because it does network I/O; only
									// IOException is caught, and it is reported as -1.
									param = ActivityControl.resetNewPassword(getIntent().getStringExtra("code"),
											getIntent().getStringExtra("meberID"), password);
									handler.sendEmptyMessage(1);
								} catch (IOException e) {
									handler.sendEmptyMessage(-1);
								}
							}
						}).start();
					}
					break;
				}
			}
		});
	}

	/**
	 * statusCode为"1"时提示后转到登录页，否则只提示
	 */
	private void dealReturn() {
		// A null reply shows nothing further, because the handler has already dismissed the
		// progress dialog.
		if (param == null) {
			return;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(getParent());
		builder.setTitle("提示").setMessage(param.get("description"));
		if ("1".equals(param.get("statusCode"))) {
			builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface d, int which) {
					Intent intent = new Intent(SetNewPasswordActivity.this, RegisterVipStoreActivity.class);
					// flag 2 is what this page passes to RegisterVipStoreActivity after a
					// successful reset.
					intent.putExtra("flag", "2");
					GroupControl.jumpInActivity(SetNewPasswordActivity.this,
							CommonUtil.ScreenID.REGISTER_VIPSTORE_ACTIVITY, intent);
				}
			});
		} else {
			builder.setPositiveButton("确定", null);
		}
		builder.show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		}
		return true;
	}
}
