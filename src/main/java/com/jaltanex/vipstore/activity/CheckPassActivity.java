/*
 * Runs a confirmation-code screen where the typed code is sent, together with the member ID from
 * the launching intent, to ActivityControl.phoneConfirm on a worker thread. The reply is stored in
 * a field, and a handler message brings control back to the UI thread, where the status code picks
 * the next screen. The "from" extra, read in onCreate, decides where back and close return and
 * which jump parameter is registered on each resume. Dialogs are built on getParent(), so the
 * screen expects to run inside a parent activity.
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
import android.widget.EditText;
import android.widget.TextView;

import com.jaltanex.vipstore.uicontrol.ActivityControl;
import com.jaltanex.vipstore.uicontrol.GroupControl;
import com.jaltanex.vipstore.utils.CommonUtil;

import java.io.IOException;
import java.util.HashMap;

public class CheckPassActivity extends Activity{

	private HashMap<String, String> phoneSure;
	private ProgressDialog dialog;
	private TextView back, sure, close;
	private EditText check;
	private Intent intent;
	private String from, memberID, confirmCode;

	@Override
	protected void onResume() {
		// Registers the return target with GroupControl each time the screen comes back; a from
		// value matching neither known caller registers nothing.
		setJump(from);
		super.onResume();
	}
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.check_pass);
        
        back = (TextView)findViewById(R.checkPass.back);
        sure = (TextView)findViewById(R.checkPass.sure);
        close = (TextView)findViewById(R.checkPass.close);
        check = (EditText)findViewById(R.checkPass.check);
        // Built once and shown again on every confirm; the handler dismisses it on both outcomes.
        dialog = CommonUtil.commonProgressDialog(getParent(), null, null, true);
        
        intent = getIntent();
        from = intent.getStringExtra("from");
		listener(back);
		listener(sure);
		listener(close);
	}

	private void setJump(String from) {
		if("registervipstoreActivity".equals(from))
		{
			GroupControl.setJumpParam(this, "registervipstoreActivity", new Intent(this, RegisterVipStoreActivity.class));
		}
		else if("userInformationActivity".equals(from))
		{
			GroupControl.setJumpParam(this, "userInformationActivity", new Intent(this, UserInformationActivity.class));
		}
	}
	
	private void back(String from){
		if("registervipstoreActivity".equals(from))
		{
			GroupControl.backActivity(this, "registervipstoreActivity", new Intent(this, RegisterVipStoreActivity.class));
		}
		else if("userInformationActivity".equals(from))
		{
			GroupControl.backActivity(this, "userInformationActivity", new Intent(this, UserInformationActivity.class));
		}
	}
	
	public void listener(View view){
		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.checkPass.back:
					back(from);
					break;
				case R.checkPass.sure:
					// The member ID is read again from the launching intent on every confirm, so
					// it is null when the caller passed none.
					memberID = intent.getStringExtra("memberID");
				
					confirmCode = check.getText().toString();
					// Only an exactly empty field is rejected; a code made of spaces is still
					// sent.
					if(!confirmCode.equals("")){
						dialog.show();
						new Thread(new Runnable() {
					
							@Override
							public void run() {
								try {
									// The network call runs off the UI thread; its result goes
									// into the shared field that dealPhoneConfirm reads after
									// message 1, and any IOException is turned into message -1.
									phoneSure = ActivityControl.phoneConfirm(memberID, confirmCode);
									handler.sendEmptyMessage(1);
								} catch (IOException e) {
									handler.sendEmptyMessage(-1);
								}
							}
						}).start();
					}else{
						CommonUtil.commonDialog(getParent(), null, "请输入验证码！", null, null);
					}
					break;
				case R.checkPass.close:
					new AlertDialog.Builder(getParent())
					.setTitle("还未完成验证确定退出？")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			
						@Override
						public void onClick(DialogInterface dialog, int which) {
							back(from);
						}
					})
					.setNegativeButton("取消", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					}).create().show();
					break;

				}
				
			}			
		});
	}
	
	/**
	 * Created while the activity is constructed on the main thread, so these messages are handled
	 * on the UI thread, where the dialogs can be touched.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case -1:
				dialog.dismiss();
				CommonUtil.commonDialog(getParent(), null, null, null, null);
				break;
			case 1:
				dialog.dismiss();
				dealPhoneConfirm();
				break;
			}
		}
	};

	private void dealPhoneConfirm() {
		// Success needs a non-null reply whose statusCode is exactly "1"; any other reply,
		// including null, shows the retry dialog.
		if(phoneSure != null && phoneSure.get("statusCode").equals("1")){
			if("userInformationActivity".equals(from))
			{
				new AlertDialog.Builder(getParent()).setTitle("提示").setPositiveButton("验证成功！", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						Intent intent = new Intent(CheckPassActivity.this, UserInformationActivity.class);
						GroupControl.jumpInActivity(CheckPassActivity.this, "userInformationActivity", intent);
					}
				}).create().show();
				
			}
			else
			{
				// Any from value other than the user-information caller, including null, goes on
				// to registration, passing the member ID and marking the origin in the frame
				// extra.
				Intent intent = new Intent(this, RegisterVipStoreActivity.class);
				intent.putExtra("memberID", memberID);
				intent.putExtra("frame", "checkpassActivity");
				GroupControl.jumpInActivity(CheckPassActivity.this, "registervipstoreActivity", intent);
			}
		}else{
			CommonUtil.commonDialog(getParent(), "验证失败", "请重新输入验证码！", "确定", null);
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			// Returning false without calling super leaves back unhandled here, so this activity
			// does not finish itself; every other key is reported as consumed.
			return false;
		}
		return true;
	}    

}
