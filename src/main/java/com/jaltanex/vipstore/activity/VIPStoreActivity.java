/*
 * Shows the main product-category list. onCreate starts a background thread that records the
 * device ID and checks the app version, then calls checkData. checkData serves the list from
 * ViewDataCache or fetches it from the server on another thread. Results come back as handler
 * messages: 1 fills the list through addData, 0 shows a no-data text, and -1 shows an error with a
 * retry button that runs checkData again. When the server's version differs from the stored one, a
 * dialog offers to open the store page or, on cancel, stores the new version.
 */
package com.jaltanex.vipstore.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jaltanex.vipstore.adapter.VipstoreAdapter;
import com.jaltanex.vipstore.cache.ViewDataCache;
import com.jaltanex.vipstore.model.VIPGoodsModel;
import com.jaltanex.vipstore.uicontrol.ActivityControl;
import com.jaltanex.vipstore.uicontrol.GroupControl;
import com.jaltanex.vipstore.utils.CommonUtil;
import com.jaltanex.vipstore.utils.SharePreferenceUtil;
import com.jaltanex.vipstore.utils.ThreadPoolUtil;
import com.umeng.analytics.MobclickAgent;

import dalvik.system.VMRuntime;

import java.io.IOException;
import java.util.ArrayList;

/**
 * @ClassName VIPStoreActivity.java
 * @Description VIPStore的类列表显示界面
 * 
 */

public class VIPStoreActivity extends Activity 
{   
	private ListView vipstoreList;
	private TextView readError;
	private VipstoreAdapter vipstoreAdapter;
	private ProgressBar progressBar;
	private Button retry;
	private ArrayList<VIPGoodsModel> list;
	/**
	 * Request path passed to ActivityControl.GetVersions to ask the server for the current version
	 * string.
	 */
	private String sVersions= "member/getversions";
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
			super.onCreate(savedInstanceState);
			ThreadPoolUtil.clearThreadQueue();		
			VMRuntime.getRuntime().setTargetHeapUtilization(CommonUtil.TARGET_HEAP_UTILIZATION);
			setContentView(R.layout.vip_store);
			// CheckDeviceId must run first: on first launch it seeds "Versions", which
			// CheckVersions then compares against. Both call the server, so they run off the UI
			// thread.
			new Thread(new Runnable() {
				public void run() {
					CheckDeviceId();
					CheckVersions();
				}
			}).start();
			vipstoreList = (ListView) findViewById(R.vipStore.productCategoryList);
			progressBar = (ProgressBar) findViewById(R.vipStore.progressBar);
			readError = (TextView) findViewById(R.vipStore.readError);
			retry = (Button) findViewById(R.vipStore.retry);
			checkData();
			retry.setOnClickListener(new Button.OnClickListener() {
			
				@Override
				public void onClick(View v) 
				{
					// Retry puts the screen back into its loading state before checkData runs; the
					// handler hides the progress bar again once a result arrives.
					progressBar.setVisibility(View.VISIBLE);
                    readError.setVisibility(View.GONE);
				    retry.setVisibility(View.GONE);
					checkData();
				}
			});
	}
    
    protected void dialog(final String aVersions) {  
    	// The dialog is built on the parent activity's context rather than on this activity.
    	AlertDialog.Builder builder = new AlertDialog.Builder(this.getParent());  
        builder.setTitle("提示");  
        builder.setMessage("有新版本,是否更新？");  
    
        builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
              
			@Override
			public void onClick(DialogInterface dialog, int which) {
			     openUrl("https://market.android.com/details?id=com.jaltanex.vipstore.activity&feature=search_result#?t=W251bGwsMSwyLDEsImNvbS50aXR0YS52aXBzdG9yZS5hY3Rpdml0eSJd");
			}  
        });  
    
        builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {  
    
            @Override  
            public void onClick(DialogInterface dialog, int which) {  
            	// Storing the offered version makes the next CheckVersions find it equal and skip
            	// the dialog; the positive button leaves the stored value alone, so the prompt
            	// comes back on later launches.
            	SharedPreferences.Editor  Editdata = getSharedPreferences("DeviceIdData", 0).edit();	
           	    Editdata.putString("Versions", aVersions);	        	
        	    Editdata.commit();	
            }  
        });  
    
        builder.create().show();  
    } 
    

    
    private void CheckDeviceId()
    {
    	//读取设备号并保存
    	SharedPreferences pre = getSharedPreferences("DeviceIdData", 0); 
        String data =  pre.getString("deviceid", null);
		// Only on first run, when no device ID is stored, is the ID read, sent to the server and
		// saved, together with the baseline version "v1.4" that CheckVersions compares against.
		if (data == null)
		{
	    		TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);  
		 	 	String sId = tm.getDeviceId();
		 	 	Log.v("deviceid",String.valueOf(sId));
				ActivityControl.UpdateImei(sId);
				
				SharedPreferences.Editor  Editdata = getSharedPreferences("DeviceIdData", 0).edit();	
        	    Editdata.putString("deviceid", sId);	
        	    
        	    Editdata.putString("Versions","v1.4");	
        	    Editdata.commit();	
        	      		 	 	
		}
    }
    
    private void CheckVersions()
    {
    	//检查版本号
    	SharedPreferences pre = getSharedPreferences("DeviceIdData", 0); 
        String Versions =  pre.getString("Versions", null);
        final String sUrlVer = ActivityControl.GetVersions(sVersions);	

        // The prompt appears only when the server returns a version that differs from the stored
        // one; compareTo serves only as an inequality test, so "v1.3" against a stored "v1.4" also
        // prompts.
        if (sUrlVer != null)
        if (sUrlVer.compareTo(Versions) != 0)
        {
        	// CheckVersions runs on a worker thread, so the dialog has to be posted to the UI
        	// thread.
        	runOnUiThread(new Runnable() {
        		public void run() {
        			dialog(sUrlVer);
        		}
        	});
        }
    }
    private void openUrl(String url) {
		Intent intent = new Intent();
		//设置action
		intent.setAction(Intent.ACTION_VIEW); 
		Uri content_url = Uri.parse(url);
		//设置data
		intent.setData(content_url);
		//设置ComponentName参数1:packagename参数2:Activity 路径
		intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			// No stock browser: any app that views the address opens it.
			intent.setComponent(null);
			startActivity(intent);
		}
	}
		
	/**
	 * 判断网络情况并加载数据
	 */
	private void checkData()
	{	
		new Thread(new Runnable()
			{
				public void run()
				{
					try 
					{
						//先检查缓存
						list = ViewDataCache.getVIPStoreList();
						// A cached list is reported after a 500 ms pause without contacting the
						// server.
						if (list != null) 
						{
							Thread.sleep(500);
							handler.sendEmptyMessage(1);
							return;
						}
						list = ActivityControl.getVIPGoods();  //请求数据
						// Only a non-empty server result is cached. An empty list sends message 0,
						// and a null result sends nothing, which leaves the progress bar showing.
						if (list != null && list.size() > 0) 
						{
							handler.sendEmptyMessage(1);
							ViewDataCache.setVIPStoreList(list);
						}
						else if (list != null && list.size() == 0) 
						{
							handler.sendEmptyMessage(0); 
						}
					} 
					catch (IOException e) 
					{
						// An IOException sends message -1; an interrupted sleep is ignored and
						// sends no message.
						handler.sendEmptyMessage(-1);
					} catch (InterruptedException e) {}
				}
			}
		).start();
	}
	private Handler handler = new Handler()
	{
		public void handleMessage(Message msg) 
		{
			super.handleMessage(msg);
			// Message codes: -1 is a network error with retry, 0 is no data, 1 means the list is
			// ready, and 2 refreshes the existing adapter without rebuilding it.
			switch (msg.what)
			{
				case -1:
				    vipstoreList.setVisibility(View.INVISIBLE);
				    progressBar.setVisibility(View.GONE);					
				    readError.setVisibility(View.VISIBLE);
				    retry.setVisibility(View.VISIBLE);
					break;
				case 0:
				    progressBar.setVisibility(View.GONE);					
				    readError.setVisibility(View.VISIBLE);
				    retry.setVisibility(View.GONE);
				    readError.setText("没有数据！");
					break;
				case 1:
					addData();
					vipstoreList.setVisibility(View.VISIBLE);
					progressBar.setVisibility(View.GONE);					
				    readError.setVisibility(View.GONE);
				    retry.setVisibility(View.GONE);
					break;
				case 2:
					// Case 2 needs addData to have run first, because vipstoreAdapter is created
					// there.
					vipstoreAdapter.notifyDataSetChanged();
					break;
				default:
					break;
			}
		}
	};
	
	/**
	 * 填充数据
	 */
	private void addData()
	{
			// A new adapter is built on each call, so a retry or cached reload replaces the
			// previous one.
			vipstoreAdapter = new VipstoreAdapter(VIPStoreActivity.this, list, vipstoreList);
			vipstoreList.setAdapter(vipstoreAdapter);
            // Restores the scroll position saved under "vipstorePosition" in the parent's
            // preferences, or the top (0) if none is saved.
            vipstoreList.setSelection(SharePreferenceUtil.getShareIntValue(VIPStoreActivity.this.getParent(), "vipstorePosition", 0));
            // Broadcast after loading so listeners refresh the shopping-bag count.
            sendBroadcast(new Intent("com.jaltanex.vipstore.RefreshShopBagNum"));
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		if (keyCode == KeyEvent.KEYCODE_BACK) 
		{
			return true;
		}
		return false;
	}
	@Override
	protected void onResume() 
	{
	        // Clears jump parameters left by other screens whenever this one returns to the
	        // foreground.
	        GroupControl.clearJumpParam();

		GroupControl.hiddenInputMethod(this);
		// The analytics session is resumed here and paused in onPause, so the two calls stay
		// paired.
		MobclickAgent.onResume(this);

		super.onResume();
	}
	public void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
	}
	
}
