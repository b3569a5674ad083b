/*
 * Collects invoice details for an order (personal or company title plus a content category) and
 * submits them off the main thread. The radio group toggles the title field and tracks the checked
 * button's label, the save button stores the choices in shared preferences and starts a background
 * call, and the handler routes that call's outcome back to the UI thread. The worker writes the
 * result into a shared field before posting its message, so the handler only reads it after it is
 * set.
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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.jaltanex.vipstore.uicontrol.ActivityControl;
import com.jaltanex.vipstore.uicontrol.GroupControl;
import com.jaltanex.vipstore.utils.CommonUtil;
import com.jaltanex.vipstore.utils.SharePreferenceUtil;

import java.io.IOException;
import java.util.HashMap;

public class InvoicesActivity extends Activity {

	private RadioGroup radioGroup;
	
	private RadioButton personal; 
	private RadioButton  unit;
	
	private Spinner contentsSpinner;
	
	private Button save; 
	private Button cancel; 
	
	/**
	 * Category labels shown in the spinner; the selected one is sent as the invoice content.
	 */
	private static final String[] content = { "鞋帽" ,"饰品","服装","箱包"
		,"手袋"	,"眼镜",	"手表"	,"酒"};
	
	private LinearLayout editLayout;
	private EditText invoiceTitle;
	
	private ProgressDialog dialog;
	
	
	private String invoiceID;
	private String titleStr;
	/**
	 * Label of the checked radio button, refreshed on each change; the personal branch submits it
	 * as the title.
	 */
	private String information = "单位";
	private String memberID;
	
	 private  HashMap<String, String> param;
	
	 /**
	  * Runs on the main thread. It dismisses the progress dialog first, so the dialog is closed on
	  * both success and failure.
	  */
	 private Handler handler = new Handler() {
		    public void handleMessage(Message msg) {       
		    	dialog.dismiss();
		        switch (msg.what) {
		        case -1:
		        	CommonUtil.commonDialog(getParent(), null, null, null, null);
		            break;
		            
		        case 1:
		        	dealAddOrderInvoice();
		        	break;
		        }
		    }
		};
	
	/**
	 * Registers the return target before super.onResume, so that backActivity calls made later
	 * from this screen can find it.
	 */
	protected void onResume() {
		GroupControl.setJumpParam(this, "useInvoicesActivity",
				new Intent(this, UseInvoicesActivity.class));
		super.onResume();
	}
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inflates through the parent activity because this screen is hosted inside another
		// activity.
		LayoutInflater inflater = LayoutInflater.from(getParent());
		View view = inflater.inflate(R.layout.invoices, null);
		setContentView(view);
		
		
		memberID = ActivityControl.getMemberID(this);
				
		radioGroup = (RadioGroup) view.findViewById(R.invoices.radioGroup);
		
		save = (Button)view.findViewById(R.invoices.save);
		cancel = (Button)view.findViewById(R.invoices.cancel);
		
		contentsSpinner  = (Spinner)view.findViewById(R.invoices.content);
		
		invoiceTitle = (EditText)view.findViewById(R.invoices.rise);
		
		editLayout = (LinearLayout)view.findViewById(R.invoices.editLayout);
		
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				
				// Personal hides the title input and uses a fixed title. Unit clears the title and
				// shows the input so the user can type one.
				switch (checkedId) {
				case R.invoices.personal:
					editLayout.setVisibility(View.GONE);
				 	titleStr = "个人";
					break;
				
				case R.invoices.unit:
						titleStr = null;
						editLayout.setVisibility(View.VISIBLE);
					break;

				default:
					break;
				}
				
				
				// Reads the checked id again from the group and stores that button's text in
				// information.
				int radioButtonId = group.getCheckedRadioButtonId();
				
				RadioButton rb = (RadioButton)findViewById(radioButtonId);
				
				information =  rb.getText().toString();
			}
		});
		
		ArrayAdapter  contentaAdapter = new ArrayAdapter( 
				this.getParent(), 
				R.layout.consignee_adapter,
				R.consignee.spinnertextview,
				content); 
		 contentsSpinner.setAdapter(contentaAdapter);
		 
		 listener(save);
		 listener(cancel);
		
		
	}
	
	
	 private void listener(View view) {
		View.OnClickListener listener = new View.OnClickListener() {
			public void onClick(View v) {
				switch (v.getId()) {
				case R.invoices.save:
					String  contentString = contentsSpinner.getSelectedItem().toString();
							 
					// Overwrites any title set by the radio listener with the field's current
					// text.
					titleStr = invoiceTitle.getText().toString();
					
					// Uses the stored invoice id, or "0" when none has been saved.
					invoiceID = SharePreferenceUtil.getShareStringValue(InvoicesActivity.this, "invoiceID", "0");
					
					// If no radio button is checked, neither branch runs and nothing is submitted.
					switch (radioGroup.getCheckedRadioButtonId()) {
					
					case R.invoices.personal:
						SharePreferenceUtil.setShareStringValue(InvoicesActivity.this, "invoiceTitle", "无");
						SharePreferenceUtil.setShareStringValue(InvoicesActivity.this, "invoiceContent", contentString);
						submitOrderInvoice( memberID,invoiceID, information, contentString);
						break;

					case R.invoices.unit:
						// Removes spaces before the empty check, so a title of "  " becomes "" and
						// shows the prompt instead of submitting.
						if (!"".equals(titleStr.replaceAll(" ", ""))) {
							SharePreferenceUtil.setShareStringValue(InvoicesActivity.this, "invoiceTitle", titleStr);
							SharePreferenceUtil.setShareStringValue(InvoicesActivity.this, "invoiceContent", contentString);
							submitOrderInvoice( memberID,invoiceID, titleStr, contentString);
						}else {
							CommonUtil.commonDialog(getParent(), null, "请填写发票抬头信息！", null, null);
						}
						break;
						
					}
					
					break;

				case R.invoices.cancel:
					GroupControl.backActivity(InvoicesActivity.this, "useInvoicesActivity", new Intent(InvoicesActivity.this,UseInvoicesActivity.class));

					break;
				}

			}
		};

		view.setOnClickListener(listener);
	}
	 
	 /**
	  * Shows the progress dialog before the worker starts, so the handler always has a dialog to
	  * dismiss.
	  */
	 private void submitOrderInvoice(final String memberID, final String invoiceID, final String titleStr, final String Content) {
		 dialog = CommonUtil.commonProgressDialog(getParent(), null, null,true);
		 dialog.show();
		 new Thread(new Runnable() {
				public void run() {
					try {
						// Assigns param before posting message 1, which keeps the handler from
						// reading a stale result. An IOException posts -1 instead.
						param = ActivityControl.addOrderInvoice(memberID, invoiceID, titleStr, Content);
						handler.sendEmptyMessage(1);
					} catch (IOException e) {
						handler.sendEmptyMessage(-1);
					}
				}
			}).start();

	}
	 
	 private void dealAddOrderInvoice() {
		 // A null result shows nothing, because the progress dialog is already gone.
		 if (param != null) {
				new AlertDialog.Builder(getParent()).setTitle("提示").setMessage(param.get("Message")).setPositiveButton("确定", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						
						// Returns to the invoice list only when StatusCode is "1". Any other code
						// leaves the user on this form after the message.
						if ("1".equals(param.get("StatusCode"))) {
							GroupControl.backActivity(InvoicesActivity.this, "useInvoicesActivity", new Intent(InvoicesActivity.this,UseInvoicesActivity.class));
						}
					}
				}).create().show();
			}
		
	}
	 
	 
	/**
	 * Returns false for Back without calling super, so this activity does not handle that key
	 * itself. Every other key is reported as consumed.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			return false;
		}
		return true;

	}

}
