/*
 * Shows the order confirmation screen and lets the user apply virtual pay, a gift card and a gift
 * voucher against the order total before submitting. onResume loads the order model on a worker
 * thread; refreshHandler then fills the views through getData and attaches the click listeners.
 * Each checkbox change stores a deduction amount and posts to handler, which recomputes the paid
 * and remaining amounts and locks or unlocks the other boxes through dealCheckBox. Voucher changes
 * are first sent to the server through changeVoucher and voucherHandler. Submitting asks for
 * confirmation, calls the server on a thread, and dealSubmitOrder moves the parent group to the
 * shop bag screen.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltanex.vipstore.model.OrderInformationModel;
import com.jaltanex.vipstore.uicontrol.ActivityControl;
import com.jaltanex.vipstore.uicontrol.GroupControl;
import com.jaltanex.vipstore.utils.CommonUtil;
import com.jaltanex.vipstore.utils.SharePreferenceUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;

public class OrderInformationActivity extends Activity{

	private TextView consignee,payment,invoiceTitle,invoiceContent,time,remarks;
	private CheckBox virtual,giftCards,giftVouchers;
	private TextView price,sumPrice,completePay,amounts;
	private Button returnbut,submit;
	private TextView giftVouchersPrice,virtualPriceTextView,giftCardsPrice;
	/**
	 * Amounts are kept as decimal strings and start as "0.00", so Double.parseDouble works on them
	 * even before the model has loaded.
	 */
	private String completePrice = "0.00", totalPrice = "0.00",
			giftVoucher = "0.00", giftCard = "0.00",visualPrice = "0.00";
	private HashMap<String,String> param ;
	private ProgressDialog dialog;
	private OrderInformationModel model;
	private String memberID, from;
	private String invoiceTitleStr , invoiceID,invoiceContentStr,voucherID;
	/**
	 * giftCardUsed is the "1"/"0" flag sent with the order; the gift card listener keeps it in
	 * step with its box.
	 */
	private String giftCardUsed = "0",usecontent;

	private LinearLayout consigneeLayout, paymentLayout,useLayout,deliveryLayout;
	private ImageView giftCardsNext,giftVouchersNext;
	private String paymentsString;
	
	private boolean voucherIsUsed =false;		//礼金券是否已选取
	private boolean giftCardChecked = false;		//礼金卡是否已选取
	private boolean giftVoucherChecked = false;	//礼金券复选框是否已勾选
	private boolean virtualChecked = false;		//虚拟支付是否已选取
	/**
	 * Deductions currently applied, one per checkbox; each is 0 while its box is unchecked, and
	 * handler adds them up.
	 */
	private double visualAmount , giftCardAmount , giftVouchersAmount;
	/**
	 * Starts as the intent extra (default 1); dealPayID overwrites it from the payment text, and
	 * the value 12 makes dealSubmitOrder forward "backinfo".
	 */
	private int payID = 1;
	/**
	 * Created in a field initializer, so it runs on the thread that builds the activity. Every
	 * sender posts message 0, and msg.what is not read.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			// 抵扣金额不超过订单总额
			completePrice = visualAmount+giftCardAmount+giftVouchersAmount > Double.parseDouble(totalPrice) ? totalPrice:String.valueOf(visualAmount+giftCardAmount+giftVouchersAmount);
			completePay.setText(completePrice);
			
			System.out.println("visualAmount:"+visualAmount+"giftCardAmount:"+giftCardAmount+"giftVouchersAmount:"+giftVouchersAmount);
			
			// 已支付订单尚需支付
			double amount = Double.parseDouble(totalPrice) -
					Double.parseDouble(completePrice);
			// Shown with two decimals, so 12.5 shows as "12.50". A negative remainder is shown as 0.
			amounts.setText(String.format(Locale.US, "%.2f", amount > 0 ? amount : 0));
			// Must run after completePrice is set, because dealCheckBox parses it to decide which
			// boxes stay clickable.
			dealCheckBox();
			super.handleMessage(msg);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Intent intent = getIntent();
		if(intent != null){
			payID = intent.getIntExtra("payID", 1);
		}
		
		setContentView(R.layout.orderinformation);

		memberID = ActivityControl.getMemberID(this);

		consignee = (TextView) findViewById(R.orderInformation.consigneeTextView);
		payment = (TextView) findViewById(R.orderInformation.payment);
		invoiceTitle = (TextView) findViewById(R.orderInformation.invoiceTitle);
		invoiceContent = (TextView) findViewById(R.orderInformation.invoiceContent);
		time = (TextView) findViewById(R.orderInformation.time);
		remarks = (TextView) findViewById(R.orderInformation.remarks);
		
		virtual = (CheckBox) findViewById(R.orderInformation.virtual);
		giftCards = (CheckBox) findViewById(R.orderInformation.giftCards);
		giftVouchers = (CheckBox) findViewById(R.orderInformation.giftVouchers);

		price = (TextView) findViewById(R.orderInformation.price);
		sumPrice = (TextView) findViewById(R.orderInformation.sumPrice);
		completePay = (TextView) findViewById(R.orderInformation.completePay);
		amounts = (TextView) findViewById(R.orderInformation.amounts);
		
		returnbut = (Button) findViewById(R.orderInformation.returnbut);
		submit = (Button) findViewById(R.orderInformation.submit);

		giftVouchersPrice = (TextView) findViewById(R.orderInformation.giftVouchersPrice);
	    virtualPriceTextView = (TextView) findViewById(R.orderInformation.virtualPrice);
		giftCardsPrice = (TextView) findViewById(R.orderInformation.giftCardsPrice);

		consigneeLayout = (LinearLayout)findViewById(R.orderInformation.consigneeLayout);
		paymentLayout = (LinearLayout)findViewById(R.orderInformation.paymentLayout);
		useLayout = (LinearLayout)findViewById(R.orderInformation.useLayout);
		deliveryLayout = (LinearLayout)findViewById(R.orderInformation.deliveryLayout);

		giftCardsNext = (ImageView)findViewById(R.orderInformation.giftCardsNext);
		giftVouchersNext = (ImageView)findViewById(R.orderInformation.giftVouchersNext);

		// Read through the parent activity's preferences; later, "vipstore" is sent as channel "V"
		// and any other value as "H".
		from = SharePreferenceUtil.getShareStringValue(getParent(), "come", "");

		// 底部返回
		listener(returnbut);

		// 虚拟支付
		virtual
				.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							// visualPrice is still "0.00" until getData has run, so checking the
							// box earlier applies no deduction.
							visualAmount = Double.parseDouble(visualPrice);
							virtualChecked = true;
						} else {
							visualAmount = 0;
							virtualChecked = false;
						}
						handler.sendEmptyMessage(0);
					}
				});

		// 礼金卡
		giftCards
				.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							// The gift card amount is the whole card value from the model; the cap
							// in handler keeps the total deduction within the order price.
							giftCardAmount = Double.parseDouble(giftCard);
							giftCardChecked = true;
							giftCardUsed = "1";
						} else {
							giftCardUsed = "0";
							giftCardAmount = 0;
							giftCardChecked = false;
						}
						handler.sendEmptyMessage(0);
					}
				});
	}

	@Override
	protected void onResume() {
		
		// Registers the shop bag screen with the group before each reload.
		GroupControl.setJumpParam(this, "shopBagActivity", new Intent(this, ShopBagActivity.class));
		
		// The order request runs off the main thread; results come back only as messages to
		// refreshHandler. A null model sends no message, so the screen keeps its current values,
		// and -1 from an IOException falls into refreshHandler's default case.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(200);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				try {
					// model is written on this thread and read by getData on the main thread only
					// after message 1 has been posted.
					model = ActivityControl.getOrderInformation(memberID,from);
					if (model != null) {
						refreshHandler.sendEmptyMessage(1);
					}
				} catch (IOException e) {
					refreshHandler.sendEmptyMessage(-1);
				}
			}
		}).start();
		
		
		super.onResume();
	}

	/**
	 * Listeners other than the return button are attached only after data arrives, so taps cannot
	 * act on unloaded fields. Because onResume reloads every time, getData and the listeners run
	 * again on each resume.
	 */
	private Handler refreshHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			
			case 1:
				getData();
				
				
				listener(consigneeLayout);
				listener(paymentLayout);
				listener(useLayout);
				listener(deliveryLayout);
				listener(submit);
				listener(giftVouchersNext);
				listener(giftCardsNext);												
				break;
				
			default:
				break;
			}
		}
		
	};
	
	private void getData(){
		
	    String	 contact = model.getContact().toString();
	    String	 address = model.getAddress().toString();
	    String	 mobile = model.getMobile().toString();
	    // With contact, address and mobile all empty, content is " \n"; trim leaves "", so the
	    // consignee text is not replaced.
	    String content = contact+" "+address+"\n"+mobile;
		
		paymentsString = model.getPayment().toString(); 		//支付方式
		invoiceTitleStr = model.getInvoiceHeader().toString();
		invoiceContentStr = model.getInvoiceContent();
		invoiceID = model.getInvoiceId().toString();
		String deliverTime = model.getDeliveryTime().toString();
		String deliverRemarks = model.getDeliveryRemark().toString();
		totalPrice = model.getTotalPrice().toString();
		visualPrice = model.getVisualPay().toString();
		giftVoucher = model.getCouponAccount().toString();
		giftCard = model.getGiftCard().toString();
		
		// 收货人信息
			if (content.trim().length() != 0){
				consignee.setText(content);
			}
		// 支付方式
			payment.setText(paymentsString);
		// 发票抬头
			invoiceTitle.setText(invoiceTitleStr);
		// 发票内容
			invoiceContent.setText(invoiceContentStr);
		// 配送时间

			time.setText(deliverTime);
		// 配送备注
			remarks.setText(deliverRemarks);

			price.setText(totalPrice);
			virtualPriceTextView.setText(visualPrice);
			giftVouchersPrice.setText(giftVoucher);
			giftCardsPrice.setText(giftCard);
			sumPrice.setText(totalPrice);
			// At this point completePrice still holds the previous result ("0.00" on first load);
			// the message posted below recomputes both totals.
			completePay.setText(completePrice);
			amounts.setText(String.format(Locale.US, "%.2f", Double.parseDouble(totalPrice) -
				Double.parseDouble(completePrice)));
		

			// Any coupon id other than "00000" is treated as a voucher already applied on the
			// server.
			voucherID = model.getCouponId();

		if (!voucherID.equals("00000")) {
			// On the first load the voucher listener is not attached yet, so this setChecked does
			// not call the server.
			giftVouchers.setChecked(true);
			voucherIsUsed = true;
			giftVoucherChecked = true;
			// Reads the amount back from the text view, which was just set from giftVoucher.
			giftVouchersAmount = Double.parseDouble(giftVouchersPrice.getText()
					.toString());
		} else {
			giftVouchers.setChecked(false);
			voucherIsUsed= false;
			giftVoucherChecked = false;
			giftVouchersAmount = 0;
		}
		giftVouchers
				.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
												
						// 使用、取消礼金券
						if (!voucherID.equals("00000") && isChecked != voucherIsUsed) {
							changeVoucher(isChecked);
						}
						
						// The deduction changes at once, before the server replies; a failed reply
						// unchecks or rechecks the box, which runs this listener again.
						if (isChecked) {
							giftVouchersAmount = Double
									.parseDouble(giftVouchersPrice.getText()
											.toString());
							giftVoucherChecked = true;
						} else {
							giftVouchersAmount = 0;
							giftVoucherChecked = false;
						}
						
						handler.sendEmptyMessage(0);
					}
				});
		handler.sendEmptyMessage(0);

		// Must come after paymentsString is set above.
		dealPayID();
	}
	
	/**
	 * Shows a progress dialog in the shared dialog field; the worker always ends with exactly one
	 * message (1 saved, 2 cancelled, -1 for a null reply or IOException), and voucherHandler
	 * dismisses the dialog for each of them.
	 */
	private void changeVoucher(final boolean isChecked){
		dialog = CommonUtil.commonProgressDialog(this.getParent(), null,
				null, false);
		dialog.show();
		
		new Thread(new Runnable() {
			@Override
			public void run() {
			    try {
					if(isChecked){
						// Sends the voucher id, order total, member and channel letter.
						HashMap<String,String> p = ActivityControl.saveVoucher(voucherID,totalPrice, memberID,from.equals("vipstore") ? "V" : "H");
						if(p != null){
		    				voucherHandler.sendEmptyMessage(1);
		    				return;
		    			}
					}else{
						HashMap<String,String> p = ActivityControl.cancelVoucher(memberID);
						// voucherIsUsed follows the server: voucherHandler sets it only after a
						// non-null server reply.
		    			if(p != null){
		    				voucherHandler.sendEmptyMessage(2);
		    				return;
		    			}
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			    voucherHandler.sendEmptyMessage(-1);
			}
		}).start();
	}
	
	private void dealPayID(){
	    // A payment text containing the first label maps to 12, an exact match of the second to 5
	    // and of the third to 1; any other text keeps the current payID.
	    if( paymentsString.indexOf("银联") != -1 )
		{
	    	payID= 12;
		}else if(paymentsString.equals("支付宝")){
			payID = 5;
		}else if(paymentsString.equals("货到付款")){
			payID = 1;
		}
	}
	
	/**
	 * One click handler for all the screen's buttons and layouts; it picks the action by view id,
	 * so the same method can be attached to any of them.
	 */
	private void listener(View view) {
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.orderInformation.consigneeLayout:
					GroupControl.jumpInActivity(
							OrderInformationActivity.this,"consigneeActivity",	
							new Intent(OrderInformationActivity.this,ConsigneeActivity.class));
					break;

				case R.orderInformation.paymentLayout:
					// Passes the remaining amount to the payment screen through preferences: total
					// "100.00" and completePrice "80.0" store "20.0".
					SharePreferenceUtil.setShareStringValue(OrderInformationActivity.this, "price",Double.parseDouble(totalPrice)
							- Double.parseDouble(completePrice)+"");
					
					GroupControl.jumpInActivity(
							OrderInformationActivity.this,"paymentActivity",	
							new Intent(OrderInformationActivity.this,PaymentActivity.class));
					break;
				case R.orderInformation.deliveryLayout:
					GroupControl.jumpInActivity(
							OrderInformationActivity.this,"distributionActivity",	
							new Intent(OrderInformationActivity.this,DistributionActivity.class));
					break;
				case R.orderInformation.useLayout:
					// The invoice values reach the invoice screen through preferences rather than
					// intent extras.
					SharePreferenceUtil.setShareStringValue(OrderInformationActivity.this, "invoiceID", invoiceID);
					SharePreferenceUtil.setShareStringValue(OrderInformationActivity.this, "invoiceTitle", invoiceTitleStr);
					SharePreferenceUtil.setShareStringValue(OrderInformationActivity.this, "invoiceContent", invoiceContentStr);
					
					GroupControl.jumpInActivity(
							OrderInformationActivity.this,"useInvoicesActivity",	
							new Intent(OrderInformationActivity.this,UseInvoicesActivity.class));
					break;
				case R.orderInformation.returnbut:
					GroupControl.backActivity(OrderInformationActivity.this, "shopBagActivity",
							 new Intent(OrderInformationActivity.this,ShopBagActivity.class));					
					break;
				case R.orderInformation.giftVouchersNext:			
					Intent intentVoucher = new Intent(OrderInformationActivity.this,GiftVouchersActivity.class);
					// The voucher screen gets the current voucher id, order price, whether the
					// server has it applied, and the channel letter.
					intentVoucher.putExtra("selectVoucherID", voucherID);
					intentVoucher.putExtra("orderPrice", totalPrice);
					intentVoucher.putExtra("voucherIsUsed", voucherIsUsed);
					intentVoucher.putExtra("from",from.equals("vipstore") ? "V" : "H");
					GroupControl.jumpInActivity(
							OrderInformationActivity.this,"giftVouchersActivity",	
							intentVoucher);
	
					break;
				case R.orderInformation.giftCardsNext:
					Intent intentCard = new Intent(OrderInformationActivity.this,GiftCardActivity.class);
					intentCard.putExtra("giftCardPrice", giftCard);
					GroupControl.jumpInActivity(
							OrderInformationActivity.this,"giftCardActivity",	
							intentCard);
					break;
				case R.orderInformation.submit:
					
					// Newlines and spaces are removed first, so a consignee text of only " \n"
					// counts as empty.
					if(consignee.getText().toString().replaceAll("\n", "").replaceAll(" ", "").equals("")){
						CommonUtil.commonDialog(getParent(), "提示", "请填写收货人信息！", null, null);
						break;
					}
					
					if(payment.getText().toString().replaceAll(" ", "").equals("")){
						CommonUtil.commonDialog(getParent(), "提示", "请选择支付方式！", null, null);
						break;
					}
									
					new AlertDialog.Builder(getParent())
					.setTitle("提示").setMessage("确定提交订单？")
					.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							public void onClick(
									DialogInterface dialog,int which) {
								dialog.dismiss();

								// Checked after confirmation and before any network call; a total
								// of exactly 50000 is still submitted.
								if((Double.valueOf(totalPrice)>50000)){
									CommonUtil.commonDialog(
											getParent(),
											"订单提交失败",
											"您的订单的金额大于5万！", null, null);								
								}else{
									submitOrder();
								}
							}
						}).setNegativeButton("取消",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog,
											int which) {
										dialog.cancel();
									}
								}).create().show();
					break;
				default:
					break;
				}
			};
		});
	}
	
private void submitOrder(){
	dialog = CommonUtil.commonProgressDialog(this.getParent(), null,
			null, false);
	dialog.show();
	System.out.println("payID:"+payID);
	new Thread(new Runnable() {
		@Override
		public void run() {
			try {
				// The virtual amount is sent as its integer part, cut at the decimal point: 30.0
				// becomes "30" and 12.75 becomes "12".
				param = ActivityControl.submitOrder(memberID,from,String.valueOf(visualAmount).substring(0,
						String.valueOf(visualAmount).indexOf(".")), payID,giftCardUsed);
				
				// Message 1 is sent even when param is null; dealSubmitOrder then does nothing,
				// and the dialog has already been dismissed.
				submitOrderHandler.sendEmptyMessage(1);
			} catch (IOException e) {
				submitOrderHandler.sendEmptyMessage(-1);
			}
		}
	}).start();
}

private Handler submitOrderHandler = new Handler(){
	@Override
	public void handleMessage(Message msg) {
		// Dismissed first, so the progress dialog closes whatever the outcome.
		dialog.dismiss();
		switch (msg.what) {
		case 1:
			
			dealSubmitOrder();
			
			break;
			
		case -1:
			CommonUtil.commonDialog(getParent(), null, null, null, null);
			break;
			
		default:
			break;
		}
	}
	
};

private void dealSubmitOrder(){
	if(param != null){
		CommonUtil.printOut("result: " + param.get("statusCode"));
		
		// Only statusCode "1" leads to the shop bag screen; any other code shows the server's
		// Message text.
		if("1".equals(param.get("statusCode"))){
			
			// The shop bag screen receives the order id, amount paid, payment text and payID, and
			// the parent group switches to it with slide animations.
			Intent intent = new Intent(this,ShopBagActivity.class);
			intent.putExtra("orderScreen", "1");
			intent.putExtra("orderID", param.get("OrderId"));
			intent.putExtra("orderPrice", param.get("Paid_ness"));
			intent.putExtra("paymentsString", paymentsString);
			switch (payID) {
				// Only payID 12 adds the "backinfo" value from the server reply.
				case 12:							
					intent.putExtra("backinfo", param.get("backinfo"));
				break;
	
			default:
				break;
			}
		    intent.putExtra("payID", payID);
			
	        ((BaseGroup) this.getParent()).switchActivity("shopBagActivity", intent,R.anim.slide_in_left, R.anim.slide_out_right);
	        
	        
		}else{
			new AlertDialog.Builder(getParent())
			.setTitle("提示").setMessage(param.get("Message"))
			.setPositiveButton("确定",
					new DialogInterface.OnClickListener() {
						public void onClick(
								DialogInterface dialog,int which) {
							dialog.dismiss();							
						}
					}).create().show();
		}
	}
}

@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
	
	// Back is reported as not handled, so it passes on; every other key is consumed here.
	if(keyCode == KeyEvent.KEYCODE_BACK) 
	   {				
			return false;			
	   }
	
	  return true; 

}

private Handler voucherHandler = new Handler(){

	public void handleMessage(Message msg) {
		
		dialog.dismiss();
		
		switch (msg.what) {
		
		case 1:
		CommonUtil.printOut("礼金券保存成功！");
		// voucherIsUsed changes only here and in case 2, so it always reflects the last reply the
		// server accepted.
		voucherIsUsed = true;
		handler.sendEmptyMessage(0);
		break;
		
		case 2:
			CommonUtil.printOut("礼金券取消成功！");
			voucherIsUsed = false;
			handler.sendEmptyMessage(0);
		break;
		
		case -1:
			// The server kept its voucher: the box goes back to it, and so does the deduction.
			giftVouchers.setChecked(voucherIsUsed);
			CommonUtil.commonDialog(getParent(), null, null, null, null);
		break;
		
		default:
			break;
		}
	}
	
};

/**
 * All three boxes are first made clickable. Then, when one or two boxes are checked and the
 * deductions cover the total, the unchecked ones are locked. Example: total 100 with only the
 * voucher checked at 100 locks the card and virtual boxes. With none or all three checked, every
 * box stays clickable; locking a box does not uncheck it.
 */
private void dealCheckBox() {
	System.out.println("dealCheckBox");
	double total = Double.parseDouble(totalPrice);
	double complete = Double.parseDouble(completePrice);
	System.out.println("total:" + total + "complete:" + complete);
	giftCards.setClickable(true);
	virtual.setClickable(true);
	giftVouchers.setClickable(true);
	// 仅选择礼金券
	if (giftVoucherChecked && !giftCardChecked && !virtualChecked) {
		// Because handler caps completePrice at the total, covering it shows up here as complete
		// equal to total.
		if (complete >= total) {
			giftCards.setClickable(false);
			virtual.setClickable(false);
		} else {
			giftCards.setClickable(true);
			virtual.setClickable(true);
		}
	}
	// 仅选择礼金卡
	else if (!giftVoucherChecked && giftCardChecked && !virtualChecked) {
		if (complete >= total) {
			giftVouchers.setClickable(false);
			virtual.setClickable(false);
		} else {
			giftVouchers.setClickable(true);
			virtual.setClickable(true);
		}
	}
	// 仅选择虚拟支付
	else if (!giftVoucherChecked && !giftCardChecked && virtualChecked) {
		if (complete >= total) {
			giftCards.setClickable(false);
			giftVouchers.setClickable(false);
		} else {
			giftCards.setClickable(true);
			giftVouchers.setClickable(true);
		}
	}

	// 虚拟支付未选择
	else if (giftVoucherChecked && giftCardChecked && !virtualChecked) {
		if (complete >= total) {
			virtual.setClickable(false);
		} else {
			virtual.setClickable(true);
		}
	}
	// 礼金卡未选择
	else if (giftVoucherChecked && !giftCardChecked && virtualChecked) {
		if (complete >= total) {
			giftCards.setClickable(false);
		} else {
			giftCards.setClickable(true);
		}
	}
	// 礼金券未选择
	else if (!giftVoucherChecked && giftCardChecked && virtualChecked) {
		if (complete >= total) {
			giftVouchers.setClickable(false);
		} else {
			giftVouchers.setClickable(true);
		}
	}
}

}
