/*
 * Hosts a tab's child pages as views in one ViewFlipper. Each switch destroys and restarts the
 * page under its id, adds the new decor view, flips to it, and then drops the previous view, so
 * only the new page of the two remains. The back key is always handed to
 * GroupControl.backActivityBase for this group.
 */
package com.jaltanex.vipstore.activity;

import android.app.ActivityGroup;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.jaltanex.vipstore.uicontrol.GroupControl;

/**
 * 各Tab的ActivityGroup基类：子页面在containerFlipper中切换
 */
@SuppressWarnings("deprecation")
public class BaseGroup extends ActivityGroup {

	/** 显示子页面的容器 */
	protected ViewFlipper containerFlipper;

	/**
	 * 以id重新启动intent指定的页面并切换显示
	 * 
	 * @param inAnim
	 *            进入动画，-1为无动画
	 * @param outAnim
	 *            退出动画，-1为无动画
	 */
	public void switchActivity(String id, Intent intent, int inAnim, int outAnim) {
		// 页面在onCreate中读取参数并加载数据，因此每次都重新创建
		getLocalActivityManager().destroyActivity(id, true);
		View view = getLocalActivityManager().startActivity(id, intent).getDecorView();
		// Captured before addView so the outgoing page can be removed once the flip has started;
		// it is null on the first switch, when the flipper is empty.
		View previous = containerFlipper.getCurrentView();

		containerFlipper.setInAnimation(inAnim == -1 ? null : AnimationUtils.loadAnimation(this, inAnim));
		containerFlipper.setOutAnimation(outAnim == -1 ? null : AnimationUtils.loadAnimation(this, outAnim));
		containerFlipper.addView(view);
		// With the old and new pages both present, showNext moves to the new one, playing the out
		// animation on the old view and the in animation on the new.
		containerFlipper.showNext();
		// 移除旧页面时不再重复播放进入动画，旧页面的退出动画照常播放完毕
		containerFlipper.setInAnimation(null);
		if (previous != null) {
			containerFlipper.removeView(previous);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			GroupControl.backActivityBase(this);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
