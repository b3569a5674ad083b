/*
 * The answerPaid flag is static, so a test's setting stays for every later start until it is set
 * back.
 */
package com.unionpay.upomp.lthj.plugin.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the UnionPay payment plug-in's entry screen (a payment service, not rebuilt). It
 * takes the merchant's request ("xml") and answers unpaid: it closes without a result. Only a
 * test's own call to {@link #answerPaid(boolean)} makes it answer respCode "0000" through the
 * merchant action it was given.
 */
public class MainActivity extends Activity {

	private static boolean answerPaid;

	public static void answerPaid(boolean paid) {
		answerPaid = paid;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle request = getIntent().getExtras();
		if (answerPaid && request != null && request.getByteArray("xml") != null) {
			Intent answer = new Intent(request.getString("merchantPackageName"));
			answer.setPackage(getPackageName());
			answer.putExtra("xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><upomp><respCode>0000</respCode></upomp>".getBytes());
			startActivity(answer);
		}
		finish();
	}
}
