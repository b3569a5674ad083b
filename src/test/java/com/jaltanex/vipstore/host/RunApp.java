/*
 * Sets up the phone, starts the shop server and opens the main tab screen through App. It then
 * waits until the store screen's progress bar is no longer visible and prints the screen's class,
 * the current tab tag and every text on it. The server is stopped in finally even when a step
 * throws.
 */
package com.jaltanex.vipstore.host;

import android.app.Activity;

import com.jaltanex.vipstore.activity.MainTabActivity;
import com.jaltanex.vipstore.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopstub.ShopServer;

/**
 * The run command (README), not part of the test run: starts the app on the phone host with the
 * shop server stand-in, as a user launching it, and prints what the store front shows.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

	@Test
	public void run() {
		Phone.setUp();
		ShopServer shop = Phone.startShop();
		try {
			MainTabActivity main = App.start();
			Activity store = App.screen(main);
			Phone.waitFor(() -> store.findViewById(R.vipStore.progressBar).getVisibility() != android.view.View.VISIBLE);
			System.out.println("=== " + store.getClass().getSimpleName() + " (tab " + main.getTabHost().getCurrentTabTag() + ")");
			for (String text : App.texts(store)) {
				System.out.println(text);
			}
			// The last five texts of the main screen are printed as the tab labels.
			System.out.println("=== tabs: " + App.texts(main).subList(App.texts(main).size() - 5, App.texts(main).size()));
		} finally {
			shop.stop();
		}
	}
}
