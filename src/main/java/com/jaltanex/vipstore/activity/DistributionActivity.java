/*
 * Collects a delivery time choice and a remark, sends them with the member ID on a background
 * thread, and shows the server's reply before returning to the order information screen. The time
 * field starts with a default and is replaced by the label of whichever radio button gets checked.
 * Pressing save shows a progress dialog and reads the remark. A worker thread then stores the
 * reply in param and posts 1, or posts -1 on an IOException, to handler. Handler dismisses the
 * progress dialog and shows either the reply message or a general error dialog. Cancel and the
 * reply dialog's OK both return to order information through GroupControl.backActivity.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jaltanex.vipstore.uicontrol.ActivityControl;
import com.jaltanex.vipstore.uicontrol.GroupControl;
import com.jaltanex.vipstore.utils.CommonUtil;

import java.io.IOException;
import java.util.HashMap;

/**
 * 
 * @Description 提交送货信息 界面
 */
public class DistributionActivity extends Activity {

	private RadioGroup radioGroup;
	private RadioButton all, work, holiday, night;
	private EditText remarks;// 备注
	private Button save, cancel;// 保存和取消
	private HashMap<String, String> param;// 保存服务器返回信息
	/**
	 * This default is sent if the user saves without touching the radio group, because
	 * onCheckedChanged only fires on a change.
	 */
	private String time = "工作日休息日假日均可送货"; // 送货时间
	private String remarkString;// 备注信息
	private String memberID;// 会员号
	private ProgressDialog dialog;

	/**
	 * Runs on every resume, so the back target is registered again each time this screen comes to
	 * the front.
	 */
	@Override
	protected void onResume() {
		// 设置返回上一层界面 参数
		GroupControl.setJumpParam(this, "orderInformationActivity", new Intent(
				DistributionActivity.this, OrderInformationActivity.class));
		super.onResume();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.distribution);
		// 获取会员号
		memberID = ActivityControl.getMemberID(DistributionActivity.this);

		radioGroup = (RadioGroup) findViewById(R.distribution.radioGroup);
		all = (RadioButton) findViewById(R.distribution.all);
		work = (RadioButton) findViewById(R.distribution.work);
		holiday = (RadioButton) findViewById(R.distribution.holiday);
		night = (RadioButton) findViewById(R.distribution.night);
		remarks = (EditText) findViewById(R.distribution.remarks);
		save = (Button) findViewById(R.distribution.save);
		cancel = (Button) findViewById(R.distribution.cnacel);

		listener(save);
		listener(cancel);

		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// The stored value is the button's displayed label, not its ID, so the text sent
				// to the server follows the layout's text. An unmatched ID leaves time unchanged.
				switch (checkedId) {
				case R.distribution.all:
					time = all.getText().toString();
					break;
				case R.distribution.work:
					time = work.getText().toString();
					break;
				case R.distribution.holiday:
					time = holiday.getText().toString();
					break;
				case R.distribution.night:
					time = night.getText().toString();
				}
			}
		});
	}

	/**
	 * @Description 监听方法
	 * @param view
	 */
	private void listener(View view) {
		// One listener serves both buttons and branches on the clicked view's ID, so it acts only
		// for save and cnacel.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.distribution.save:
					// 设置加载页面的效果
					dialog = CommonUtil.commonProgressDialog(getParent(), null,
							null, true);
					dialog.show();

					// 获取备注
					remarkString = remarks.getText().toString();

					new Thread(new Runnable() {
						@Override
						public void run() {
							try {
								// Message 1 is posted only after param has been assigned, so
								// dealAddDistribution reads this reply.
								param = ActivityControl.addDistribution(
										memberID, time, remarkString);

								handler.sendEmptyMessage(1);
							} catch (IOException e) {
								handler.sendEmptyMessage(-1);
							}
						}
					}).start();

					break;
				case R.distribution.cnacel:
					GroupControl.backActivity(DistributionActivity.this,
							"orderInformationActivity", new Intent(
									DistributionActivity.this,
									OrderInformationActivity.class));
				}
			}
		});
	}

	/**
	 * @Description 页面数据处理方法
	 */
	private void dealAddDistribution() {
		// A null reply after message 1 shows nothing, and the user stays on this screen with the
		// progress dialog already closed.
		if (param != null) {
			new AlertDialog.Builder(getParent())
					.setTitle("提示")
					.setMessage(param.get("Message"))
					.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// Confirming the reply returns to order information whatever
									// the message says.
									GroupControl
											.backActivity(
													DistributionActivity.this,
													"orderInformationActivity",
													new Intent(
															DistributionActivity.this,
															OrderInformationActivity.class));
								}
							}).create().show();
		}
	}

	/**
	 * 处理保存结果
	 */
	private Handler handler = new Handler() {
		// Created by the field initializer on the UI thread, so handleMessage runs there and may
		// touch views.
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			// 关闭进度条
			dialog.dismiss();

			// The progress dialog was closed before this switch because both outcomes end the
			// wait.
			switch (msg.what) {
			// 服务器返回数据，在数据分析后提示页面
			case 1:
				dealAddDistribution();
				break;
			// 提示出错信息
			case -1:
				CommonUtil.commonDialog(getParent(), null, null, null, null);
				break;
			}

		}
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 返回键不在此处理，其余按键均拦截
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Returning false leaves Back unconsumed for other handling, while returning true
			// swallows every other key.
			return false;
		} else {
			return true;
		}
	}

}
