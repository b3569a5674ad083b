/*
 * Builds the app's main screen: a TabHost with five tabs, each backed by its own group activity,
 * switched by a RadioGroup rather than by the tab indicators. A connectivity-change receiver is
 * registered in onCreate and unregistered in onDestroy, tying its lifetime to this activity.
 */
package com.jaltanex.vipstore.activity;

import android.app.TabActivity;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;

import com.jaltanex.vipstore.uicontrol.GroupControl;
import com.jaltanex.vipstore.utils.ConnectionChangeListener;

public class MainTabActivity extends TabActivity {
	
	private ConnectionChangeListener listener;
	
	private RadioGroup radioGroup;
	
	private TabHost tabHost;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		listener = new ConnectionChangeListener();
		// Listens for connectivity broadcasts for as long as the main tabs exist. onDestroy undoes
		// this registration.
		registerReceiver(listener, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
		radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
		tabHost = getTabHost();
		tabHost.addTab(tabHost.newTabSpec("tabVIPStore").setIndicator("tabVIPStore").setContent(new Intent(this, GroupVIPStore.class)));
		tabHost.addTab(tabHost.newTabSpec("tabComingSoon").setIndicator("tabComingSoon").setContent(new Intent(this, GroupComingSoon.class)));
		tabHost.addTab(tabHost.newTabSpec("tabShopBag").setIndicator("tabShopBag").setContent(new Intent(this, GroupShopBag.class)));
		tabHost.addTab(tabHost.newTabSpec("tabFavorate").setIndicator("tabFavorate").setContent(new Intent(this, GroupFavorate.class)));
		tabHost.addTab(tabHost.newTabSpec("tabAccount").setIndicator("tabAccount").setContent(new Intent(this, GroupAccount.class)));
		
		// Selects the first tab and checks its radio button before the change listener is
		// attached, so this initial check does not trigger a tab switch.
		tabHost.setCurrentTabByTag("tabVIPStore");
		RadioButton button = (RadioButton) findViewById(R.tab.vipstoreUI);
		button.setChecked(true);
		GroupControl.findView(this);
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Maps each radio id to the tag of the tab it shows. Ids not listed here are
				// ignored.
				switch (checkedId) {
				case R.tab.vipstoreUI:
					tabHost.setCurrentTabByTag("tabVIPStore");
					break;
				case R.tab.comingSoonUI:
					tabHost.setCurrentTabByTag("tabComingSoon");
					break;
				case R.tab.shopBagUI:
					tabHost.setCurrentTabByTag("tabShopBag");
					break;
				case R.tab.favorateUI:
					tabHost.setCurrentTabByTag("tabFavorate");
					break;
				case R.tab.accountUI:
					tabHost.setCurrentTabByTag("tabAccount");
					break;
				}

			}
		});
	}
	

	@Override
	protected void onDestroy() {
		// Matches the registration in onCreate. Skipping it would leak the receiver after the
		// activity is destroyed.
		unregisterReceiver(listener);
		super.onDestroy();
	}

}
