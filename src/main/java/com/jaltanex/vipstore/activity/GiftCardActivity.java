/*
 * Lets the member enter a recharge card number and password, shows a balance passed in by the
 * caller, and goes back to the order information screen afterwards. onCreate writes giftCardPrice
 * from the launching intent into the balance text and builds one progress dialog that every
 * submission reuses. It checks that both fields are filled before calling rechargeMoney.
 * rechargeMoney calls the server on a background thread and posts a Message whose what is 1 or -1
 * and whose obj holds the text to show. Handler closes the progress dialog, then shows that text
 * with an OK that goes back, or shows an error dialog.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jaltanex.vipstore.uicontrol.ActivityControl;
import com.jaltanex.vipstore.uicontrol.GroupControl;
import com.jaltanex.vipstore.utils.CommonUtil;

import java.io.IOException;
import java.util.HashMap;

/**
 * @Description: 充值卡 界面
 */
public class GiftCardActivity extends Activity {

	private EditText number, password;// 充值卡卡号和密码
	/**
	 * Shown as the balance only when no intent is present; otherwise the intent's giftCardPrice
	 * extra replaces it.
	 */
	private String giftCardPrice = "0.00";
	private TextView money;// 充值卡余额
	private Button back;
	private Button rechargeMoney;// 充值

	private Intent intent;
	private ProgressDialog dialog;
	private HashMap<String, String> param;
	private String memberID;

	@Override
	protected void onResume() {
		// 设置返回上一层界面 参数
		GroupControl.setJumpParam(this, "orderInformationActivity", new Intent(
				GiftCardActivity.this, OrderInformationActivity.class));
		super.onResume();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 获取会员号
		memberID = ActivityControl.getMemberID(GiftCardActivity.this);

		setContentView(R.layout.gift_card);

		// One ProgressDialog on the parent's window is reused for every recharge: rechargeMoney
		// shows it and handler dismisses it.
		dialog = new ProgressDialog(getParent());
		dialog.setMessage("请稍候...");

		// 接收intent
		intent = getIntent();
		if (intent != null) {
			giftCardPrice = intent.getStringExtra("giftCardPrice");
		}

		money = (TextView) findViewById(R.giftCard.cardMoney);
		number = (EditText) findViewById(R.giftCard.number);
		password = (EditText) findViewById(R.giftCard.password);
		back = (Button) findViewById(R.giftCard.back);
		rechargeMoney = (Button) findViewById(R.giftCard.rechargeMoney);

		money.setText(giftCardPrice);

		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				back();
			}
		});

		rechargeMoney.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String numberStr = number.getText().toString();
				String passwordStr = password.getText().toString();

				// The number is checked before the password, so with both empty only the
				// card-number prompt appears. Input made only of spaces counts as filled.
				if (numberStr.equals("")) {
					CommonUtil.commonDialog(getParent(), null, "请输入卡号！", null,
							null);
				} else if (passwordStr.equals("")) {
					CommonUtil.commonDialog(getParent(), null, "请输入密码！", null,
							null);
				} else {
					// The parameters of rechargeMoney shadow the number and password fields, so
					// the worker uses these strings, not the views.
					rechargeMoney(number.getText().toString(), password
							.getText().toString());
				}
			}

		});
	}

	/**
	 * @Description: 处理充值结果
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			dialog.dismiss();

			// Runs on the UI thread because the handler was created by the field initializer, so
			// it can build dialogs here.
			switch (msg.what) {
			// 服务器返回数据
			case 1:
				new AlertDialog.Builder(getParent()).setTitle("提示")
						.setMessage((String) msg.obj)
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								back();
							}
						}).create().show();
				break;
			// obj is the timeout text after an IOException, or null when no reply came back.
			case -1:
				CommonUtil.commonDialog(getParent(), null, (String) msg.obj,
						null, null);
			}
		}
	};

	// 充值
	private void rechargeMoney(final String number, final String password) {
		dialog.show();

		new Thread(new Runnable() {
			@Override
			public void run() {
				// A new Message is made for each request; both paths set what, and obj where there
				// is text, before sending.
				Message m = new Message();

				try {
					// The current time in milliseconds is sent along with the member ID, card
					// number and password.
					param = ActivityControl.activeGiftCard(memberID, number,
							password, System.currentTimeMillis());
					// No result is posted as -1, which shows the general failure text.
					m.what = -1;
					if (param != null) {
						m.what = 1;
						m.obj = param.get("message");
					}
					handler.sendMessage(m);
				} catch (IOException e) {
					m.what = -1;
					m.obj = "请求超时，请重试！";
					handler.sendMessage(m);
				}
			}
		}).start();
	}

	// 返回订单信息页面
	private void back() {
		// Shared by the back button and the OK of the result dialog.
		GroupControl.backActivity(GiftCardActivity.this,
				"orderInformationActivity", new Intent(GiftCardActivity.this,
						OrderInformationActivity.class));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 返回键不在此处理，其余按键均拦截
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back is left unconsumed for other handling, and every other key is swallowed.
			return false;
		} else {
			return true;
		}
	}

}
