/*
 * Shows the invoice title and content kept in shared preferences and opens the invoice editor when
 * that row is tapped. onResume reads the "invoiceTitle" and "invoiceContent" values again on every
 * resume, so changes made in InvoicesActivity appear on return. It also registers
 * OrderInformationActivity as the group jump target.
 */
package com.jaltanex.vipstore.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltanex.vipstore.uicontrol.GroupControl;
import com.jaltanex.vipstore.utils.SharePreferenceUtil;

public class UseInvoicesActivity extends Activity {

	private Button cancel, save;
	private TextView invoiceTitle, invoiceContent;
	private LinearLayout invoiceLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.useinvoices);

		invoiceLayout = (LinearLayout) findViewById(R.useinvoices.invoiceLayout);
		invoiceTitle = (TextView) findViewById(R.useinvoices.invoiceTitle);
		invoiceContent = (TextView) findViewById(R.useinvoices.invoiceContent);
		cancel = (Button) findViewById(R.useinvoices.cancel);
		save = (Button) findViewById(R.useinvoices.save);
		
		listener(cancel);
		listener(save);
		listener(invoiceLayout);
	}

	@Override
	protected void onResume() {
		// The jump target is registered before the views are filled, each time the screen resumes.
		GroupControl.setJumpParam(this, "orderInformationActivity",
				new Intent(this, OrderInformationActivity.class));
		invoiceTitle.setText(SharePreferenceUtil.getShareStringValue(this,
				"invoiceTitle", ""));
		invoiceContent.setText(SharePreferenceUtil.getShareStringValue(this,
				"invoiceContent", ""));
		super.onResume();
	}

	private void listener(View view) {
		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.useinvoices.cancel:
					GroupControl.backActivity(UseInvoicesActivity.this, 
							"orderInformationActivity", 
							new Intent(UseInvoicesActivity.this, OrderInformationActivity.class));
					break;

				// Save leads to the same back navigation as cancel and writes nothing; the shown
				// values already live in shared preferences.
				case R.useinvoices.save:
					GroupControl.backActivity(UseInvoicesActivity.this, 
							"orderInformationActivity", 
							new Intent(UseInvoicesActivity.this, OrderInformationActivity.class));
					break;
					
				// Tapping the invoice row opens InvoicesActivity inside the group under the key
				// "invoicesActivity".
				case R.useinvoices.invoiceLayout:
					GroupControl.jumpInActivity(UseInvoicesActivity.this, 
							"invoicesActivity", 
							new Intent(UseInvoicesActivity.this, InvoicesActivity.class));
					break;

				default:
					break;
				}
			}
		});
	}

	/**
	 * Back is left unhandled here and all other keys are consumed, the same as the other screens
	 * in the group.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		}
		return true;
	}

}
