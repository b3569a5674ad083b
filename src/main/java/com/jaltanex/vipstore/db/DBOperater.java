/*
 * Reads and writes the user, cache record, pay info and store image tables of vipstore.db, the
 * same file ContactsService opens. Unlike ContactsService, no method here closes the database.
 * Each call reopens it into the shared db field, methods returning a Cursor leave closing it to
 * the caller, and closeDB closes whichever db was opened last. Queries based on age take a cutoff
 * time from the caller and compare it with the time stored at insert.
 */
package com.jaltanex.vipstore.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * 本地数据库操作类
 */
public class DBOperater {

	private Context c;
	private DatabaseHelper helper;
	private SQLiteDatabase db;

	public DBOperater(Context context) {
		this.c = context;
		// The name given matches DatabaseHelper's default, so both services use one file.
		helper = new DatabaseHelper(c, "vipstore.db");
	}

	/**
	 * 获取vipstore图片的二进制数据
	 * 
	 * @param imageID
	 * @return
	 */
	public Cursor getVIPStoreImage(String imageID) {
		// The returned cursor stays open; the caller must read it before calling closeDB and close
		// it afterwards.
		db = helper.getReadableDatabase();
		Cursor cursor = db.query("tb_vipstoreimage", new String[] {
				"image_id", "image_data" }, "image_id = ?", new String[] { imageID }, null,
				null, null);
		return cursor;
	}

	/**
	 * 查询用户
	 * 
	 * @return
	 */
	public Cursor getUser() {
		Cursor cursor;
		db = helper.getReadableDatabase();
		// Returns every user row, since setUser adds a row rather than replacing one.
		cursor = db.query("tb_user", new String[] { "userName",
				"nickName", "password", "memberID",
				"putInTime" }, null, null, null, null, null);
		return cursor;
	}

	/**
	 * 存入用户数据
	 * 
	 * @param userName
	 * @param nickName
	 * @param password
	 * @param memberID
	 * @param putInTime
	 */
	public void setUser(String userName, String nickName, String password,
			String memberID, long putInTime) {

		db = helper.getWritableDatabase();
		// putInTime is stored as its decimal string.
		db.execSQL(
				"INSERT INTO tb_user(userName,nickName,password,memberID,putInTime) values(?,?,?,?,?)",
				new Object[] { userName, nickName, password, memberID,
						String.valueOf(putInTime) });
	}

	/**
	 * 更新Nickname
	 * 
	 * @param nickName
	 * @param memberID
	 */
	public void updateNickName(String nickName, String memberID) {
		db = helper.getWritableDatabase();
		db.execSQL("UPDATE tb_user SET nickName=? WHERE memberID=?",
				new Object[] { nickName, memberID });
	}

	/***
	 * 删除用户
	 */
	public void deleteUser() {
		db = helper.getWritableDatabase();
		db.execSQL("DELETE FROM tb_user");
	}

	/**
	 * 查询两天前的缓存
	 * 
	 * @param before48Hours
	 */
	public Cursor getOverTwoDaysCache(long before48Hours) {
		db = helper.getReadableDatabase();
		// Rows whose cache_time equals the cutoff are included; the cutoff must use the same unit
		// insertCache was given.
		Cursor cursor = db.query("tb_cache",
				new String[] { "cache_id" }, "cache_time"
						+ " <= " + before48Hours, null, null, null, null);
		return cursor;
	}

	/**
	 * 删除两天前的数据
	 * 
	 * @param before48Hours
	 */
	public void deleteOverTwoDaysCache(long before48Hours) {
		db = helper.getReadableDatabase();
		// Uses the same <= test as getOverTwoDaysCache, so it deletes exactly the records that
		// query reports.
		db.execSQL("DELETE FROM tb_cache WHERE cache_time <= " + before48Hours);
	}

	/***
	 * 保存缓存记录
	 * 
	 * @param time
	 * @param cacheID
	 */
	public void insertCache(long time, String cacheID) {
		db = helper.getWritableDatabase();
		db.execSQL("INSERT INTO tb_cache(cache_time,cache_id) VALUES(?,?)",
				new Object[] { time, cacheID });
	}

	public void insertPayInfo(String orderID, byte[] info, long putInTime) {
		db = helper.getWritableDatabase();
		ContentValues initialValues = new ContentValues();
		initialValues.put("orderId", orderID);
		initialValues.put("info", info);
		initialValues.put("putInTime", putInTime);
		db.insert("tb_payinfo", null, initialValues);
	}

	public Cursor getPayInfo(String orderID, long halfTime) {
		db = helper.getReadableDatabase();
		// Only rows stored strictly after halfTime for this order match; a row stored exactly at
		// the cutoff is excluded here but removed by deleteOverAHalfPayInfo, which uses <=.
		Cursor cursor = db.query("tb_payinfo",
				new String[] { "info" }, "orderId = ?" + " AND " + "putInTime"
						+ " > " + halfTime, new String[] { orderID }, null, null, null);
		return cursor;
	}

	
	public void deleteOverAHalfPayInfo(long beforeAHalf) {
		db = helper.getWritableDatabase();
		db.execSQL("DELETE FROM tb_payinfo WHERE putInTime <= " + beforeAHalf);
	}

	public void closeDB() {
		// Throws NullPointerException if no other method has opened the database yet.
		db.close();
	}
}
