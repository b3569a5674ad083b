/*
 * Drives the app under Robolectric the way a phone would. start builds Start and runs the main
 * looper in 200 ms steps until Start launches something, and next builds each launched activity
 * from its recorded intent. Screens inside tabs are reached through the TabActivity's current
 * ActivityGroup and that group's current activity, and waitForScreen polls for one with
 * Phone.waitFor. The input helpers click, tap tabs, press BACK or answer dialogs, and each one
 * idles the main looper afterwards so posted work runs. texts walks the view tree and lays out
 * adapter views so their rows exist to be read.
 */
package com.jaltanex.vipstore.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaltanex.vipstore.activity.MainTabActivity;
import com.jaltanex.vipstore.activity.Start;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Host setup: starts the app as the phone does (Start, its fade and setup, then the activity it
 * starts) and reads what the screen shows.
 */
@SuppressWarnings("deprecation")
public class App {

	/** Launches Start and returns the main tabs it opens. */
	public static MainTabActivity start() {
		// setup takes Start through create, start and resume, so its fade and setup begin here.
		Start start = Robolectric.buildActivity(Start.class).setup().get();
		long end = System.currentTimeMillis() + 20000;
		// Each pass advances the looper clock by 200 ms, so Start's delayed work becomes due. The
		// 20 ms real sleep gives its worker threads time, and after 20 s of real time with nothing
		// started the test fails.
		while (shadowOf(start).peekNextStartedActivity() == null) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("Start opened nothing");
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
			sleep(20);
		}
		// The intent Start launched must name MainTabActivity, or next fails.
		return next(start, MainTabActivity.class);
	}

	/** Launches the app and waits until the store front shows the shop's sales. */
	public static MainTabActivity startAtStore() {
		MainTabActivity main = start();
		Activity store = waitForScreen(main, com.jaltanex.vipstore.activity.VIPStoreActivity.class);
		// The store list loads off the main thread, so this waits for a sale name to appear.
		Phone.waitFor(() -> texts(store).contains("尊尚名表专场"));
		return main;
	}

	/** Builds the activity that the given one started last, as the phone would. */
	public static <T extends Activity> T next(Activity from, Class<T> type) {
		// Robolectric removes the intent it returns here, so each launch can be taken only once,
		// and a second call sees the next launch or null.
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
			throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
		}
		// The activity is built with the recorded intent, so its extras reach the new screen.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The screen shown in the current tab. */
	public static Activity screen(TabActivity main) {
		// Two levels: the tab host's current activity is the tab's group, and the group's current
		// activity is the visible screen.
		return ((ActivityGroup) main.getCurrentActivity()).getCurrentActivity();
	}

	/** Waits until the current tab shows a screen of the given class, and returns it. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T waitForScreen(TabActivity main, Class<T> type) {
		// The screen is read again after the wait, because it can change between polls.
		Phone.waitFor(() -> type.isInstance(screen(main)));
		return (T) screen(main);
	}

	/** BACK as the phone delivers it: to the screen first, then to its group if the screen leaves it. */
	public static void pressBack(TabActivity main) {
		ActivityGroup group = (ActivityGroup) main.getCurrentActivity();
		KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// Only a key-down is sent. If the screen does not consume it, the group's onKeyDown
		// handles it, which is where the tab's back stack and exit question live.
		if (!group.getCurrentActivity().dispatchKeyEvent(down)) {
			group.onKeyDown(KeyEvent.KEYCODE_BACK, down);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Types into an edit field of a screen. */
	public static void type(Activity screen, int id, String text) {
		((android.widget.EditText) screen.findViewById(id)).setText(text);
	}

	/** Clicks a view of the current screen and lets the main looper run. */
	public static void click(Activity screen, int id) {
		// Idling runs what the click posted to the main looper, but not worker threads; callers
		// wait for those with Phone.waitFor or settle.
		screen.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Clicks a button of the newest alert dialog. */
	public static void dialogButton(int which) {
		// Uses the newest dialog Robolectric recorded, so the dialog to answer must be the last
		// one shown.
		android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets animations and delayed work of the given length run. */
	public static void let(long millis) {
		// idleFor advances the looper clock by millis and runs everything due by then; let(0) runs
		// only what is already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Taps a bottom tab button. */
	public static void tab(TabActivity main, int buttonId) {
		main.findViewById(buttonId).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The texts of the visible text views of a screen, in layout order. */
	public static List<String> texts(Activity screen) {
		List<String> texts = new ArrayList<>();
		collect(screen.getWindow().getDecorView(), texts);
		return texts;
	}

	private static void collect(View view, List<String> texts) {
		// A view that is not VISIBLE is skipped together with all its children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Text views with empty text add nothing, so the list holds only visible, non-empty
		// strings.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			if (group instanceof android.widget.AdapterView) {
				// Adapter views are measured and laid out at 480 by 800 so they create their row
				// views. This changes the screen's layout, and choose and the list row counts in
				// the tests rely on that side effect.
				group.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
						View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
				group.layout(0, 0, 480, 800);
			}
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), texts);
			}
		}
	}

	/**
	 * An interrupted sleep returns early and sets the thread's interrupt flag again instead of
	 * throwing.
	 */
	static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
