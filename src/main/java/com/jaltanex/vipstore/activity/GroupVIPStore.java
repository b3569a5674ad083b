/*
 * Hosts VIPStoreActivity in this group's ViewFlipper under the "vipStoreActivity" key and hands
 * touch events it receives to the current child.
 */
package com.jaltanex.vipstore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ViewFlipper;

public class GroupVIPStore extends BaseGroup {

	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.group);

		containerFlipper = (ViewFlipper) findViewById(R.flipper.flipperGroup);

		Intent intent = new Intent(this, VIPStoreActivity.class);
		switchActivity("vipStoreActivity", intent, -1, -1);
	}

	/**
	 * 将触摸事件交给当前子Activity处理
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// The child's return value decides whether the touch counts as consumed.
		return (getLocalActivityManager().getCurrentActivity()).onTouchEvent(event);

	}

}
