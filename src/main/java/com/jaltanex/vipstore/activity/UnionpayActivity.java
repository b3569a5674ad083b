/*
 * Starts a payment plugin activity with the order data from the "backinfo" extra, then reads the
 * plugin's reply when control comes back here. onCreate prepares the dialogs and the parser, then
 * startPay queues callPayPlugin onto the UI thread. callPayPlugin sets isPay and launches the
 * plugin with that data under "xml". When the plugin returns, onNewIntent stores the new intent's
 * extras in bundle, and onResume, which Android calls after onNewIntent, hands the "xml" bytes to
 * UnionpayHelper and shows a dialog for the outcome.
 */
package com.jaltanex.vipstore.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.jaltanex.vipstore.pay.UnionpayHelper;
import com.jaltanex.vipstore.pay.UnionpayParam;
import com.jaltanex.vipstore.utils.CommonUtil;

/**
 * 
 * @Descprition 银联支付入口页面
 */
public class UnionpayActivity extends Activity {

	/**
	 * Sent to the plugin as the "action_cmd" extra in callPayPlugin.
	 */
	public static final String CMD_PAY_PLUGIN = "cmd_pay_plugin"; // 调起支付
	public static final String CMD_USERS_PLUGIN = "cmd_user_plugin"; // 调起

	/**
	 * Becomes true only in callPayPlugin; it blocks a second launch and lets onResume tell a
	 * return from the plugin apart from the first resume.
	 */
	private boolean isPay = false;
	private byte[] data;
	/**
	 * Extras of the latest intent delivered through onNewIntent; null until the plugin sends one
	 * back.
	 */
	private Bundle bundle;

	private ProgressDialog dialog;
	private AlertDialog.Builder builder;
	private UnionpayHelper helper;

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		bundle = intent.getExtras();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (bundle != null) {
			byte[] xml = bundle.getByteArray("xml");
			CommonUtil.printOut("onResume: " + new String(xml));
			// Only a parsed code equal to "0000" brings up the success dialog; any other code, or
			// null, shows nothing and leaves the screen open.
			String code = helper.parseUnionpayData(xml);
			if (code != null && code.equals("0000")) {
				showAlertDialog("支付成功，请返回！");
			}
		} else {
			CommonUtil.printOut("bundle is null !");
			// With no reply bundle, a resume after the launch means the user came back without
			// finishing, so a not-finished notice is shown.
			if (isPay) {
				showAlertDialog("支付尚未完成！");
			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dialog = new ProgressDialog(this);
		dialog.setMessage("请稍候。。。");
		Intent intent = getIntent();
		if (intent != null) {
			data = intent.getByteArrayExtra("backinfo");
		}
		helper = new UnionpayHelper();
		buildAlertDialog();
		startPay();
	}

	/**
	 * The builder is shared by every alert, and its OK button both dismisses the alert and
	 * finishes the activity, so each alert shown ends this screen.
	 */
	private void buildAlertDialog() {
		builder = new AlertDialog.Builder(this);
		builder.setTitle("提示");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				UnionpayActivity.this.finish();
			}
		});
	}

	private void showAlertDialog(String message) {
		// Each call swaps the message on the shared builder and creates a new dialog from it.
		builder.setMessage(message);
		builder.show();
	}

	/**
	 * An open progress dialog is dismissed first, so the new message replaces the old one rather
	 * than stacking.
	 */
	private synchronized void showProgressDialog(String message) {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		dialog.setMessage(message);
		dialog.show();
	}

	private synchronized void hideProgressDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	private void startPay() {

		Message m = new Message();
		m.what = 1;
		m.obj = "正在提交支付请求。。。";
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The isPay check keeps the plugin from being launched a second time. The launch
				// waits on the UI thread until the first onResume has run.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (!isPay) {
							callPayPlugin(data);
						}
					}
				});
			}
		}).start();
	}

	private void callPayPlugin(byte[] data) {

		// Set before startActivity, so a later onResume or a second queued launch already sees the
		// plugin as started.
		isPay = true;

		System.out.println("start plugin ....");

		// The plugin is addressed by an explicit component: the package from
		// UnionpayParam.merchantPackage plus a fixed activity class.
		ComponentName com = new ComponentName(
				UnionpayParam.merchantPackage, // 商户包名
				"com.unionpay.upomp.lthj.plugin.ui.MainActivity");
		Intent intent = new Intent();
		intent.setComponent(com);
		intent.putExtra("action_cmd", CMD_PAY_PLUGIN);
		Bundle mBundle = new Bundle();

		// The order bytes go out under "xml", the same key onResume reads from the reply bundle.
		mBundle.putByteArray("xml", data);

		mBundle.putString("merchantPackageName",
				UnionpayParam.MERCHANT_ACTION);

		intent.putExtras(mBundle);
		CommonUtil.printOut("start plugin .... ");
		startActivity(intent);
	}

	/**
	 * what 1 shows the progress dialog with msg.obj as its text; what -1 hides it; other codes are
	 * ignored.
	 */
	private Handler dialogHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				showProgressDialog((String) msg.obj);
				break;
			case -1:
				hideProgressDialog();
				break;
			}
		}

	};

	/**
	 * Shows the progress dialog on any message, whatever its what.
	 */
	private Handler submitUnionpayHander = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			showProgressDialog("正在请求支付...");
		}

	};
	
}
