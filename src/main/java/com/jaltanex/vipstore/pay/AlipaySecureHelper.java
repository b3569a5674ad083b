/*
 * Checks whether the secure payment service package is installed before paying.
 * checkSecureServiceApk asks the package manager; when the package is missing, it shows a dialog
 * offering the store page for it and returns false at once, without waiting for the user's choice,
 * so the caller must stop the payment on false.
 */
package com.jaltanex.vipstore.pay;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.jaltanex.vipstore.activity.R;

/**
 * 检测手机是否安装了安全支付服务，未安装时提示安装
 */
public class AlipaySecureHelper {

	/** 安全支付服务的包名 */
	public static final String SERVICE_PACKAGE = "com.alipay.android.app";

	private Context context;

	public AlipaySecureHelper(Context context) {
		this.context = context;
	}

	public boolean checkSecureServiceApk() {
		try {
			context.getPackageManager().getPackageInfo(SERVICE_PACKAGE, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			new AlertDialog.Builder(context)
					.setTitle(R.string.confirmInstallHint)
					.setMessage(R.string.confirmInstall)
					.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							context.startActivity(new Intent(Intent.ACTION_VIEW,
									Uri.parse("market://details?id=" + SERVICE_PACKAGE)));
						}
					}).setNegativeButton("取消", null).show();
			return false;
		}
	}
}
