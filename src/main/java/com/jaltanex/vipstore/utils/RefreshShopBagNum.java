/*
 * On each broadcast, reads the member ID and, if there is one, fetches that member's shopping bag
 * off the main thread, trying once more on an IOException. The item count is then posted through a
 * main-looper Handler to GroupControl. With no member ID, the count is set to 0 at once, with no
 * fetch.
 */
package com.jaltanex.vipstore.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.jaltanex.vipstore.model.CartGoodsModel;
import com.jaltanex.vipstore.uicontrol.ActivityControl;
import com.jaltanex.vipstore.uicontrol.GroupControl;

import java.io.IOException;
import java.util.ArrayList;

public class RefreshShopBagNum extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		final String memberID = ActivityControl.getMemberID(context) ;
		if(memberID != null){
			// The bag is fetched on a worker thread; the count is set on the UI thread.
			new Thread(new Runnable() {
				@Override
				public void run() {
					ArrayList<CartGoodsModel> list = null ;
					try {
						try{
							list  = ActivityControl.getShopBag(memberID) ;
							// A null or empty list both give 0; a bag of 3 items gives 3.
							if(list != null && list.size() > 0){
								setShopBagNum(list.size()) ;
							}else{
								setShopBagNum(0) ;
							}
						} catch (IOException e) {
							// retry once after a failed request
							list  = ActivityControl.getShopBag(memberID) ;
							if(list != null && list.size() > 0){
								setShopBagNum(list.size()) ;
							}else{
								setShopBagNum(0) ;
							}
						}
					} catch (IOException e) {
						// Reached only when the retry also throws, so the count is left as it was.
						CommonUtil.printException(e);
					}
				}
			}).start();
		}else{
			GroupControl.operatorShopBagNum(0) ;
		}
		
		
	}

	/**
	 * Each call posts a new Runnable, so counts reach GroupControl in the order they were set.
	 */
	private static void setShopBagNum(final int num) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				GroupControl.operatorShopBagNum(num) ;
			}
		});
	}

}
