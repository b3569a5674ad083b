/*
 * Runs an Alipay secure payment for one order. onCreate only reads the order extras. onResume
 * checks that the secure payment service is available and that an order ID is still pending; if
 * so, it builds the order string, signs it with RSA, appends the encoded signature and sign type,
 * and hands the result to AlipaySecurePayer, which reports back to payHander with what = 1. Once
 * the pay call is accepted, orderID is set to null so later resumes start no second payment. The
 * handler closes the progress dialog, checks the result signature, and shows either a failure
 * alert or the result memo, whose OK button finishes the activity.
 */
package com.jaltanex.vipstore.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.Toast;

import com.jaltanex.vipstore.pay.AlipayBaseHelper;
import com.jaltanex.vipstore.pay.AlipayConfig;
import com.jaltanex.vipstore.pay.AlipayResultChecker;
import com.jaltanex.vipstore.pay.AlipaySecureHelper;
import com.jaltanex.vipstore.pay.AlipaySecurePayer;
import com.jaltanex.vipstore.pay.RSA;

import java.net.URLEncoder;

public class AlipayActivity extends Activity {  
	private static final String TAG = "AlipayActivity";
	private String orderID;
    private String amounts;
    private String productName;
    private String description;

    private ProgressDialog progressDialog;
    private Handler payHander = new Handler()
    {
		public void handleMessage(Message msg)
		{
			try
			{ 
				String strRet = (String)msg.obj; 
				switch (msg.what)
				{
					case 1 :
					{    
						closeProgress(); 						
						AlipayBaseHelper.log(TAG,strRet);
						try{ 
							// Extracts the memo by skipping one character after "memo=" and one
							// before ";result="; for example, memo={abc};result=... yields abc.
							int imemoStart = strRet.indexOf("memo="); 
							imemoStart += "memo=".length();
							int imemoEnd = strRet.indexOf(";result="); 
							String memo = strRet.substring(imemoStart+1,imemoEnd-1); 

							AlipayResultChecker checker = new AlipayResultChecker(strRet); 
							
							// 验签失败
							if (checker.checkSign() == 1) {     
								AlipayBaseHelper.showDialog(AlipayActivity.this, "提示",getResources().getString(R.string.checkSignFailed),android.R.drawable.ic_dialog_alert);     
							} else {
								// An empty memo is replaced by the payment-failure text, so the
								// alert never shows a blank message.
								if ( memo.length() ==0){
									memo = getResources().getString(R.string.payFailure);
								} 
								AlertDialog.Builder dialog = new AlertDialog.Builder(AlipayActivity.this);
								dialog.setIcon(R.drawable.info_white);
								dialog.setTitle("提示");
								dialog.setMessage(memo); 
								dialog.setPositiveButton(R.string.sure,
										new DialogInterface.OnClickListener()
										{
											public void onClick(DialogInterface dialog, int which)
											{
												finish();
											}
										});
								dialog.show();
							}
							
								}catch(Exception e)
								{
									// Any parsing failure, for example a result string without
									// ";result=", which makes the substring indexes invalid, falls
									// back to showing the raw result string.
									e.printStackTrace();
									AlipayBaseHelper.showDialog(AlipayActivity.this, "提示",strRet,R.drawable.info_white);
								}
						break;
					}  					
					default:
						break;
				}	
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			
		}
	};
 
	@Override
	protected void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);    
			
		Intent intent = getIntent();
		orderID = intent.getStringExtra("orderID");
		amounts = intent.getStringExtra("payAmounts");
		productName =intent.getStringExtra("productName");
		description =intent.getStringExtra("description");
	}   
 
	@Override
	protected void onResume() {   
		
		// Payment starts only while orderID is non-null, and startPay repeats the service check
		// itself.
		if (checkSecureApk())
    	{
    		if ( orderID != null )
    		{   
    			startPay();	
    		}
    	}
		super.onResume();
	}   	    
 
	private void startPay(){    
		if (checkSecureApk())
    	{
    		try 
    		{     
    			String orderInfo 	= getOrderInfo();   
    			String signType 	= getSignType(); 
    			String strsign 		= sign(signType, orderInfo);     
    			// The signature is URL-encoded before it is wrapped in quotes in the final
    			// parameter string.
    			strsign 			= URLEncoder.encode(strsign);     
    			// The final string reads orderInfo&sign="<encoded signature>"&sign_type="RSA".
    			String info 		= orderInfo + "&sign=\""+ strsign + "\"&" + getSignType();  
    			AlipaySecurePayer alipayer = new AlipaySecurePayer();    
    			boolean bRet = alipayer.pay(info,payHander,1,this);   
    			if (bRet)    
    			{    
    				// 显示 "正在支付..." 这里最好能显示，用户体验比较好。
    				orderID 		= null;  
    				closeProgress();  
    				progressDialog 	= AlipayBaseHelper.showProgress(this,null,"正在支付...", false);  
    			}
    		}catch(Exception e)     
    		{    
    			// Any exception while building, signing or calling the payer shows a
    			// remote-call-failed toast and closes the screen.
    			Toast.makeText(this,R.string.remote_call_failed,Toast.LENGTH_SHORT).show();   
    			finish();
    		}
    	}
	}   
	    
	/**
	 * Turns cancelling a dialog into a back-key press on the given activity, passing a null event.
	 */
	public static class AlixOnCancelListener implements DialogInterface.OnCancelListener    
	{     
		Activity mcontext;    
		
		public AlixOnCancelListener(Activity context)    
		{    
			mcontext = context;    
		}    
		
		public void onCancel(DialogInterface dialog)    
		{     
			mcontext.onKeyDown(KeyEvent.KEYCODE_BACK, null);    
		} 
	}    
  
    /**
     * sign the order info. 
     */
    private String sign(String signType, String strOrderInfo) {
        // 此处的RSA为商户私钥，请妥善保管。
        return RSA.sign(strOrderInfo, AlipayConfig.RSA_PRIVATE);
    }

    /*
     * get the sign type we use.
     */
    private String getSignType() {
        String getSignType = "sign_type=" + "\"" + "RSA" + "\"";

        return getSignType;
    }

    /**
     * create the order info. 
     */
    private String getOrderInfo() {
    	// The first character of orderID selects the config set: "V" selects 1, "H" selects 2, and
    	// any other prefix leaves the current AlipayConfig values as they are. This must run
    	// before PARTNER, SELLER and NOTIFY_URL are read below.
    	if ("V".equals(orderID.substring(0,1)))
		{
    		AlipayConfig.setAlipayConfig(1);
		} 
		else if ("H".equals(orderID.substring(0,1)))
		{
			AlipayConfig.setAlipayConfig(2);
		}
        // 合作者身份ID  
        String strOrderInfo = "partner=" + "\"" + AlipayConfig.PARTNER + "\"";  
        // 收款支付宝账号
        strOrderInfo += "&seller=" + "\"" + AlipayConfig.SELLER + "\"";  
        // 商户网站订单系统中唯一订单号，必填
        strOrderInfo += "&out_trade_no=" + "\"" + orderID + "\"";  
        // 商品名称
        strOrderInfo += "&subject=" + "\"" + productName + "\"";  
        // 商品描述
        strOrderInfo += "&body=" + "\"" + description + "\"";  
        // 商品金额
        strOrderInfo += "&total_fee=" + "\"" + amounts + "\"";  
        // 服务器异步通知页面路径
        strOrderInfo += "&notify_url=" + "\"" + AlipayConfig.NOTIFY_URL + "\"";
        
        // Produces
        // partner="..."&seller="..."&out_trade_no="..."&subject="..."&body="..."&total_fee="..."&notify_url="...",
        // which is the exact text passed to sign().
        return strOrderInfo;
    }
	
	/**
	 * 检测安全支付服务及安装
	 */     
	private boolean checkSecureApk() {  

		AlipaySecureHelper secureAlipayHelper = new AlipaySecureHelper(this);     
		return secureAlipayHelper.checkSecureServiceApk();
	}    

	/**
	 * 关闭进度框
	 */ 
	private void closeProgress()
    {
		try
		{
			// Setting the field to null after dismissing turns a second call into a no-op.
			if (progressDialog!=null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
		}catch(Exception e)
		{
			e.printStackTrace();
		}
    }
}
