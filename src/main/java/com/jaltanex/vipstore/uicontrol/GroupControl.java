/*
 * Static navigation state for screens hosted in a BaseGroup, plus the bottom tab bar. Screens
 * switch by asking their parent BaseGroup to swap activities with slide animations. setJumpParam
 * records in static fields where a back press should go (source activity, screen ID and intent).
 * backActivityBase later replays that record, or asks to exit the app when no source was recorded,
 * and clearJumpParam resets it. The class also keeps static references to the tab radio buttons
 * and the cart badge, so findView must run on the hosting activity before setCheckedRadio or
 * operatorShopBagNum is called.
 */
package com.jaltanex.vipstore.uicontrol;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioButton;
import android.widget.TextView;

import com.jaltanex.vipstore.activity.BaseGroup;
import com.jaltanex.vipstore.activity.MoreDetailsActivity;
import com.jaltanex.vipstore.activity.ProductDetailsActivity;
import com.jaltanex.vipstore.activity.R;
import com.jaltanex.vipstore.cache.ViewDataCache;
import com.jaltanex.vipstore.db.ContactsService;
import com.jaltanex.vipstore.utils.CommonUtil;
import com.jaltanex.vipstore.utils.SharePreferenceUtil;
import com.jaltanex.vipstore.utils.ThreadPoolUtil;

public class GroupControl {
	
	/** 后退时返回的界面 */
	private static Activity from;
	/** 传递的值*/
	private static Intent intent;
	/** 后退时返回的界面ID */
	private static String screenID;
	
	private static Activity getFrom() {
		return from;
	}
	private static void setFrom(Activity from) {
		GroupControl.from = from;
	}
	private static Intent getIntent() {
		return intent;
	}
	private static void setIntent(Intent intent) {
		GroupControl.intent = intent;
	}
	private static String getScreenID() {
		return screenID;
	}
	private static void setScreenID(String screenID) {
		GroupControl.screenID = screenID;
	}
	
	/**
	 * 清除跳转时的参数
	 */
	public static void clearJumpParam(){
		from = null;
		
		intent = null;
		
		screenID = null;
	}
	
	/**
	 * 设置跳转时的参数
	 */
	public static void setJumpParam(Activity aFrom, String aScreenID, Intent aIntent){
		
		// Hides the soft keyboard of the leaving screen's parent before the new back target
		// replaces the old one.
		hiddenInputMethod(aFrom);
		clearJumpParam();
		
		setFrom(aFrom);
		setScreenID(aScreenID);
		setIntent(aIntent);
	}
	/**
	 * 向右跳转
	 */
	public static void jumpInActivity(Activity aFrom, String aScreenID, Intent aIntent){
		// aFrom must be hosted by a BaseGroup: the cast throws ClassCastException for any other
		// parent, and a missing parent throws NullPointerException on the next line.
		BaseGroup group = (BaseGroup) aFrom.getParent();
		group.switchActivity(aScreenID, aIntent,R.anim.slide_in_right,R.anim.slide_out_left);
	}
	/**
	 * 右向左跳转
	 */
	public static void backActivity(Activity aFrom, String aScreenID, Intent aIntent){
		BaseGroup group = (BaseGroup) aFrom.getParent();
		group.switchActivity(aScreenID, aIntent,R.anim.slide_in_left,R.anim.slide_out_right);
	}
	
	/**
	 * 分享页返回来源的商品页：更多详情页带商品Model，商品详情页带商品ID
	 */
	public static Intent detailsIntent(Activity share, boolean moreDetails) {
		// Extras are copied from the share screen's own intent. Both targets get the key
		// "goodsId": the more-details screen receives the serializable model stored under
		// "goodsDetailModel", while the product screen receives the string ID. "beforePage" is
		// passed on in both cases.
		Intent source = share.getIntent();
		Intent intent;
		if (moreDetails) {
			intent = new Intent(share, MoreDetailsActivity.class);
			intent.putExtra("goodsId", source.getSerializableExtra("goodsDetailModel"));
		} else {
			intent = new Intent(share, ProductDetailsActivity.class);
			intent.putExtra("goodsId", source.getStringExtra("goodsId"));
		}
		intent.putExtra("beforePage", source.getStringExtra("beforePage"));
		return intent;
	}

	/**
	 * 分享页返回来源的商品页的页面ID
	 */
	public static String detailsScreenID(boolean moreDetails) {
		return moreDetails ? CommonUtil.ScreenID.MORE_DETAILS_ACTIVITY : CommonUtil.ScreenID.PRODUCT_DETAILS_ACTIVITY;
	}

	/**
	 * 后退
	 */
	public static void backActivityBase(Activity from){
		
		if(getIntent() != null){
			// The "update" extra resets the contacts' selected flag to 0, and "clearWhichList"
			// sets the whichList preference to 1. The from used at this point, and in the exit
			// call below, is the method parameter, which hides the static field.
			if(getIntent().getStringExtra("update") != null){
				 
				ContactsService cs = new ContactsService(getFrom());	
				cs.updateContactIsSelected(0);
			} else if(getIntent().getStringExtra("clearWhichList") != null){
				
				SharePreferenceUtil.setShareIntValue(from, "whichList", 1);
				
			}
		}
		
		
		
		// With a recorded source, the app switches back to the recorded screen ID and intent using
		// the left/right slide. The record is not cleared here, so repeated back presses return to
		// the same target until setJumpParam or clearJumpParam runs.
		if(getFrom() != null){
			BaseGroup group = (BaseGroup) getFrom().getParent();
			group.switchActivity(getScreenID(), getIntent(),R.anim.slide_in_left,R.anim.slide_out_right);
		} else {
			exitSystem(from);
		}
	}
	
	
	/**
	 * 退出系统
	 */
	private static void exitSystem(final Activity context){
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("提示");
		builder.setMessage("确定退出程序吗？");
		// On confirm, the cleanup steps run in order and only then is the passed activity
		// finished.
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				//清理所有配置文件
				SharePreferenceUtil.clearShareAll(context);
				//注销所有线程队列
				ThreadPoolUtil.clearThreadQueue();
				//注销所有缓存
				ViewDataCache.destroyAll();
				context.finish();
			}
		});
		
		// Cancel does nothing beyond dismissing the dialog, so the app stays open.
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {}
		});
		
		builder.show();
	}
	
	public static RadioButton vipstoreUI;
	public static RadioButton comingSoonUI;
	public static RadioButton favorateUI;
	public static RadioButton shopBagUI;
	public static RadioButton accountUI;
	
	
	private static TextView shopbagNum;
	
	
	/**
	 * 底部导航找控件
	 */
	public static void findView(Context context){
		// These fields stay null until findView runs, and they refer to the views of whichever
		// activity called it last.
		vipstoreUI = (RadioButton)((Activity) context).findViewById(R.tab.vipstoreUI);
		comingSoonUI = (RadioButton)((Activity) context).findViewById(R.tab.comingSoonUI);
		shopBagUI = (RadioButton)((Activity) context).findViewById(R.tab.shopBagUI);
		favorateUI = (RadioButton)((Activity) context).findViewById(R.tab.favorateUI);
		accountUI = (RadioButton)((Activity) context).findViewById(R.tab.accountUI);
		shopbagNum = (TextView)((Activity) context).findViewById(R.shopBag.shopbag_num);
	}
	/**
	 * 设置checked为选中项
	 */
	public static void setCheckedRadio(String tabId){
		
		// An unrecognised tab ID changes nothing, and a null tabId throws NullPointerException.
		if(tabId.equals("tabVIPStore")){
			
			vipstoreUI.setChecked(true);
			
		} else if(tabId.equals("tabComingSoon")){
			
			comingSoonUI.setChecked(true);
			
		} else if(tabId.equals("tabShopBag")){
			
			shopBagUI.setChecked(true);
			
		} else if(tabId.equals("tabFavorate")){
			
			favorateUI.setChecked(true);
			
		} else if(tabId.equals("tabAccount")){
			
			accountUI.setChecked(true);
			
		}
		
		
	}
	
	public static void operatorShopBagNum(int shopBagNum){
		
		// For example, 3 shows "3", while 0 hides the badge with INVISIBLE, so it keeps its layout
		// space. Negative counts match neither branch and leave the badge unchanged.
		if(shopBagNum == 0){
			GroupControl.shopbagNum.setVisibility(View.INVISIBLE);
		}else if(shopBagNum >= 1){
			GroupControl.shopbagNum.setVisibility(View.VISIBLE);
			GroupControl.shopbagNum.setText(shopBagNum + "");
		}
		
	}
	
	/**
	 * 屏蔽输入法
	 */
	public static void hiddenInputMethod(Activity aTempParent) {
		if(aTempParent == null) {
			return;
		}
		// The focused view is looked up on the parent activity. The method returns quietly when
		// there is no parent, no focused view, no input manager or no window token.
		// HIDE_NOT_ALWAYS leaves the keyboard open if the user explicitly forced it open.
		Activity tempParent = aTempParent.getParent();
		if(tempParent == null) {
			return;
		}
		InputMethodManager imm = (InputMethodManager)tempParent.getSystemService(Context.INPUT_METHOD_SERVICE);
		View focusView = tempParent.getCurrentFocus();
		if(focusView != null) {
			IBinder windowToken = focusView.getWindowToken();
			if (imm == null || windowToken == null){
				return;
			}
			if(imm.isActive()) {
				CommonUtil.printOut("hiddenInputMethod ....... ");
				imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}



}
