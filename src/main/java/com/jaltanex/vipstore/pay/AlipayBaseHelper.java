/*
 * Small UI and logging wrappers for the Alipay screens. showDialog's single confirm button has no
 * listener, so it only dismisses the dialog; showProgress returns the dialog it shows, and the
 * caller must dismiss it when the work ends.
 */
package com.jaltanex.vipstore.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

/**
 * 支付宝支付页面的公共方法
 */
public class AlipayBaseHelper {

	public static void log(String tag, String info) {
		Log.d(tag, info);
	}

	public static void showDialog(Activity context, String title, String message, int icon) {
		new AlertDialog.Builder(context).setIcon(icon).setTitle(title)
				.setMessage(message).setPositiveButton("确定", null).show();
	}

	public static ProgressDialog showProgress(Context context, CharSequence title,
			CharSequence message, boolean indeterminate) {
		return ProgressDialog.show(context, title, message, indeterminate);
	}
}
