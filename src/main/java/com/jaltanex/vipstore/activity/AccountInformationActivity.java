/*
 * Account hub screen. Four views share one click listener that branches on the clicked view's id
 * and opens the matching screen inside the same group through GroupControl.jumpInActivity.
 * Register and login both open RegisterVipStoreActivity and differ only in the "flag" extra ("1"
 * for register, "2" for login). The About screen gets "number" = "1" so that its back button
 * returns here. Each resume clears the stored back target and hides the soft keyboard.
 */
package com.jaltanex.vipstore.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaltanex.vipstore.uicontrol.GroupControl;

/**
 * 账户信息
 * */
public class AccountInformationActivity extends Activity{

	// 登录
	private TextView login;
	
	// 退换货申请
	private RelativeLayout returnProducts;
	
	// 关于 VipStore
	private RelativeLayout aboutVipStore;
	
	// 注册
	private TextView register;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_information);
		
		login = (TextView) findViewById(R.accountInformation.login);
		returnProducts = (RelativeLayout) findViewById(R.accountInformation.returnproducts);
		aboutVipStore = (RelativeLayout) findViewById(R.accountInformation.aboutvipstore);
		register = (TextView) findViewById(R.accountInformation.register);
		
		listener(login);
		listener(returnProducts);
		listener(aboutVipStore);
		listener(register);
	}
	
	/**
	 * Attaches the same listener to the given view; a view whose id matches no case is ignored by
	 * the default branch.
	 */
	public void listener(View view) {
		view.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View view) {
				Intent intent;
				switch (view.getId()) {
				case R.accountInformation.register:
					intent = new Intent(AccountInformationActivity.this,RegisterVipStoreActivity.class);
					intent.putExtra("flag", "1");
					// Register and login reuse the same group key "registervipstoreActivity", so
					// only the "flag" extra tells that screen which mode to show.
					GroupControl.jumpInActivity(AccountInformationActivity.this, "registervipstoreActivity", intent);
					break;
				case R.accountInformation.login:
					intent = new Intent(AccountInformationActivity.this,RegisterVipStoreActivity.class);
					intent.putExtra("flag", "2");
					GroupControl.jumpInActivity(AccountInformationActivity.this, "registervipstoreActivity", intent);
					break;
				case R.accountInformation.returnproducts:
					intent =new Intent(AccountInformationActivity.this,ReturnProductsActivity.class);
					GroupControl.jumpInActivity(AccountInformationActivity.this, "returnproductsActivity", intent);
					break;
				case R.accountInformation.aboutvipstore:
					intent =new Intent(AccountInformationActivity.this,AboutVipStoreActivity.class);
					intent.putExtra("number", "1");
					GroupControl.jumpInActivity(AccountInformationActivity.this, "aboutVipStoreActivity", intent);
					break;
				default:
					break;
				}
			}
		});
	}
	
	@Override
	protected void onResume() {
		// 清空返回参数
		GroupControl.clearJumpParam();
		// Hides any soft keyboard still showing when this screen comes back into view.
		GroupControl.hiddenInputMethod(this);
		super.onResume();
	}
	
	// 返回键不在此处理，其余按键均拦截
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning false for the back key lets it pass on unhandled; true consumes every other
		// key.
		return keyCode != KeyEvent.KEYCODE_BACK;
	}
	
}
