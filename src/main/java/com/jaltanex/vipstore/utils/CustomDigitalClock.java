/*
 * Counts down to a caller-supplied end time and rewrites the view's text once per second with
 * CommonUtil.dealTime output. setEndTime has to run before the view is attached, because
 * onAttachedToWindow builds the ticker and runs it at once; with endTime still 0, the first tick
 * already shows the finished text. Each tick reschedules itself on the next whole uptime second
 * until the detach path sets mTickerStopped.
 */
package com.jaltanex.vipstore.utils;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.widget.DigitalClock;

import java.util.Calendar;

/**
 * 广告倒计时 显示时间
 */
public class CustomDigitalClock extends DigitalClock {
	Calendar mCalendar;
	private Runnable mTicker;
	private Handler mHandler;
	private boolean mTickerStopped = false;
	private long endTime;

	// 是否显示天数
	private boolean hasDay;

	public CustomDigitalClock(Context context) {
		super(context);
		initClock(context);
	}

	public CustomDigitalClock(Context context, AttributeSet attrs) {
		super(context, attrs);
		initClock(context);
	}

	private void initClock(Context context) {
		if (mCalendar == null) {
			mCalendar = Calendar.getInstance();
		}

		mFormatChangeObserver = new FormatChangeObserver();

		setFormat();
	}

	@Override
	protected void onAttachedToWindow() {
		mTickerStopped = false;
		super.onAttachedToWindow();
		getContext().getContentResolver().registerContentObserver(
				Settings.System.CONTENT_URI, true, mFormatChangeObserver);
		mHandler = new Handler();

		/**
		 * requests a tick on the next hard-second boundary
		 */
		mTicker = new Runnable() {
			public void run() {
				if (mTickerStopped)
					return;
				/*
				 * 此处不考虑精确计时问题
				 */
				long currentTime = System.currentTimeMillis();
				//剩余五分钟时间
				if (currentTime/1000 == endTime/1000-300) {
					// The check above matches only when a tick lands in that exact second: for an
					// endTime of 1,000,000,000 ms it needs currentTime/1000 to equal 999,700.
					fiveMinuteListener.remainFiveMinute();
				}
				// Integer division truncates toward zero, so anything from -999 to 999 ms left
				// gives 0 and takes the first branch, e.g. -500 / 1000 = 0.
				long remainingSeconds = (endTime - currentTime) / 1000;
				if (remainingSeconds == 0) {
					// Only the format without days notifies the deadline listener; both formats
					// then stop the countdown.
					if (hasDay) {
						setText(" 天 ," + "00:00:00");
					} else {
						setText("剩余时间： 00:00:00");
						deadtimeListener.onTimeEnd();
					}
					// Runs the detach path directly: it sets mTickerStopped and unregisters the
					// observer, so the tick queued below returns at once and the chain ends.
					onDetachedFromWindow();
				} else if (remainingSeconds < 0) {
					if (hasDay) {
						setText("0 天 ," + "00:00:00");
					} else {
						setText("剩余时间： 00:00:00");
						deadtimeListener.onTimeEnd();
					}
					onDetachedFromWindow();
				} else {
					if (hasDay) {
						setText(CommonUtil.dealTime(remainingSeconds, hasDay));
					} else {
						setText("剩余时间： " + CommonUtil.dealTime(remainingSeconds, false));
					}
				}
				invalidate();

				long now = SystemClock.uptimeMillis();
				// Rounds up to the next whole uptime second: now 12,345 gives 13,000, and exactly
				// 13,000 gives 14,000, so a tick never reposts for the same instant.
				long next = now + (1000 - now % 1000);
				mHandler.postAtTime(mTicker, next);
			}
		};
		mTicker.run();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		mTickerStopped = true;
		getContext().getContentResolver().unregisterContentObserver(mFormatChangeObserver);
	}

	/**
	 * 
	 * @param endTime
	 *            结束时间
	 * @param hasDay
	 *            是否显示天
	 */
	public void setEndTime(long endTime, boolean hasDay) {
		this.endTime = endTime;
		this.hasDay = hasDay;
	}

	/**
	 * Pulls 12/24 mode from system settings
	 */
	private boolean get24HourMode() {
		return DateFormat.is24HourFormat(getContext());
	}

	private void setFormat() {
		if (get24HourMode()) {
			mFormat = m24;
		} else {
			mFormat = m12;
		}
	}

	private String mFormat;
	private FormatChangeObserver mFormatChangeObserver;
	private DeadtimeListener deadtimeListener;
	private RemainFiveMinuteListener fiveMinuteListener;

	private static final String m12 = "h:mm aa";
	private static final String m24 = "k:mm";

	private class FormatChangeObserver extends ContentObserver {
		public FormatChangeObserver() {
			super(new Handler());
		}

		@Override
		public void onChange(boolean selfChange) {
			setFormat();
		}
	}

	public void setDeadtimeListener(DeadtimeListener deadtimeListener) {
		this.deadtimeListener = deadtimeListener;
	}

	public interface DeadtimeListener {
		void onTimeEnd();
	}

	/**
	 * 产品时间小于5分钟则进行提示
	 */
	public void setRemainFiveMinutesListener(RemainFiveMinuteListener fiveMinuteListener) {
		this.fiveMinuteListener = fiveMinuteListener;
	}
	public interface RemainFiveMinuteListener {
		void remainFiveMinute();
	}
}
