/*
 * Shows the signed-in member's profile and address list. onCreate reads the member ID and, if
 * there is one, fetches the user info and a validation map on a background thread, trying once
 * more after an IOException. The result reaches the UI thread through handler, which hides the
 * progress bar and, on message 1, calls addData to build the list adapter. The cancel button and
 * onResume both register the user center as the screen to return to, and the back key is swallowed
 * so that leaving goes through that group navigation.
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
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jaltanex.vipstore.adapter.UserInformationAdapter;
import com.jaltanex.vipstore.model.AddressGetModel;
import com.jaltanex.vipstore.model.UserInfoModel;
import com.jaltanex.vipstore.uicontrol.ActivityControl;
import com.jaltanex.vipstore.uicontrol.GroupControl;
import com.jaltanex.vipstore.utils.CommonUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserInformationActivity extends Activity{
	
	private ListView address; 
	
	private String memberID;
	private String isValidate;
	private Button cancel;
	private UserInfoModel model;
	//地址集合
	private List<AddressGetModel> addressList;
	
	private View layout;
	private ProgressBar progressBar;
	private UserInformationAdapter adapter;
	private HashMap<String, String> param;
	@Override
	protected void onResume() {
		// Registered on every resume so the group navigation knows where to return; the cancel
		// button uses the same key and target.
		GroupControl.setJumpParam(UserInformationActivity.this, "userCenterActivity", new Intent(UserInformationActivity.this, UserCenterActivity.class));
		super.onResume();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.userinformation);
		memberID = ActivityControl.getMemberID(this); 

		address = (ListView) findViewById(R.userInformation.addressList);
		cancel = (Button) findViewById(R.userInformation.cancel);
		progressBar = (ProgressBar) findViewById(R.userInformation.progressBar);
		// A zero cache color hint and background keep the list transparent, including while it
		// scrolls.
		address.setCacheColorHint(0);
		address.setBackgroundColor(0);
		// Without a member ID no request is made, so the progress bar stays up and the list is
		// never shown.
		if (memberID != null) {
			new Thread(new Runnable() {		
				@Override
				public void run() {
					try {
						model = ActivityControl.getUserInfo(memberID);
						param = ActivityControl.isValidate(memberID);
						// model and param are written on this worker thread and read by addData on
						// the UI thread only after this message arrives.
						handler.sendEmptyMessage(1); 						
					} catch (IOException e) {
						// one retry before reporting the error
						try {
							model = ActivityControl.getUserInfo(memberID);
							param = ActivityControl.isValidate(memberID);
							handler.sendEmptyMessage(1); 	
						} catch (IOException e1) {
							handler.sendEmptyMessage(-1);
						}
					}
				}
			}).start();
		}
		
		//取消事件
		cancel.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				GroupControl.backActivity(UserInformationActivity.this, "userCenterActivity", new Intent(UserInformationActivity.this, UserCenterActivity.class));
			}
		});
		
	}
	private Handler handler = new Handler()
	{
		public void handleMessage(Message msg) 
		{
			super.handleMessage(msg);
			// Success and failure both end loading; only what 1 fills the list, while -1 leaves it
			// empty but still makes it visible.
			progressBar.setVisibility(View.GONE);
			switch (msg.what)
			{
				case 1:
					addData();
					break;
				default:
					break;
			}
			address.setVisibility(View.VISIBLE);
		}
	};
	//填充数据
	private void addData()
	{
		
		if (model != null && param != null) 
		{
			//地址集合
			addressList = model.getAddressesList();
			if (addressList == null) 
			{
				addressList = new ArrayList<AddressGetModel>();
			}
			// A placeholder row tagged "information" with empty fields goes in at index 0, ahead
			// of the real addresses, so the adapter gets at least one item even when the model has
			// no addresses.
			addressList.add(0, new AddressGetModel("information","","","",""));
			if (addressList != null && addressList.size() > 0) 
			{
				adapter = new UserInformationAdapter(UserInformationActivity.this, UserInformationActivity.this.getParent(), addressList, model, param.get("status"));
				address.setAdapter(adapter);
			}
			// The hint appears only when there is a real address beyond the placeholder; for
			// example, size 2 means one address.
			if (addressList != null && addressList.size() > 1) 
			{
				CommonUtil.showToast(this, "长按列表可删除条目");
			}
		}	
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key; other keys return false and fall through to
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) 
		{
			return true;
		}
		return false;
	}
}
