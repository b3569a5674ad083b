/*
 * Replies on the main looper to each request's replyTo. The answer and ORDERS are static, so they
 * carry over between tests until reset is called.
 */
package securepay;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the secure-pay service app (a payment service, not rebuilt). It takes the merchant's
 * signed order string sent to its Messenger under "info" and answers under "result" with an unpaid
 * answer: resultStatus 6001, the user left the payment. Only a test's own call to
 * {@link #answerWith(String)} changes the answer. The orders it was handed are kept in
 * {@link #ORDERS}.
 */
public class SecurePayService extends Service {

	/** The package and action under which the phone finds the service. */
	public static final String PACKAGE = "com.alipay.android.app";
	public static final String ACTION = PACKAGE + ".SECURE_PAY";

	public static final String UNPAID = "resultStatus={6001};memo={支付未完成，用户中途取消};result={}";

	public static final List<String> ORDERS = new ArrayList<>();
	private static String answer = UNPAID;

	/** Sets the answer the service gives next (for a test). */
	public static void answerWith(String result) {
		answer = result;
	}

	/** Back to the unpaid answer, with no orders seen. */
	public static void reset() {
		answer = UNPAID;
		ORDERS.clear();
	}

	private final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message request) {
			ORDERS.add(request.getData().getString("info"));
			Message reply = Message.obtain();
			reply.setData(new Bundle());
			reply.getData().putString("result", answer);
			try {
				request.replyTo.send(reply);
			} catch (RemoteException e) {
				throw new IllegalStateException(e);
			}
		}
	});

	@Override
	public IBinder onBind(Intent intent) {
		return messenger.getBinder();
	}
}
