/*
 * Prepares the simulated phone and provides the waits the tests use. setUp comes first: it mounts
 * the SD card with registered space, makes Wi-Fi the active connection, and grants the app's
 * permissions. It also clears the app's static caches and the contact and picture lists, and
 * registers their two content providers. waitFor and settle both alternate idling the main looper
 * with short real sleeps, because the app loads on plain threads. waitFor stops when a condition
 * holds, settle when those threads have ended. dialogMessage reads the newest alert dialog for
 * assertions.
 */
package com.jaltanex.vipstore.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.concurrent.Callable;

import shopstub.ShopServer;

/**
 * Host setup shared by the tests and the run command: the device state a phone has (SD card
 * mounted, network up, a device id, the manifest's permissions granted), and waiting for the
 * app's worker threads.
 */
public class Phone {

	public static final String DEVICE_ID = "860000000000001";

	public static Application setUp() {
		Application app = RuntimeEnvironment.getApplication();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Registers space figures for the external storage directory so free-space queries there
		// get answers.
		org.robolectric.shadows.ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 65536, 32768, 32768);
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Makes a connected Wi-Fi network the active one, so connectivity checks succeed.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		shadowOf(app).grantPermissions("android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE",
				"android.permission.READ_PHONE_STATE", "android.permission.READ_CONTACTS",
				"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CALL_PHONE",
				"android.permission.SEND_SMS");
		// A fresh process: the app's in-memory caches and jump parameters start empty.
		com.jaltanex.vipstore.cache.ViewDataCache.destroyAll();
		com.jaltanex.vipstore.uicontrol.GroupControl.clearJumpParam();
		// The contact and picture lists are static, so they are emptied before their providers are
		// registered again; each test then sees only what it adds.
		PhoneContacts.CONTACTS.clear();
		Robolectric.setupContentProvider(PhoneContacts.class, "com.android.contacts");
		PhoneGallery.PICTURES.clear();
		Robolectric.setupContentProvider(PhoneGallery.class, "media");
		return app;
	}

	/** Starts the shop server stand-in with its seed data and points the app's connections at it. */
	public static ShopServer startShop() {
		return ShopServer.start().useAsProxy();
	}

	/** Installs the secure-pay service app, as a phone that has it. */
	public static void installSecurePay(Application app) {
		// Resets the service's state, installs its package, and maps its bind intent to the binder
		// of a freshly created SecurePayService. The app's bindService with that action and
		// package then receives this binder.
		securepay.SecurePayService.reset();
		android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
		info.packageName = securepay.SecurePayService.PACKAGE;
		info.applicationInfo = new android.content.pm.ApplicationInfo();
		info.applicationInfo.packageName = info.packageName;
		shadowOf(app.getPackageManager()).installPackage(info);
		android.content.Intent intent = new android.content.Intent(securepay.SecurePayService.ACTION);
		intent.setPackage(securepay.SecurePayService.PACKAGE);
		android.os.IBinder binder = Robolectric.buildService(securepay.SecurePayService.class).create().get().onBind(intent);
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
				new android.content.ComponentName(info.packageName, securepay.SecurePayService.class.getName()), binder);
	}

	/** Signs the member in as the login screen leaves it (member id kept for this run). */
	public static void signIn(android.content.Context context, String memberId) {
		// Only writes the memberID preference; no login screen or server request takes part.
		com.jaltanex.vipstore.utils.SharePreferenceUtil.setShareStringValue(context, "memberID", memberId);
	}

	/**
	 * Waits until the app's worker threads have ended (at most ten seconds), running the main
	 * looper meanwhile. The app's parsers share one parser per class, so a test lets the app's
	 * loads finish before it makes its own requests or ends.
	 */
	public static void settle() {
		long end = System.currentTimeMillis() + 10000;
		// Stops after 10 s even if threads are still running, without failing, unlike waitFor.
		while (System.currentTimeMillis() < end && appThreadsRunning()) {
			shadowOf(Looper.getMainLooper()).idle();
			App.sleep(20);
		}
		// A last idle delivers what the finished threads posted to the main looper.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static boolean appThreadsRunning() {
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			// New threads that are given no name are called "Thread-" plus a number, so any such
			// thread counts, whether or not the app started it.
			if (thread.isAlive() && thread.getName().startsWith("Thread-") && thread != Thread.currentThread()) {
				return true;
			}
		}
		return false;
	}

	/** Runs the main looper until the condition holds, for at most ten seconds. */
	public static void waitFor(Callable<Boolean> condition) {
		long end = System.currentTimeMillis() + 10000;
		try {
			// The time limit is checked only after the condition returns false, so one slow
			// evaluation can run past ten seconds.
			while (!condition.call()) {
				if (System.currentTimeMillis() > end) {
					throw new AssertionError("timed out waiting");
				}
				shadowOf(Looper.getMainLooper()).idle();
				Thread.sleep(20);
			}
		} catch (AssertionError e) {
			throw e;
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		// One more idle after the condition holds runs work that the step making it true posted.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The message of the newest alert dialog, or null. */
	public static String dialogMessage() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// A dialog with no message gives the text "null" here, because String.valueOf of a null
		// object returns that text; only a missing dialog gives null.
		return dialog == null ? null : String.valueOf(shadowOf(dialog).getMessage());
	}
}
