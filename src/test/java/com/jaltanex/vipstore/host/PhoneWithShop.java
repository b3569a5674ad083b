/*
 * Subclasses use the app and shop fields, which are set again before every test by Phone.setUp and
 * then Phone.startShop.
 */
package com.jaltanex.vipstore.host;

import android.app.Application;

import org.junit.After;
import org.junit.Before;

import shopstub.ShopServer;

/**
 * Base of the tests: a phone with the shop server stand-in running; at the end the app's worker
 * threads finish before the server stops.
 */
public abstract class PhoneWithShop {

	protected Application app;
	protected ShopServer shop;

	@Before
	public void startPhone() {
		app = Phone.setUp();
		shop = Phone.startShop();
	}

	@After
	public void stopPhone() {
		Phone.settle();
		shop.stop();
	}
}
