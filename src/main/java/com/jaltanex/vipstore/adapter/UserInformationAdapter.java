/*
 * Backs the user information list, where the entry whose address id is "information" is drawn as a
 * profile header and every other entry as an address row. The header's validate label, shown when
 * isValidate is "-1", sends a validation request on a new thread; a long press on an address row
 * asks for confirmation and sends a delete request on a new thread. Each worker stores the server
 * reply in the shared param field and posts a code to the handler: 2 for a validation reply, 1 for
 * a delete reply with the row position in arg1, and -1 for a failure. The handler runs on the
 * thread that created the adapter, dismisses the progress dialog, then reads param to show the
 * outcome.
 */
package com.jaltanex.vipstore.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jaltanex.vipstore.activity.CheckPassActivity;
import com.jaltanex.vipstore.activity.R;
import com.jaltanex.vipstore.model.AddressGetModel;
import com.jaltanex.vipstore.model.UserInfoModel;
import com.jaltanex.vipstore.uicontrol.ActivityControl;
import com.jaltanex.vipstore.uicontrol.GroupControl;
import com.jaltanex.vipstore.utils.CommonUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class UserInformationAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private List<AddressGetModel> addressList;
	private Context context;
	private UserInfoModel model;
	private String isValidate;
	private ProgressDialog pDialog;
	/**
	 * Written by worker threads and read by the handler afterwards; it holds only the most recent
	 * reply, whichever request it came from.
	 */
	private HashMap<String, String> param;
	private String memberID;
	private Activity mContext;

	public UserInformationAdapter(Activity mContext, Context context,
			List<AddressGetModel> addressList, UserInfoModel model,
			String isValidate) {
		this.context = context;
		this.mContext = mContext;
		this.addressList = addressList;
		mInflater = LayoutInflater.from(context);
		this.model = model;
		this.isValidate = isValidate;
		// Read once here, so every request from this adapter uses the member id present at
		// construction.
		memberID = ActivityControl.getMemberID(context);
		// One dialog is shared by both requests, shown when a request starts and dismissed by the
		// handler.
		pDialog = CommonUtil.commonProgressDialog(context, null, null, true);
	}

	/**
	 * 发送后台验证手机号码成功后的动作
	 */
	private void sendValidateSuccess() {
		// Status "1" offers a confirm dialog that opens CheckPassActivity with the member id and
		// the origin "userInformationActivity"; any other status only shows the server message.
		String status = param.get("status");
		if ("1".equals(status)) {
			new AlertDialog.Builder(context)
					.setTitle("提示")
					.setMessage(param.get("message"))
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(
								DialogInterface dialog,
								int which) {
							Intent intent = new Intent(mContext, CheckPassActivity.class);
							intent.putExtra("memberID", memberID);
							intent.putExtra("from", "userInformationActivity");
							GroupControl.jumpInActivity(mContext, "checkpassActivity", intent);
						}
					}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog,
								int which) {
							dialog.dismiss();
						}
					}).create().show();
		} else {
			CommonUtil
					.commonDialog(context, null, param.get("message"), null,null);
		}
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			// Dismissed before the switch, so it also closes for unknown codes.
			pDialog.dismiss();
			switch (msg.what) {
			case 1:
				dealDeleteAddr(msg.arg1);
				break;
			case 2:
				sendValidateSuccess();
				break;
			case -1:
				// A request that threw IOException, or a validation request that returned null,
				// ends in CommonUtil's dialog with no message.
				CommonUtil.commonDialog(context, null, null, null, null);
				break;
			default:
				break;

			}
		}
	};

	@Override
	public int getCount() {
		return addressList.size();
	}

	@Override
	public Object getItem(int position) {
		return addressList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		// The header entry is recognised by its address id; its other fields are not used.
		if ("information".equals(addressList.get(position).getAddressID())) {
			// The passed-in view is never reused; every call inflates a new row.
			view = mInflater
					.inflate(R.layout.userinformation_adapter_header, null);
			String liveAddress = "";
			// The header shows the address of the entry at index 1, or an empty string when the
			// list holds only the header.
			if (addressList.size() > 1) {
				liveAddress = addressList.get(1).getAddress();
			}
			TextView userName = (TextView) view
					.findViewById(R.userInformation.userName);
			TextView validate = (TextView) view
					.findViewById(R.userInformation.isValidate);
			TextView userEmail = (TextView) view
					.findViewById(R.userInformation.userEmail);
			TextView userPhone = (TextView) view
					.findViewById(R.userInformation.userPhone);
			TextView userAddress = (TextView) view
					.findViewById(R.userInformation.userAddress);
			TextView userSex = (TextView) view
					.findViewById(R.userInformation.userGender);
			TextView userBirthday = (TextView) view
					.findViewById(R.userInformation.userBirthday);

			userName.setText(model.getUserName());
			// The validate label becomes visible only for "-1" and otherwise keeps its layout
			// default.
			if ("-1".equals(isValidate)) {
				validate.setVisibility(View.VISIBLE);
			}
			userEmail.setText(model.getUserEmail());
			userPhone.setText(model.getUserMobile());
			userAddress.setText(liveAddress);
			// Sex code "1" shows 男, "2" shows 女, any other value shows 未知.
			if ("1".equals(model.getUserSex())) {
				userSex.setText("男");
			} else if ("2".equals(model.getUserSex())) {
				userSex.setText("女");
			} else {
				userSex.setText("未知");
			}
			// The first five characters are dropped, for example "1990-05-21" becomes "05-21"; a
			// value shorter than five characters throws StringIndexOutOfBoundsException.
			userBirthday.setText(model.getUserBirth().substring(5));

			validate.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					pDialog.show();
					new Thread(new Runnable() {

						@Override
						public void run() {
							try {
								param = ActivityControl.sendValidateRequest(
										model.getUserMobile(), memberID);
								// A null reply is reported as a failure (-1) instead of reaching
								// sendValidateSuccess.
								if (param != null) {
									handler.sendEmptyMessage(2);
								} else {
									handler.sendEmptyMessage(-1);
								}
							} catch (IOException e) {
								handler.sendEmptyMessage(-1);
							}

						}
					}).start();
				}

			});
		} else {
			view = mInflater.inflate(R.layout.userinformation_adapter, null);
			TextView address = (TextView) view
					.findViewById(R.userInformation.address);
			address.setText(addressList.get(position).getContact() + " "
					+ addressList.get(position).getArea()
					+ addressList.get(position).getAddress() + " "
					+ addressList.get(position).getMobile());
			// 长点击后颜色
			view.setOnTouchListener(new OnTouchListener() {
				// On ACTION_UP the gray set by the long press is cleared; returning false lets
				// click and long-click handling continue.
				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction()) {
					case MotionEvent.ACTION_UP:
						v.setBackgroundColor(Color.TRANSPARENT);
						break;
					}
					return false;
				}
			});
			// 长点击进行删除收货地址操作
			view.setOnLongClickListener(new View.OnLongClickListener() {

				@Override
				public boolean onLongClick(View v) {
					v.setBackgroundColor(Color.GRAY);
					new AlertDialog.Builder(context)
							.setTitle("删除")
							.setMessage("确定删除此条信息？")
							.setPositiveButton("确定",
									new DialogInterface.OnClickListener() {

										public void onClick(
												DialogInterface dialog,
												int which) {
											pDialog.show();
											new Thread(new Runnable() {

												@Override
												public void run() {
													// A delete reply carries the row position in arg1
													// for dealDeleteAddr; a failure sends -1 with no
													// position.
													Message msg = new Message();
													try {
														param = ActivityControl
																.deleteAddress(
																		memberID,
																		addressList
																				.get(position)
																				.getAddressID());
														msg.arg1 = position;
														msg.what = 1;
														handler.sendMessage(msg);
													} catch (IOException e) {
														msg.what = -1;
														handler.sendMessage(msg);
													}

												}
											}).start();
										}
									})
							.setNegativeButton("取消",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.cancel();
										}
									}).create().show();
					// Returning false reports the long press as not consumed.
					return false;
				}
			});
		}
		return view;
	}

	private void dealDeleteAddr(final int position) {
		// The row is removed when the user confirms the dialog showing "description", and only
		// if the server deleted it (statusCode "1"). A null param shows nothing.
		if (param != null) {
			new AlertDialog.Builder(context)
					.setTitle("提示")
					.setMessage(param.get("description"))
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog,
								int which) {
							if ("1".equals(param.get("statusCode"))) {
								// Removing shifts later rows up by one, for example deleting
								// position 2 of 4 turns the old row 3 into row 2, and
								// notifyDataSetChanged redraws them.
								addressList.remove(position);
								notifyDataSetChanged();
							}
						}
					}).create().show();
		}
	}
}
