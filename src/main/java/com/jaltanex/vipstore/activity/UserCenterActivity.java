/*
 * Member hub that shows the nickname and the shopping bag count and links to the order, user,
 * account and site screens, plus sign-out. On each resume it clears the group jump params, hides
 * the keyboard and shows any stored nickname. It then calls addData, which fetches the center info
 * on a worker thread. The reply map reaches the handler as msg.obj under what 1, and the handler
 * fills in the labels. It also saves a fetched user name when no nickname was stored.
 */
package com.jaltanex.vipstore.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaltanex.vipstore.uicontrol.ActivityControl;
import com.jaltanex.vipstore.uicontrol.GroupControl;
import com.jaltanex.vipstore.utils.CommonUtil;

import java.io.IOException;
import java.util.HashMap;

public class UserCenterActivity extends Activity {

	private TextView name;
	private TextView shopBag;

	private Button sign;

	private RelativeLayout order, user, account, site;

	private String nickName, memberID;

	private HashMap<String, String> param;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.usercenter);

		name = (TextView) findViewById(R.userCenter.name);
		shopBag = (TextView) findViewById(R.userCenter.shopBag);
		sign = (Button) findViewById(R.userCenter.sign);
		order = (RelativeLayout) findViewById(R.userCenter.order);
		user = (RelativeLayout) findViewById(R.userCenter.user);
		account = (RelativeLayout) findViewById(R.userCenter.account);
		site = (RelativeLayout) findViewById(R.userCenter.site);
		listener(order);
		listener(user);
		listener(account);
		listener(site);
		listener(sign);
	}

	private void listener(View view) {
		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				switch (v.getId()) {

				// Sign-out goes back to AccountInformationActivity under "accountmessageActivity",
				// broadcasts a shop bag refresh and then deletes the stored user.
				case R.userCenter.sign:
					GroupControl.backActivity(
							UserCenterActivity.this,
							"accountmessageActivity",
							new Intent(UserCenterActivity.this,
									AccountInformationActivity.class));
					sendBroadcast(new Intent("com.jaltanex.vipstore.RefreshShopBagNum"));
					ActivityControl.deleteUser(UserCenterActivity.this);
					break;

				case R.userCenter.order:
					Intent intent = new Intent(UserCenterActivity.this,
							MyOrderActivity.class);
					// The "ComeFrom" extra tells MyOrderActivity that it was opened from this
					// screen.
					intent.putExtra("ComeFrom", "userCenterActivity");
					GroupControl.jumpInActivity(UserCenterActivity.this,
							"myOrderActivity", intent);
					break;

				case R.userCenter.user:
					GroupControl.jumpInActivity(UserCenterActivity.this,
							"userInformationActivity", new Intent(
									UserCenterActivity.this,
									UserInformationActivity.class));
					break;

				case R.userCenter.account:
					// This key is the same one sign-out uses, but here it opens
					// AccountMessageActivity.
					GroupControl.jumpInActivity(UserCenterActivity.this,
							"accountmessageActivity",
							new Intent(UserCenterActivity.this,
									AccountMessageActivity.class));
					break;

				case R.userCenter.site:
					GroupControl.jumpInActivity(UserCenterActivity.this,
							"siteInformationActivity",
							new Intent(UserCenterActivity.this,
									SiteInformationActivity.class));
					break;

				default:
					break;
				}

			}
		});
	}

	private void addData() {
		memberID = ActivityControl.getMemberID(this);
		// With no member ID no fetch starts, and the labels keep whatever they last showed.
		if (memberID != null) {
			Runnable r = new Runnable() {
				@Override
				public void run() {
					try {
						param = ActivityControl.getUserCenterInfo(memberID);
						// A null reply sends no message, so the labels stay unchanged.
						if (param != null) {
							handler.sendMessage(handler.obtainMessage(1, param));
						}
					} catch (IOException e) {
						// An IOException gets exactly one retry; if that also fails, the error is
						// only logged and no message is sent.
						try {
							param = ActivityControl.getUserCenterInfo(memberID);
							if (param != null) {
								handler.sendMessage(handler.obtainMessage(1, param));
							}
						} catch (IOException e1) {
							CommonUtil.printOut(e1);
						}
					}
				}
			};
			Thread t = new Thread(r);
			t.start();
		}
	}

	@Override
	protected void onResume() {
		// Clearing the jump params on each resume treats this screen as the root of the
		// navigation.
		GroupControl.clearJumpParam();
		GroupControl.hiddenInputMethod(this);
		nickName = ActivityControl.getNickName(this);
		// A stored nickname is shown at once, before the fetch finishes.
		if (nickName != null && !"".equals(nickName)) {
			name.setText(nickName);
		}
		addData();
		super.onResume();
	}

	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// The reply travels with the message, so a later fetch cannot change it meanwhile.
			param = (HashMap<String, String>) msg.obj;
			// The fetched "userName" is used only when no nickname was stored; it is then saved
			// through the parent activity together with memberID.
			if (nickName == null || "".equals(nickName)) {
				nickName = param.get("userName");
				ActivityControl.setNickName(UserCenterActivity.this.getParent(), nickName, memberID);
			}
			name.setText(nickName);
			// The count comes from the reply key "shopingBag", spelled as it is here.
			shopBag.setText(param.get("shopingBag"));
		}

	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is passed on rather than handled here; every other key is consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		}
		return true;
	}
}
