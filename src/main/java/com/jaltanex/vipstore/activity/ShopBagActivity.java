/*
 * Shows the signed-in member's shopping bag. Every resume resets the views to a loading state, and
 * addData fetches the bag on a worker thread, retrying once on IOException; handlerData on the UI
 * thread then shows the list, an error with a retry button, or a login prompt. The bag size goes
 * to GroupControl.operatorShopBagNum, and an empty bag prompts the user to shop unless the order
 * dialog is showing. When opened with orderScreen 1, showOrderDialog presents the submitted order
 * and leads to payment or to the account tab.
 */
package com.jaltanex.vipstore.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jaltanex.vipstore.adapter.ShopBagAdapter;
import com.jaltanex.vipstore.db.DBOperater;
import com.jaltanex.vipstore.model.CartGoodsModel;
import com.jaltanex.vipstore.uicontrol.ActivityControl;
import com.jaltanex.vipstore.uicontrol.GroupControl;
import com.jaltanex.vipstore.utils.CommonUtil;
import com.jaltanex.vipstore.utils.SharePreferenceUtil;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 
 * @Description 购物袋 界面；提交订单后以orderScreen为"1"进入时先显示订单提交成功对话框
 */
public class ShopBagActivity extends Activity {

	/** 由工作线程写入，经handlerData在UI线程读取 */
	private ArrayList<CartGoodsModel> list;

	private ListView shopBagList;
	private ProgressBar progressBar;
	private Button retry;
	private TextView readError;

	private String memberId;

	/** 订单提交成功对话框，显示期间及离开本页后不再提示购物袋为空 */
	private AlertDialog orderDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.shopbag);

		shopBagList = (ListView) findViewById(R.shopBag.shopBagList);
		progressBar = (ProgressBar) findViewById(R.shopBag.progressBar);
		readError = (TextView) findViewById(R.shopBag.readError);
		retry = (Button) findViewById(R.shopBag.retry);

		// A cache colour hint of 0 (transparent) keeps the list background from turning solid
		// while it scrolls.
		shopBagList.setCacheColorHint(0);

		retry.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Restores the loading state before reloading; the list itself was already hidden
				// by onResume or by the -1 case.
				progressBar.setVisibility(View.VISIBLE);
				readError.setVisibility(View.GONE);
				retry.setVisibility(View.GONE);

				addData();
			}
		});

		// Runs in onCreate, so the order dialog appears once per page creation, not on every
		// resume.
		if ("1".equals(getIntent().getStringExtra("orderScreen"))) {
			showOrderDialog(getIntent());
		}
	}

	@Override
	protected void onResume() {
		// 清空返回上一层界面 参数
		GroupControl.clearJumpParam();

		// 隐藏软键盘
		GroupControl.hiddenInputMethod(ShopBagActivity.this);

		// The list is INVISIBLE rather than GONE, so it keeps its layout space while loading.
		progressBar.setVisibility(View.VISIBLE);
		shopBagList.setVisibility(View.INVISIBLE);
		readError.setVisibility(View.GONE);
		retry.setVisibility(View.GONE);

		addData();
		super.onResume();
	}

	// 加载购物袋数据
	private void addData() {
		// memberId is read again on every load, so a login or logout between visits is picked up.
		memberId = ActivityControl.getMemberID(ShopBagActivity.this);

		if (memberId != null) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						// 首次请求失败，重新加载一次
						try {
							// A first IOException triggers exactly one more attempt; if that also
							// fails, the outer catch sends -1.
							list = ActivityControl.getShopBag(memberId);
						} catch (IOException e) {
							list = ActivityControl.getShopBag(memberId);
						}
						// list is assigned before 1 is sent, which is the order the handler relies
						// on when it reads the field.
						handlerData.sendEmptyMessage(1);
					} catch (IOException e) {
						handlerData.sendEmptyMessage(-1);
					}
				}
			}).start();
		} else {
			// Without a member id no request is made: CommonUtil.showDialog is shown, and 0
			// switches the loading view to the login prompt.
			CommonUtil.showDialog(getParent(), true);
			handlerData.sendEmptyMessage(0);
		}
	}

	/**
	 * 0 = 未登录, -1 = 请求失败, 1 = 数据已加载
	 */
	private Handler handlerData = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				progressBar.setVisibility(View.GONE);
				readError.setText("请登录！");
				readError.setVisibility(View.VISIBLE);
				break;
			case -1:
				shopBagList.setVisibility(View.INVISIBLE);
				progressBar.setVisibility(View.GONE);
				readError.setVisibility(View.VISIBLE);
				retry.setVisibility(View.VISIBLE);
				break;
			case 1:
				progressBar.setVisibility(View.GONE);
				// A null list counts as empty: the bag count becomes 0 and the empty prompt may
				// follow.
				if (list != null && list.size() > 0) {
					shopBagList.setAdapter(new ShopBagAdapter(ShopBagActivity.this, getParent(), list));
					shopBagList.setVisibility(View.VISIBLE);
					GroupControl.operatorShopBagNum(list.size());
				} else {
					GroupControl.operatorShopBagNum(0);
					// isResumed stops the prompt when a load finishes after the user has left, and
					// an open order dialog also suppresses it so the two never appear together.
					if (isResumed() && (orderDialog == null || !orderDialog.isShowing())) {
						showNoDataDialog();
					}
				}
				break;
			}
		}
	};

	/**
	 * 购物袋为空，显示提示对话框
	 */
	private void showNoDataDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getParent());
		builder.setTitle("提示");
		builder.setMessage("您的购物袋中还没有商品");
		builder.setPositiveButton("去购物", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				GroupControl.setCheckedRadio("tabVIPStore");
			}
		});
		builder.create().show();
	}

	/**
	 * 订单提交成功对话框：货到付款只显示确认按钮，支付宝(5)与银联(12)显示在线支付按钮。
	 * 对话框关闭后转到我的帐户页并打开我的订单。
	 */
	private void showOrderDialog(final Intent intent) {
		final String orderID = intent.getStringExtra("orderID");
		final String orderPrice = intent.getStringExtra("orderPrice");
		// payID defaults to 1 when the extra is missing, which shows only the courier button.
		final int payID = intent.getIntExtra("payID", 1);

		View view = LayoutInflater.from(getParent()).inflate(R.layout.orderinformation_dialog, null);
		TextView orderNO = (TextView) view.findViewById(R.orderInformation.orderNO);
		Button courier = (Button) view.findViewById(R.orderInformation.courier);
		Button onlinePayment = (Button) view.findViewById(R.orderInformation.onlinePayment);
		orderNO.setText("订单号：" + orderID + "\n应付金额：¥" + orderPrice);

		final AlertDialog dialog = new AlertDialog.Builder(getParent())
				.setTitle("订单提交成功").setView(view).create();
		// Kept in a field so handlerData can check whether it is still showing.
		orderDialog = dialog;
		// Every way of closing the dialog, by either button or by back, stores jumpOrder=1 in
		// shared preferences and selects TAB_ACCOUNT.
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				SharePreferenceUtil.setShareStringValue(ShopBagActivity.this, "jumpOrder", "1");
				GroupControl.setCheckedRadio(CommonUtil.TabID.TAB_ACCOUNT);
			}
		});

		// For example, payID 12 hides courier and leaves onlinePayment, while payID 1 does the
		// opposite.
		if (payID == 5 || payID == 12) {
			courier.setVisibility(View.GONE);
		} else {
			onlinePayment.setVisibility(View.GONE);
		}
		courier.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		onlinePayment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent payIntent;
				if (payID == 12) {
					// For payID 12 the backinfo bytes (default charset) are stored with the order
					// id and current time through DBOperater, and the same bytes go to
					// UnionpayActivity.
					byte[] info = intent.getStringExtra("backinfo").getBytes();
					DBOperater db = new DBOperater(ShopBagActivity.this);
					db.insertPayInfo(orderID, info, System.currentTimeMillis());
					db.closeDB();
					payIntent = new Intent(ShopBagActivity.this, UnionpayActivity.class);
					payIntent.putExtra("backinfo", info);
				} else {
					payIntent = new Intent(ShopBagActivity.this, AlipayActivity.class);
					payIntent.putExtra("orderID", orderID);
					payIntent.putExtra("payAmounts", orderPrice);
					// productName carries the order id, and description is the fixed text 无.
					payIntent.putExtra("productName", orderID);
					payIntent.putExtra("description", "无");
				}
				// Dismissing also fires the dismiss listener, so jumpOrder is set and the account
				// tab selected on the payment route too.
				dialog.dismiss();
				startActivity(payIntent);
			}
		});
		dialog.show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 返回键不在此处理，其余按键均拦截
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		}
		return true;
	}
}
