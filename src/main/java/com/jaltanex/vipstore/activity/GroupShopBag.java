/*
 * Hosts ShopBagActivity as the single screen in this group's ViewFlipper, under the
 * "shopBagActivity" key.
 */
package com.jaltanex.vipstore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ViewFlipper;

public class GroupShopBag extends BaseGroup{

	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.group);

		containerFlipper = (ViewFlipper) findViewById(R.flipper.flipperGroup);

		Intent intent = new Intent(this, ShopBagActivity.class);
		switchActivity("shopBagActivity", intent, -1, -1);
	}

}
