/*
 * Lets the member choose a payment method and saves it to the server. A RadioGroup picks cash on
 * delivery directly or opens a dialog of sub-options, and the choice is recorded in the payID
 * field. Save reads the member ID, shows a progress dialog and calls ActivityControl.setPayment on
 * a worker thread. The handler dismisses the progress dialog and either reports an error or shows
 * the server's message via dealSetPayment. When the server's statusCode is "1", OK returns to
 * OrderInformationActivity carrying payID. Dialogs are built on getParent(), the activity this one
 * is embedded in.
 */
package com.jaltanex.vipstore.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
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
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jaltanex.vipstore.uicontrol.ActivityControl;
import com.jaltanex.vipstore.uicontrol.GroupControl;
import com.jaltanex.vipstore.utils.CommonUtil;
import com.jaltanex.vipstore.utils.Payment;
import com.jaltanex.vipstore.utils.SharePreferenceUtil;

import java.io.IOException;
import java.util.HashMap;

/**
 * 付款方式
 */
public class PaymentActivity extends Activity {
	
	private RadioGroup radioGroup;
	
	private RadioGroup onlineGroup;
	
	private RadioGroup bankGroup;
	
	
	private RadioButton unionpay;
	
	private RadioButton alipay;
	
	private RadioButton cmbc;
	
	private RadioButton post;
	
	private RadioButton cmb;
	
	private RadioButton lakala;
	
	private RadioButton cod;
	
	private RadioButton onlinePay;
	
	private RadioButton bankPay;
	
	private RadioButton lakalaPay;
	
	private Button save;
	
	private Button order;
	
	private ProgressDialog dialog;
	
	/**
	 * Starts at 1, the same value the cod option sets, so saving without touching the options
	 * submits that value.
	 */
	private int payID = 1;
	
	private String memberID;
	
	private HashMap<String, String> param;
	
	private Dialog paymentDialog;
	
	/**
	 * Dismisses the progress dialog on every message, so the dialog must be created before the
	 * worker starts. The save handler assigns it before starting the thread.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			dialog.dismiss();
			switch (msg.what) {
			case 1:
				dealSetPayment();
				break ;
				
			case -1:
				CommonUtil.commonDialog(getParent(), null, null, null, null);
				break;
				

			}
		}
		
	};
	
	@Override
	protected void onResume() {
		// Registers an OrderInformationActivity intent with GroupControl under
		// "orderInformationActivity" on each resume.
		Intent jumpIntent = new Intent(this,OrderInformationActivity.class);
		GroupControl.setJumpParam(this, "orderInformationActivity",jumpIntent);
		super.onResume();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.payment);
		radioGroup = (RadioGroup) this.findViewById(R.payment.radioGroup);
		cod = (RadioButton) this.findViewById(R.payment.cod);
		onlinePay = (RadioButton) this.findViewById(R.payment.online);
		bankPay = (RadioButton) this.findViewById(R.payment.bank);
		lakalaPay = (RadioButton) this.findViewById(R.payment.lakala);
		save = (Button) findViewById(R.payment.save);
		order = (Button) findViewById(R.payment.orderInformation);
		
		// Both values come from shared preferences, with "" as the default when a key is absent.
		String comeFrom = SharePreferenceUtil.getShareStringValue(getParent(), "price", "");
		String comeString = SharePreferenceUtil.getShareStringValue(getParent(), "come", "");
		// With origin "lux4u", the online, bank and lakala options are hidden, which leaves cash
		// on delivery as the only visible choice.
		if (comeString.equals("lux4u")) {
			onlinePay.setVisibility(View.GONE);
			bankPay.setVisibility(View.GONE);
			lakalaPay.setVisibility(View.GONE);
		}
		
		// Keeps the part before the first dot. For example, "128.00" gives index 3 and price
		// "128".
		int priceIndex = comeFrom.indexOf(".");
		String price = comeFrom.substring(0, priceIndex);
		
		listener(save);
		listener(order);
		// Only cod sets payID here. The other three options open a dialog, and any change to payID
		// happens inside it.
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.payment.cod:
					payID = 1;
					break;

				case R.payment.online:
					selectDialog(Payment.ONLINEPAY);
					break;
				
				case R.payment.bank:
					selectDialog(Payment.BANKPAY);
					break;
									
				case R.payment.lakala:
					selectDialog(Payment.LAKALAPAY);
					break;
				}
			}
		});
	}
	
	
	/**
	 * 根据选择添加付款dialog
	 * @param selectPayment 所选的是哪个付款方式
	 */
	private void selectDialog(Payment selectPayment) {
		// Each call inflates a fresh dialog view and replaces paymentDialog. The listeners below
		// dismiss whatever paymentDialog refers to when they fire.
		View view = getLayoutInflater().inflate(R.layout.payment_dialog, (ViewGroup) findViewById(R.paymentDialog.dialog));
		LinearLayout onlinePayLayout = (LinearLayout)view.findViewById(R.paymentDialog.onlinePayLayout);
		LinearLayout lakalaPayLayout = (LinearLayout)view.findViewById(R.paymentDialog.lakalaPayLayout);
		LinearLayout bankPayLayout = (LinearLayout)view.findViewById(R.paymentDialog.bankPayLayout);
		
		// Uses the parent activity as the dialog's context, with the payment_dialog_style theme.
		paymentDialog = new Dialog(PaymentActivity.this.getParent(),R.style.payment_dialog_style);
		paymentDialog.setContentView(view);
		
		switch (selectPayment) {
		case ONLINEPAY:
			// Only the layout for the chosen method is made visible here. Its buttons are looked
			// up in the newly inflated view.
			onlinePayLayout.setVisibility(View.VISIBLE);
			onlineGroup = (RadioGroup) view.findViewById(R.paymentDialog.radioGroupOnline);
			unionpay = (RadioButton) view.findViewById(R.paymentDialog.unionpay);
			alipay = (RadioButton) view.findViewById(R.paymentDialog.alipay);
			onlineGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					switch (checkedId) {
					case R.paymentDialog.unionpay:
						// Union pay maps to 12 and alipay to 5. Either choice closes the dialog.
						payID = 12;
						break;
					case R.paymentDialog.alipay:
						payID = 5;
						break;
					}
					paymentDialog.dismiss();
				}
			});
			break;
			
		case BANKPAY:
			bankPayLayout.setVisibility(View.VISIBLE);
			bankGroup = (RadioGroup) view.findViewById(R.paymentDialog.radioGroupBank);
			cmbc = (RadioButton) view.findViewById(R.paymentDialog.cmbc);
			cmb = (RadioButton) view.findViewById(R.paymentDialog.cmb);
			post = (RadioButton) view.findViewById(R.paymentDialog.post);
			
			bankGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					// A choice in the bank group closes the dialog. This listener leaves payID
					// unchanged.
					paymentDialog.dismiss();
				}
			});
			break;
			
		case LAKALAPAY:
			lakalaPayLayout.setVisibility(View.VISIBLE);
			lakala = (RadioButton) view.findViewById(R.paymentDialog.lakala);
			// Listens on the single lakala button and closes the dialog when its checked state
			// changes. payID is left unchanged.
			lakala.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					paymentDialog.dismiss();
				}
			});
			break;
		}
		paymentDialog.show();
	}
	
	
	
	
	private void listener(View view) {
		// One listener is shared by both buttons and dispatches on the clicked view's ID.
		view.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.payment.orderInformation:
					GroupControl.backActivity(PaymentActivity.this, "orderInformationActivity", new Intent(PaymentActivity.this,OrderInformationActivity.class));
					break;
				
				case R.payment.save:
					memberID = ActivityControl.getMemberID(PaymentActivity.this);
					// A null member ID means nothing happens: no dialog and no request.
					if (memberID != null) {
						dialog = CommonUtil.commonProgressDialog(getParent(), null, null, true);
						dialog.show();
						new Thread(new Runnable() {
							@Override
							public void run() {
								try {
									// The result map is stored in the shared param field before
									// message 1 is sent, so dealSetPayment reads it on the main
									// thread.
									param = ActivityControl.setPayment(memberID,payID);
									handler.sendEmptyMessage(1);
								} catch (IOException e) {
									handler.sendEmptyMessage(-1);
								}
								
							}
						}).start();
					}
					break;
				}				
			}
		});
	}
	
	private void dealSetPayment() {
		// A null result shows nothing. Otherwise the server's "Message" value is displayed in any
		// case.
		if (param != null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(PaymentActivity.this.getParent());
			builder.setTitle("提示").setMessage(param.get("Message")).setPositiveButton("确定", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Only statusCode "1" navigates back, with payID as an extra, under the key
					// "paymentActivity". Any other code just closes the dialog.
					if ("1".equals(param.get("statusCode"))) {
						Intent intent = new Intent();
						intent.putExtra("payID", payID);
						intent.setClass(PaymentActivity.this, OrderInformationActivity.class);
						GroupControl.backActivity(PaymentActivity.this, "paymentActivity", intent);
					}
				}
			}).create().show();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is passed on as unhandled, and all other keys are swallowed.
		if (keyCode == KeyEvent.KEYCODE_BACK)
			return false ;
		return true;
	}
	
	
	
	
}
