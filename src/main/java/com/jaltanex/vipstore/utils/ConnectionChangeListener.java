/*
 * Reacts to a broadcast by asking CommonUtil.isConnected for network state; when it returns 0,
 * shows an alert asking the user to check the network, and any other result does nothing.
 */
package com.jaltanex.vipstore.utils;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

public class ConnectionChangeListener extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {

		CommonUtil.printOut("connect change ........" + context);
		
		switch (CommonUtil.isConnected(context)) {
		case 0:
			AlertDialog.Builder dialog = new AlertDialog.Builder(context);
			dialog.setTitle("提示")
					.setMessage("请检查网络！")
					.setNegativeButton("确定",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {

								}
							});
			dialog.show();
			break;
		default:
			break;
		}
	}
}
