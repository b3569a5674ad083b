/*
 * Hosts ComingSoonActivity as the single screen in this group's ViewFlipper, under the
 * "comingSoonActivity" key.
 */
package com.jaltanex.vipstore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ViewFlipper;

public class GroupComingSoon extends BaseGroup {

	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.group);

		containerFlipper = (ViewFlipper) findViewById(R.flipper.flipperGroup);

		Intent intent = new Intent(this, ComingSoonActivity.class);
		switchActivity("comingSoonActivity", intent, -1, -1);
	}

}
