/*
 * Shows the member's gift vouchers for an order, lets the user activate a new voucher by card
 * number and password, and saves the chosen voucher against the order. Network calls through
 * ActivityControl run on worker threads and report back through two handlers. dataHandler switches
 * between list, empty text and progress bar, while handler closes the progress dialog and shows
 * the result of activation or saving. Save depends on the list having been loaded, because the
 * adapter callback fills selectItem and voucherID, which saveVouchers reads. Confirming an
 * activation result reloads the list, and confirming a save result returns to the order
 * information screen.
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
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jaltanex.vipstore.adapter.GiftVouchersAdapter;
import com.jaltanex.vipstore.model.VouchersModel;
import com.jaltanex.vipstore.uicontrol.ActivityControl;
import com.jaltanex.vipstore.uicontrol.GroupControl;
import com.jaltanex.vipstore.utils.CommonUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GiftVouchersActivity extends Activity { 
	private Button save,back,activation;
	private EditText cardNo,password;
	private ListView listView;
	/**
	 * Holds the last response map from saveVoucher or activeVoucher and is written on worker
	 * threads.
	 */
	private HashMap<String , String> param;
	private String memberID;
	private String from;
	private ProgressDialog dialog;
//	是否有礼金券，true有礼金券，false没有礼金券
	private boolean hasVoucher = false ;
	/**
	 * Filled by the worker thread in getVoucherData and indexed by selectItem and by the adapter
	 * callback.
	 */
	private List<VouchersModel> lists;
	/**
	 * voucherID starts as the order's applied voucher from the intent and is replaced by the cid
	 * of the row the user picks; totalPrice is passed unchanged to saveVoucher.
	 */
	private String voucherID,totalPrice;
//	已选中商品是否参与礼金券使用
//	true  参与
	private boolean voucherIsUsed = false;
	/**
	 * Stays -1 until the adapter reports a picked row, and Save only shows a prompt while it is
	 * -1.
	 */
	private int selectItem = -1;
	private ProgressBar progressBar;
	private TextView noData;
	/**
	 * Receives activation results (what 1), save results (2) and failures (-1, -2), and each
	 * branch first dismisses the progress dialog that activation and saveVouchers show. Dialogs
	 * are built on getParent(), the activity that embeds this one.
	 */
	private Handler handler = new Handler() {
		
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
//			销毁进度框
			dialog.dismiss();  
			switch (msg.what) {
			case 1:
				new AlertDialog.Builder(getParent())
				.setTitle("提示")
				.setMessage((String)msg.obj)
				.setPositiveButton("确定",    
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								// Clearing the fields and reloading makes a newly activated
								// voucher appear in the list.
								cardNo.setText("");
								password.setText("");
								getVoucherData();
							}
						}).create().show();
				break;
			case 2:
				new AlertDialog.Builder(getParent())
				.setTitle("提示")
				.setMessage((String)msg.obj)
				.setPositiveButton("确定",    
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								back();
							}
						}).create().show();
				break;
			case -2:
				CommonUtil.commonDialog(getParent(), null,
						(String)msg.obj, null, null);
				break;
			case -1:
				CommonUtil.commonDialog(getParent(), null,
						(String)msg.obj, null, null);
				
			}
		}
	};
	/**
	 * Applies the outcomes of getVoucherData: -1 for an IO failure, 0 for a server text or the
	 * no-voucher message shown instead of the list, and 1 for a non-empty list that
	 * dealVoucherList binds.
	 */
	private Handler dataHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case -1:
				noData.setVisibility(View.VISIBLE);
				progressBar.setVisibility(View.GONE);
				listView.setVisibility(View.GONE);
				noData.setText("数据读取失败请返回！");
				break;
			case 0:
				noData.setVisibility(View.VISIBLE);
				progressBar.setVisibility(View.GONE);
				// INVISIBLE keeps the list's layout space, unlike the GONE used on failure.
				listView.setVisibility(View.INVISIBLE);
				noData.setText((String)msg.obj);
				break;
			case 1:
				noData.setVisibility(View.GONE);
				progressBar.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
				dealVoucherList();
				break;
			}
		}
	};
	
	@Override
	protected void onResume() {
		// Registers OrderInformationActivity with GroupControl under the
		// "orderInformationActivity" key on every resume.
		GroupControl.setJumpParam(this, "orderInformationActivity",
				new Intent(this, OrderInformationActivity.class));
		super.onResume();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
		memberID=ActivityControl.getMemberID(this);
		Intent intent=getIntent();
		if(intent != null){
			// The extras carry the order's applied voucher, its price, its source ("V" or "H",
			// checked on Save) and whether the selected goods take part in voucher use.
			voucherID = intent.getStringExtra("selectVoucherID");
			totalPrice = intent.getStringExtra("orderPrice");
			from = intent.getStringExtra("from");
			voucherIsUsed=intent.getBooleanExtra("voucherIsUsed", false);
			// "00000" leaves hasVoucher false, and any other ID sets it true, so saveVouchers then
			// cancels the existing voucher before saving.
			if(voucherID.equals("00000")){
				hasVoucher =false; 
			}else{
				hasVoucher =true;
			}
		}
		setContentView(R.layout.gift_vouchers);
		// The progress dialog is shown by activation and saveVouchers and dismissed only in
		// handler.
		dialog = new ProgressDialog(getParent());
		dialog.setMessage("请稍候...");
//		获取。。。。
		progressBar=(ProgressBar)findViewById(R.giftVouchers.progressBar);
//		没有礼金券信息
		noData=(TextView)findViewById(R.giftVouchers.noData);
//		保存。。。。
		save = (Button) findViewById(R.giftVouchers.save);
//		返回。。。。
		back = (Button) findViewById(R.giftVouchers.back);
//		激活
		activation = (Button) findViewById(R.giftVouchers.activation);
//		礼金券卡号
		cardNo = (EditText) findViewById(R.giftVouchers.cardNo);
//		密码
		password = (EditText) findViewById(R.giftVouchers.password);
//		礼金券列表
		listView = (ListView) findViewById(R.giftVouchers.listView);
		// A zero cache color hint keeps the list background from turning solid while it scrolls.
		listView.setCacheColorHint(0);
		getVoucherData();

		activation.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String cardStr = cardNo.getText().toString();  
				String passwordStr = password.getText().toString();
//				判断卡号是否为空
				if (cardStr.equals("")) {
					CommonUtil.commonDialog(
							getParent(),
							null,
							"请输入卡号！",
							null,
							null);
				} 
				else {
					activation(cardNo.getText().toString(), password.getText().toString());
				}
			}
		});
		save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(selectItem!=-1){
					VouchersModel model=lists.get(selectItem);
					String limitType=model.getLimit_type();
					// A voucher with a null or empty limit type is ignored without any message.
					if(null==limitType||limitType.equals("")){
						return;
					}
					// The limit type must contain the label that matches the order source, "佳品"
					// for "V" and "尊尚" for "H"; any other source value makes the click do nothing.
					if(from.equals("V")){
						if(limitType.indexOf("佳品")!=-1){
							saveVouchers();
						}else{
							CommonUtil.commonDialog(getParent(), null, "当前订单不能使用该礼金券!",
									null, null);
						}
					}else if(from.equals("H")){
						if(limitType.indexOf("尊尚")!=-1){
							saveVouchers();
						}else{
							CommonUtil.commonDialog(getParent(), null, "当前订单不能使用该礼金券!",
									null, null);
						}
					}
				}else{
					CommonUtil.commonDialog(getParent(), null, "请选择礼金券!",
							null, null);
				}
			}
		});
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				back();
			}
		});
	}
	/**
	 * 获取礼金券列表
	 */
	private void getVoucherData(){
		// ActivityControl.getVoucherList returns either a String, sent as what 0 with that text,
		// or a list. An empty list becomes what 0 with the no-voucher message, while a non-empty
		// one is kept in lists and sent as what 1. An IOException becomes what -1.
		new Thread(new Runnable() {
			@Override
			public void run() {
				Message msg=new Message();
				try {
					Object obj = ActivityControl.getVoucherList(memberID,System.currentTimeMillis());
					if(obj instanceof String){
						msg.what=0;
						msg.obj=obj;
						dataHandler.sendMessage(msg);
					}else if(obj instanceof ArrayList<?>){
						lists = (ArrayList<VouchersModel>)obj;
						if(lists.size()>0){
							msg.what=1;
						}else{
							msg.what=0;
							msg.obj="当前没有礼金券！";
						}
						dataHandler.sendMessage(msg);
					}
					
				} catch (IOException e) {
					dataHandler.sendEmptyMessage(-1);
				}
			}
		}).start();
	}
	/**
	 * 处理礼金券列表
	 */
	private void dealVoucherList(){
		// The adapter gets the applied voucher ID and voucherIsUsed, and its setPosition callback
		// updates selectItem and voucherID together.
		GiftVouchersAdapter adapter=new GiftVouchersAdapter(GiftVouchersActivity.this,lists,voucherID,
				voucherIsUsed,new IClickListView(){
					@Override
					public void setPosition(int position) {
						selectItem=position;
						voucherID = lists.get(selectItem).getCid();
					}
				});
		listView.setAdapter(adapter);
//		计算并重新设置ListView的高度
		ListAdapter la = listView.getAdapter();
		int totalHeight = 0;
		for (int i = 0; i < la.getCount(); i++) {
			View v = la.getView(i, null, listView);
			// A spec of 0 means UNSPECIFIED, so each row reports its natural size.
			v.measure(0, 0);
			totalHeight += v.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight+ (listView.getDividerHeight() * listView.getCount())-1;
		params.height+=5;
		listView.setLayoutParams(params);
	}
	/**
	 * 保存礼金券
	 */
	private void saveVouchers(){
		dialog.show(); 
		new Thread(new Runnable() {
			public void run() {
				try {
					// The existing voucher is cancelled first, and clearing hasVoucher stops a
					// repeated save from cancelling again.
					if(hasVoucher){
						ActivityControl.cancelVoucher(memberID);
						hasVoucher= false;
					}
					// The reply's "Message" entry (capital M) is shown as what 2; a null reply
					// sends -1, and an IOException sends -1 with a timeout text.
					param = ActivityControl.saveVoucher(voucherID,totalPrice, memberID,from);
					if (param != null) {
						Message m = new Message();
						m.obj = param.get("Message");
						m.what=2;
						handler.sendMessage(m);
					} else {
						handler.sendEmptyMessage(-1);
					}
				} catch (IOException e) {
					e.printStackTrace();
					handler.sendMessage(handler.obtainMessage(-1, "请求超时，请重试！"));
				}
			}
		}).start();
	}
	/**
	 * 激活礼金券
	 * @param cardNo 卡号
	 * @param password 密码
	 */
	private void activation(final String cardNo,final String password) {
		if (cardNo.length()==0) {
			return;
		} else {
			dialog.show();
			new Thread(new Runnable() {
				public void run() {
					Message m=new Message();
					try {
						param=ActivityControl.activeVoucher(memberID, cardNo, password, System.currentTimeMillis());
						if(param!=null){
							m.what=1;
							// Activation reads a lowercase "message" key; a present status is
							// parsed with Integer.valueOf, which throws NumberFormatException on
							// non-numeric text.
							m.obj=param.get("message");
							
							if(param.get("status")!=null){
								m.arg1=Integer.valueOf(param.get("status"));
							}
							handler.sendMessage(m);
						} else {
							handler.sendEmptyMessage(-1);
						}
					} catch (IOException e) {
						m.what=-1;
						m.obj="请求超时，请重试！";
						handler.sendMessage(m);
					}
				}
			}).start();
		}
	}
	/**
	 * 返回按钮触发事件
	 */
	private void back() {
		// Returns through GroupControl to the order information screen under the same key that
		// onResume registers.
		GroupControl.backActivity(GiftVouchersActivity.this,
				"orderInformationActivity", new Intent(
						GiftVouchersActivity.this,
						OrderInformationActivity.class));
	}
	/**
	 * 监听back键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is left unconsumed by returning false, and every other key is reported as consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		} else {
			return true;
		}
	}
	/**
	 * Lets GiftVouchersAdapter report the position of the row the user picked.
	 */
	public interface IClickListView {	
		public void setPosition(int position);
	}
}
