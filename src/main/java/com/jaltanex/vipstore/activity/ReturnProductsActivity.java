/*
 * Shows the return-products screen, whose only action is a back button that returns to
 * AccountInformationActivity through GroupControl.backActivity under the key
 * "accountinformationActivity". The same key and target are also handed to
 * GroupControl.setJumpParam on create and on every resume.
 */
package com.jaltanex.vipstore.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.jaltanex.vipstore.uicontrol.GroupControl;

/**
 * 退货Activity
 */
public class ReturnProductsActivity extends Activity
{
	private TextView back;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.returnproducts);

		back = (TextView) findViewById(R.returnProducts.back);

		GroupControl.setJumpParam(this, "accountinformationActivity", new Intent(
				this, AccountInformationActivity.class));

		back.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				GroupControl.backActivity(ReturnProductsActivity.this,
						"accountinformationActivity", new Intent(
								ReturnProductsActivity.this,
								AccountInformationActivity.class));
			}
		});
	}

	/**
	 * Returning false for back lets the key pass on instead of being handled here; any other key
	 * is reported as consumed.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			return false;
		}
		return true;
	}

	@Override
	protected void onResume()
	{
		GroupControl.setJumpParam(this, "accountinformationActivity", new Intent(
				this, AccountInformationActivity.class));
		super.onResume();
	}
}
