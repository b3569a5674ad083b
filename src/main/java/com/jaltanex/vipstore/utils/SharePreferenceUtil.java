package com.jaltanex.vipstore.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharePreference数据读写
 */
public class SharePreferenceUtil {
	/**
	 * 获取Share存储String值
	 * @param cxt
	 * @param key
	 * @param defaultvalue
	 * @return String
	 */
	
	public static String getShareStringValue(Context cxt,String key,String defaultvalue){
		// Every getter and setter here uses the single private "vipstore" preferences file.
		return getShareReadable(cxt).getString(key, defaultvalue) ;
	}
	/**
	 * 获取Share存储Int值
	 * @param cxt
	 * @param key
	 * @param defaultValue
	 * @return Int
	 */
	
	public static int getShareIntValue(Context cxt,String key,int defaultValue){
		SharedPreferences sf = getShareReadable(cxt) ; 
		return sf.getInt(key, defaultValue) ;
	}
	
	/**
	 * 存储Share String值
	 * @param cxt
	 * @param key
	 * @param value
	 */
	
	public static void setShareStringValue(Context cxt,String key,String value){
		SharedPreferences.Editor eS = getShareWriteable(cxt).edit() ;
		eS.putString(key, value) ;
		// commit writes synchronously on the calling thread; its boolean result is ignored.
		eS.commit() ;
	}
	
	/**
	 * 存储Share Int值
	 * @param cxt
	 * @param key
	 * @param value
	 */
	
	public static void setShareIntValue(Context cxt,String key,int value){
		SharedPreferences.Editor eS = getShareWriteable(cxt).edit() ;
		eS.putInt(key, value) ;
		eS.commit() ;
	}
	
	
	/**
	 * 清除memberID和nickName信息
	 */
	
	public static void clearShareMemberID(Context cxt){
		// Putting a null string removes the key, so later reads return the caller's default.
		setShareStringValue(cxt, "memberID", null) ;
		setShareStringValue(cxt, "nickName", null) ;
	}
	
	/**
	 * 删除全部存储值
	 * @param cxt
	 */
	
	public static void clearShareAll(Context cxt){
		SharedPreferences.Editor eS = getShareWriteable(cxt).edit() ;
		// Wipes every key in "vipstore", including memberID and nickName.
		eS.clear() ;
		eS.commit() ;
	}
	
	/**
	 * 返回可写SharedPreferences
	 * @param cxt
	 * @return
	 */
	private static SharedPreferences getShareWriteable(Context cxt){
		// Readable and writeable accessors return the same file opened in the same mode.
		return cxt.getSharedPreferences("vipstore", Context.MODE_PRIVATE) ;
	}
	
	/**
	 * 返回可读SharedPreferences
	 * @param cxt
	 * @return
	 */
	private static SharedPreferences getShareReadable(Context cxt){
		return cxt.getSharedPreferences("vipstore", Context.MODE_PRIVATE) ;	
	}
}
