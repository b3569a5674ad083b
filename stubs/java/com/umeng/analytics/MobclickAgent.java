package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics service's client library (no package registry serves it). It keeps
 * the page-session calls the app makes and logs them instead of reporting them to a server.
 */
public class MobclickAgent {

	private static int openSessions;

	public static void onResume(Context context) {
		openSessions++;
		Log.d("MobclickAgent", "resume " + context.getClass().getSimpleName() + ", open " + openSessions);
	}

	public static void onPause(Context context) {
		openSessions--;
		Log.d("MobclickAgent", "pause " + context.getClass().getSimpleName() + ", open " + openSessions);
	}

	/** Sessions resumed and not yet paused. */
	public static int getOpenSessions() {
		return openSessions;
	}
}
