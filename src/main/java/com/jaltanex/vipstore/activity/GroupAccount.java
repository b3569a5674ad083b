/*
 * Picks the first screen of the account tab from the saved login. With no saved user it opens the
 * login screen when there is no member ID and the user center otherwise. A saved user older than
 * two weeks is deleted and sent to the login screen. On resume, a "jumpOrder" flag opens the order
 * list once, and a "noOrder" value of 1 moves the group off the order list back to the user
 * center.
 */
package com.jaltanex.vipstore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ViewFlipper;

import com.jaltanex.vipstore.uicontrol.ActivityControl;
import com.jaltanex.vipstore.utils.SharePreferenceUtil;

import java.util.HashMap;

public class GroupAccount extends BaseGroup {

	private String memberID;
	
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.group);

		containerFlipper = (ViewFlipper) findViewById(R.flipper.flipperGroup);

		long nowTimes=System.currentTimeMillis();
		memberID=ActivityControl.getMemberID(this);
		HashMap<String, String> param=ActivityControl.getUser(this);
		if(param==null){
			if(memberID==null){
				Intent intent = new Intent(this, AccountInformationActivity.class);
				switchActivity("accountinformationActivity", intent, -1, -1);
			}else{
				Intent intent = new Intent(this, UserCenterActivity.class);
				switchActivity("userCenterActivity", intent, -1, -1);
			}
		}else{
			// putInTime must be a decimal millisecond string, because Long.parseLong throws
			// otherwise.
			long putInTime=Long.parseLong(param.get("putInTime"));
			// 登录信息保存超过两周则失效
			if((nowTimes-putInTime)>=7*24*60*60*1000*2){
				Intent intent = new Intent(this, AccountInformationActivity.class);
				switchActivity("accountinformationActivity", intent, -1, -1);
				ActivityControl.deleteUser(this);
			}else{
				Intent intent = new Intent(this, UserCenterActivity.class);
				switchActivity("userCenterActivity", intent, -1, -1);
			}
			
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Consumes every touch at the group level.
		return true;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The flag is cleared after use, so the jump happens once, and it is skipped when the
		// order list is already current.
		if(SharePreferenceUtil.getShareStringValue(this, "jumpOrder", null)!=null){
			if(!getCurrentActivity().getClass().getSimpleName().equals(MyOrderActivity.class.getSimpleName())){
				jumpToOrder();
			}
			SharePreferenceUtil.setShareStringValue(this, "jumpOrder", null);
		}else{
			if (SharePreferenceUtil.getShareIntValue(this, "noOrder", 0)==1&&getCurrentActivity().getClass().getSimpleName().equals(MyOrderActivity.class.getSimpleName())) {
				Intent intent = new Intent(this, UserCenterActivity.class);
				switchActivity("myOrderActivity", intent, R.anim.slide_in_left, R.anim.slide_out_right);
			}
		}
	}
	
	private void jumpToOrder(){
		Intent intent = new Intent(this, MyOrderActivity.class);
		intent.putExtra("ComeFrom", "myOrderActivity");
		switchActivity("myOrderActivity", intent, -1, -1);
	}
}
