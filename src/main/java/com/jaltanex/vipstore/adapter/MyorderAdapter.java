/*
 * Lists a member's orders, each row showing order number, goods count, total, a state label and an
 * action label derived from the order's status, paid status, check status and pay name. Tapping
 * the action label does one of three things: it opens order details, or it confirms and cancels
 * the order on a background thread, or it starts payment through UnionpayActivity when recent pay
 * info is saved and AlipayActivity otherwise. Cancel results return through handler to
 * dealDeleteOrder, which shows the server message and, on status code "1", reloads the list
 * through refreshHandler. checkStatus writes the two label fields just before getView reads them,
 * and orderID and param carry data from the click to the thread to the handler.
 */
package com.jaltanex.vipstore.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jaltanex.vipstore.activity.AlipayActivity;
import com.jaltanex.vipstore.activity.OrderDetailsActivity;
import com.jaltanex.vipstore.activity.R;
import com.jaltanex.vipstore.activity.UnionpayActivity;
import com.jaltanex.vipstore.db.DBOperater;
import com.jaltanex.vipstore.model.MyOrderModel;
import com.jaltanex.vipstore.uicontrol.ActivityControl;
import com.jaltanex.vipstore.uicontrol.GroupControl;
import com.jaltanex.vipstore.utils.CommonUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class MyorderAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private List<MyOrderModel> models;
	/**
	 * Used for the member ID and for opening order details through GroupControl. The other context
	 * inflates rows, shows dialogs, opens the database and starts the payment activities.
	 */
	private Context mContext;
	private Context context;
	/**
	 * Set on every action tap and read afterwards by the cancel thread and the payment branch.
	 */
	private String orderID;
	private String statusString;
	private String checkStatusString;
	private ProgressDialog waitDialog;
	/**
	 * Written by the cancel thread and read by dealDeleteOrder once handler receives message 1.
	 */
	private HashMap<String, String> param;
	private String memberID;
	private String comeFrom;
	public MyorderAdapter(Context mContext,Context context, List<MyOrderModel> models,String comeFrom) {
		mInflater=LayoutInflater.from(context);
		this.context=context;
		this.models=models;
		this.mContext=mContext;
		this.comeFrom=comeFrom;
		// One progress dialog serves both cancel and reload, and each handler dismisses it first.
		waitDialog=CommonUtil.commonProgressDialog(context, null, null, true);
		this.memberID=ActivityControl.getMemberID(mContext);
	}
	
	@Override
	public int getCount() {
		return models.size();
	}

	@Override
	public Object getItem(int position) {
		return models.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		view=mInflater.inflate(R.layout.myorder_adapter, null);
		TextView orderno = (TextView)view.findViewById(R.myOrder.orderno);
		final TextView checkStatus = (TextView)view.findViewById(R.myOrder.checkStatus);
		TextView number=(TextView)view.findViewById(R.myOrder.number);
		final TextView total=(TextView)view.findViewById(R.myOrder.total);
		 final TextView orderStatus=(TextView)view.findViewById(R.myOrder.orderStatus);
		orderno.setText(models.get(position).getOrderId());
		// Must run before the two setText calls below, because it fills checkStatusString and
		// statusString, which they read.
		checkStatus(checkStatus, position);
		
		checkStatus.setText(checkStatusString);
		orderStatus.setText(statusString);
		number.setText(models.get(position).getGoodsNumber());
		total.setText("¥ "+models.get(position).getPriceAll());
		orderStatus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				orderID=models.get(position).getOrderId();
				// The branch is picked by the label text checkStatus wrote, so the strings here
				// must match the ones in checkStatus exactly.
				if("查看".equals(orderStatus.getText().toString())){
					Intent intent=new Intent();
					intent.setClass(mContext, OrderDetailsActivity.class);
					intent.putExtra("OrderID", orderID);
					intent.putExtra("total", total.getText().toString());
					intent.putExtra("ComeFrom", comeFrom);
					GroupControl.jumpInActivity((Activity)mContext, "orderDetailsActivity", intent);
				}else if("撤销".equals(orderStatus.getText().toString())){
					AlertDialog.Builder builder=new AlertDialog.Builder(context);
					builder.setTitle("提示").setMessage("你确定撤销此订单吗？").setPositiveButton("确定", new AlertDialog.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							waitDialog.show();
							new Thread(new Runnable() {
								@Override
								public void run() {
									try {
										// The request is signed with an MD5 of orderID, then
										// memberID, then a fixed suffix.
										param = ActivityControl.deleteMyOrder(memberID,orderID,CommonUtil.md5Encode(orderID+memberID+"shop.example"));
										// Message 1 is sent even if param is null; dealDeleteOrder
										// skips the dialog in that case.
										handler.sendEmptyMessage(1);
									} catch (IOException e) {
										handler.sendEmptyMessage(-1);
									}
								}
							}).start();
						}
						
					}).setNegativeButton("取消", new AlertDialog.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
					builder.show();
				}else if("支付".equals(orderStatus.getText().toString())){
					DBOperater db= new DBOperater(context);
					Intent intent ;
					// pay info saved within the last 30 minutes
					Cursor cursor = db.getPayInfo(orderID, System.currentTimeMillis()-30*60*1000);
					// Only the first matching row's info blob is forwarded to UnionpayActivity.
					if(cursor!=null&&cursor.getCount()>0){
						 cursor.moveToNext();
						 byte[] info = cursor.getBlob(cursor.getColumnIndex("info"));
						 intent = new Intent(context, UnionpayActivity.class);
						 intent.putExtra("backinfo", info);
					}else{
						 intent = new Intent(context, AlipayActivity.class);
						 intent.putExtra("orderID", orderID);
						 intent.putExtra("productName", orderID);
						 intent.putExtra("description", "无");
						 // Paid status "2" is partial payment, so only getPaidNess is charged;
						 // otherwise the full getPriceAll is charged.
						 if("2".equals(models.get(position).getPaidStatus())){
							 intent.putExtra("payAmounts", models.get(position).getPaidNess());
						 }else{
							 intent.putExtra("payAmounts", models.get(position).getPriceAll());
						 }
					}
					if(cursor!=null){
						cursor.close();
					}
					// The cursor and database are closed before the payment screen starts,
					// whichever branch ran.
					db.closeDB();
					
					context.startActivity(intent);
					((Activity)context).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
				}
			}
		});
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				view.setBackgroundColor(0);
			}
		});
		// Colour 0 is fully transparent.
		view.setBackgroundColor(0);
		return view;
	}
	
	
	/**
	 * Order status wins first: "-1", "1" and "-2" all get the view action. Next, paid status "2"
	 * means partial payment with a pay action, and "1" with status "0" picks the label by check
	 * status. Anything else counts as unpaid, and pay name "1" offers cancel instead of pay. For
	 * example, status "0", paid "1", check "0" gives "完全支付" in red with "查看". Text colour is set
	 * only in some branches; the others keep the freshly inflated layout's colour.
	 */
	private void checkStatus(TextView checkStatus,int position){
		// a state that no branch below names shows nothing, not the previous row's state
		checkStatusString="";
		statusString="";
		String paidStatus=models.get(position).getPaidStatus();
		String payName=models.get(position).getPayName();
		if("-1".equals(models.get(position).getStatus())){
			checkStatus.setTextColor(Color.WHITE);
			checkStatusString="已撤销";
			statusString="查看";
		}else if("1".equals(models.get(position).getStatus())){
			checkStatus.setTextColor(Color.WHITE);
			checkStatusString="订单完结";
			statusString="查看";
		}else if("-2".equals(models.get(position).getStatus())){
			checkStatusString="订单失效";
			statusString="查看";
		}else if("1".equals(paidStatus)||"2".equals(paidStatus)){
			if("2".equals(paidStatus)){
				checkStatusString="部分支付";
				statusString="支付";
			}else{
				if("0".equals(models.get(position).getStatus())){
					if("1".equals(models.get(position).getCheckStatus())){
						checkStatusString="审核通过";
						statusString="查看";
						checkStatus.setTextColor(Color.WHITE);
					}else if("-1".equals(models.get(position).getCheckStatus())){
						checkStatusString="待复核";
						statusString="查看";
						checkStatus.setTextColor(Color.WHITE);
					}else if("0".equals(models.get(position).getCheckStatus())){
						checkStatusString="完全支付";
						statusString="查看";
						checkStatus.setTextColor(Color.RED);
					}
				}
			}
		}else{
			if("1".equals(payName)){
				checkStatusString="未支付,未审核";
				statusString="撤销";
			}else{
				checkStatusString="未支付,未审核";
				statusString="支付";
				checkStatus.setTextColor(Color.RED);
			}
		}
	}
	/**
	 * Created on the thread that constructs the adapter. It handles cancel results: 1 goes to
	 * dealDeleteOrder, and -1 shows the common error dialog.
	 */
	private Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			waitDialog.dismiss();
			switch (msg.what) {
			case 1:
				dealDeleteOrder();
				break;
			case -1:
				CommonUtil.commonDialog(context, null, null, null, null);
				break;
			}
		}
	};
	/**
	 * Handles reload results: 1 carries the new order list in msg.obj, and -1 means both attempts
	 * failed.
	 */
	Handler refreshHandler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			waitDialog.dismiss();
			switch (msg.what) {
			case 1:
				// the reloaded list replaces the old one here, on the UI thread
				models = (List<MyOrderModel>) msg.obj;
				notifyDataSetChanged();
				break;
			case -1:
				CommonUtil.commonDialog(context, null, null, null, null);
				break;
			}
		}
	};
	/**
	 * Shows the server's message for a cancel request. Only a confirmed "1" status code triggers
	 * the reload; any other code leaves the list as it was.
	 */
	private void dealDeleteOrder(){
		if(param!=null){
		AlertDialog.Builder builder=new AlertDialog.Builder(context);
		builder.setTitle("提示")
		.setMessage(param.get("descrtiption"))
		.setPositiveButton("确定", new AlertDialog.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if("1".equals(param.get("statusCode"))){
					dialog.dismiss();
					waitDialog.show();
					// The list empties on screen at once and stays empty until refreshHandler
					// delivers the reloaded orders.
					models.clear();
					notifyDataSetChanged();
					new Thread(new Runnable() {
					@Override
					public void run() {
						// reload the order list, retrying once on failure
						try {
							refreshHandler.sendMessage(refreshHandler.obtainMessage(1, ActivityControl.getMyOrder(memberID)));
						} catch (IOException e) {
							try {
								refreshHandler.sendMessage(refreshHandler.obtainMessage(1, ActivityControl.getMyOrder(memberID)));
							} catch (IOException e1) {
								refreshHandler.sendEmptyMessage(-1);
							}
						}
					}
					}).start();
				}
			}
		});
		builder.create().show();
		}
	}
}
