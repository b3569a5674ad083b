/*
 * Shows the About screen and sends the user back to whichever screen opened it, based on the
 * "number" extra: "1" returns to the account-information screen, and any other value returns to
 * the register screen. The back button navigates at once through GroupControl.backActivity.
 * onResume registers the same target through GroupControl.setJumpParam, so a back navigation
 * handled elsewhere lands in the same place.
 */
package com.jaltanex.vipstore.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.jaltanex.vipstore.uicontrol.GroupControl;

/**
 * 关于 VipStore
 * */
public class AboutVipStoreActivity extends Activity{

	// 返回
	private TextView back;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aboutvipstore);
		
		back	=	(TextView) findViewById(R.aboutvipstore.back);
		
		back.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				// AccountInformationActivity is the caller that puts "number" = "1"; every other
				// opener falls through to the register screen.
				if(getIntent().getStringExtra("number").equals("1"))
				{
					Intent i = new Intent(AboutVipStoreActivity.this,AccountInformationActivity.class);
					GroupControl.backActivity(AboutVipStoreActivity.this, "accountinformationActivity", i);
				}
				else
				{
					Intent i = new Intent(AboutVipStoreActivity.this,RegisterVipStoreActivity.class);
					GroupControl.backActivity(AboutVipStoreActivity.this, "registervipstoreActivity", i);
				}
				
			}
		});
		
	}
	
	// 返回键不在此处理，其余按键均拦截
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			// Returning false for the back key leaves that event unconsumed so it passes on to
			// other handlers; returning true swallows every other key.
			return keyCode != KeyEvent.KEYCODE_BACK;
		}
		
		@Override
		protected void onResume() {
			
			// 设置返回时的activity，与返回按钮相同
			if ("1".equals(getIntent().getStringExtra("number"))) {
				Intent i = new Intent(this, AccountInformationActivity.class);
				GroupControl.setJumpParam(this,"accountinformationActivity", i);
			} else {
				Intent i = new Intent(this, RegisterVipStoreActivity.class);
				GroupControl.setJumpParam(this,"registervipstoreActivity", i);
			}
			super.onResume();
		}
}
