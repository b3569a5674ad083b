/*
 * Hands a signed order string to the secure payment service over a bound Messenger and reports its
 * one answer back. pay binds through the application context; on connection, a private
 * HandlerThread receives the reply, which is forwarded to the caller's handler as message what
 * with the result string as obj. After that single reply, or after a failed send, it unbinds and
 * stops the thread.
 */
package com.jaltanex.vipstore.pay;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

/**
 * 绑定安全支付服务，把签名后的订单交给它，服务的回答以Message(what, 回答)发给调用者的handler
 */
public class AlipaySecurePayer {

	/** 安全支付服务的action */
	public static final String ACTION_SECURE_PAY = AlipaySecureHelper.SERVICE_PACKAGE + ".SECURE_PAY";
	/** 请求与回答中订单串、结果串的键 */
	public static final String KEY_INFO = "info";
	public static final String KEY_RESULT = "result";

	public boolean pay(final String info, final Handler callback, final int what,
			final Activity activity) {
		final Context appContext = activity.getApplicationContext();
		ServiceConnection connection = new ServiceConnection() {
			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {
				final ServiceConnection self = this;
				final HandlerThread worker = new HandlerThread("AlipaySecurePayer");
				worker.start();
				Message request = Message.obtain();
				request.setData(new Bundle());
				request.getData().putString(KEY_INFO, info);
				// The reply Messenger lives on the worker thread's looper, so the service's answer
				// is handled off the caller's thread before being posted to callback.
				request.replyTo = new Messenger(new Handler(worker.getLooper()) {
					@Override
					public void handleMessage(Message msg) {
						callback.sendMessage(callback.obtainMessage(what,
								msg.getData().getString(KEY_RESULT)));
						appContext.unbindService(self);
						worker.quit();
					}
				});
				try {
					new Messenger(service).send(request);
				} catch (RemoteException e) {
					callback.sendMessage(callback.obtainMessage(what, e.toString()));
					appContext.unbindService(self);
					worker.quit();
				}
			}

			@Override
			public void onServiceDisconnected(ComponentName name) {
			}
		};
		Intent intent = new Intent(ACTION_SECURE_PAY);
		intent.setPackage(AlipaySecureHelper.SERVICE_PACKAGE);
		// A false return means the service could not be bound; in that case no message ever
		// reaches callback.
		return appContext.bindService(intent, connection, Context.BIND_AUTO_CREATE);
	}
}
