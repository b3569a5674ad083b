/*
 * Lets a member mark an order as for their own use or as a gift, with giver, recipient and
 * postscript fields for a gift, and submit that choice. Save stores the chosen label and a joined
 * postscript in shared preferences. It then opens a progress dialog and calls
 * ActivityControl.addInvoiceUse on a worker thread. The worker leaves the reply in param and
 * signals the handler with 1 on success or -1 on IOException. The success dialog returns to
 * UseInvoicesActivity only when StatusCode is "1". That screen is registered as the group jump
 * target in both onCreate and onResume, so the target is reset each time this screen comes back.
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
import android.widget.RelativeLayout;

import com.jaltanex.vipstore.uicontrol.ActivityControl;
import com.jaltanex.vipstore.uicontrol.GroupControl;
import com.jaltanex.vipstore.utils.CommonUtil;
import com.jaltanex.vipstore.utils.SharePreferenceUtil;

import java.io.IOException;
import java.util.HashMap;

public class UseActivity extends Activity {

	private EditText recipient, postscript, giver;
	private RadioButton own, gift;
	private RadioGroup radioGroup;
	private RelativeLayout editLayout;
	private Button save, cancel;

	private String memberID;

	private ProgressDialog dialog;

	/**
	 * The defaults match the gift option until the radio group or a save changes them.
	 */
	private String use = "送礼", giverString, recipientString, postscriptString, giftString = "1", orderPostscript = "";

	private HashMap<String, String> param;

	@Override
	protected void onResume() {
		GroupControl
				.setJumpParam(this, "useInvoicesActivity", new Intent(this,
						UseInvoicesActivity.class));
		super.onResume();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.use);

		GroupControl
				.setJumpParam(this, "useInvoicesActivity", new Intent(this,
						UseInvoicesActivity.class));

		memberID = ActivityControl.getMemberID(this);

		own = (RadioButton) findViewById(R.use.own);
		gift = (RadioButton) findViewById(R.use.gift);
		radioGroup = (RadioGroup) findViewById(R.use.radioGroup);
		cancel = (Button) findViewById(R.use.cnacel);
		save = (Button) findViewById(R.use.save);
		giver = (EditText) findViewById(R.use.giver);
		recipient = (EditText) findViewById(R.use.recipient);
		postscript = (EditText) findViewById(R.use.postscript);
		editLayout = (RelativeLayout) findViewById(R.use.editLayout);

		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Own use hides the gift fields; gift shows them.
				switch (checkedId) {

				case R.use.own:
					editLayout.setVisibility(View.GONE);
					break;

				case R.use.gift:
					editLayout.setVisibility(View.VISIBLE);
					break;

				default:
					break;
				}
				// use holds the visible label of the checked button, and that text is what save
				// stores under "orderUsed".
				int radioButtonId = group.getCheckedRadioButtonId();
				RadioButton radioButton = (RadioButton) findViewById(radioButtonId);
				use = radioButton.getText().toString();
			}
		});

		listener(cancel);
		listener(save);
	}

	private void listener(View view) {
		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.use.cnacel:
					GroupControl.backActivity(UseActivity.this,
							"useInvoicesActivity", new Intent(
									UseActivity.this, UseInvoicesActivity.class));
					break;

				case R.use.save:
					giverString = giver.getText().toString();
					recipientString = recipient.getText().toString();
					postscriptString = postscript.getText().toString();

					giverString = CommonUtil.dealNullStr(giverString);
					recipientString = CommonUtil.dealNullStr(recipientString);
					postscriptString = CommonUtil.dealNullStr(postscriptString);

					// The checked button decides what gets sent: own use sends giftString "0" with
					// an empty postscript, and gift sends "1".
					switch (radioGroup.getCheckedRadioButtonId()) {

					case R.use.own:
						editLayout.setVisibility(View.GONE);
						// The raw giver, recipient and postscript strings are still passed to
						// addInvoiceUse in this case; only orderPostscript is cleared.
						giftString = "0";
						orderPostscript = "";
						break;

					case R.use.gift:
						editLayout.setVisibility(View.VISIBLE);
						giftString = "1";
						CommonUtil.printOut("giverString: " + giverString
								+ " recipientString: " + recipientString
								+ " postscriptString: " + postscriptString);
						// Non-empty fields are joined with "||" and empty ones are skipped, so
						// giver "A", an empty recipient and postscript "B" give "A||B"; three
						// empty fields give "".
						orderPostscript = "";
						if (!"".equals(giverString)) {
							orderPostscript = giverString;
						}
						if (!"".equals(recipientString)) {
							orderPostscript = orderPostscript + ("".equals(orderPostscript) ? "" : "||")
									+ recipientString;
						}
						if (!"".equals(postscriptString)) {
							orderPostscript = orderPostscript + ("".equals(orderPostscript) ? "" : "||")
									+ postscriptString;
						}
						break;

					default:
						break;
					}
					// Both values are written before the request starts, so they stay saved even
					// if the request fails.
					SharePreferenceUtil.setShareStringValue(UseActivity.this,
							"orderUsed", use);
					SharePreferenceUtil.setShareStringValue(UseActivity.this,
							"orderPostscript", orderPostscript);

					// The dialog uses the parent activity as its context.
					dialog = CommonUtil.commonProgressDialog(getParent(), null,
							null, true);
					dialog.show();
					Runnable r = new Runnable() {

						@Override
						public void run() {
							try {
								// Runs off the UI thread; param is written here and read in
								// dealAddInvoiceUse only after the handler receives message 1.
								param = ActivityControl.addInvoiceUse(memberID,
										giftString, giverString,
										recipientString, postscriptString);
								handler.sendEmptyMessage(1);
							} catch (IOException e) {
								handler.sendEmptyMessage(-1);
							}
						}
					};
					new Thread(r).start();
					break;

				default:
					break;
				}
			}
		});
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The progress dialog is closed first for both outcomes.
			dialog.dismiss();
			switch (msg.what) {
			case 1:
				dealAddInvoiceUse();
				break;

			case -1:
				// On failure the shared common dialog is shown with every argument null.
				CommonUtil.commonDialog(getParent(), null, null, null, null);
				break;
			}
		}
	};

	/**
	 * A null reply shows nothing, and the screen stays as it is.
	 */
	private void dealAddInvoiceUse() {
		if (param != null) {
			new AlertDialog.Builder(getParent()).setTitle("提示")
					.setMessage(param.get("Message"))
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Only StatusCode "1" moves on to the invoice screen; any other code
							// just closes the dialog.
							if ("1".equals(param.get("StatusCode"))) {
								GroupControl.jumpInActivity(UseActivity.this,
										"useInvoicesActivity", 
										new Intent(UseActivity.this, UseInvoicesActivity.class));
							}
						}
					}).create().show();
		}

	}

	/**
	 * Returning false leaves the back key unhandled here, so it falls through to the enclosing
	 * handling; every other key is reported as consumed.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		}
		return true;
	}
}
