/*
 * Opens the app's SQLite database through SQLiteOpenHelper, by default the file vipstore.db at
 * schema version 1. The constructors chain down to the four-argument one, filling in the default
 * name, the version and a null cursor factory. The file is created on the first
 * getReadableDatabase or getWritableDatabase call, which runs onCreate once to build all five
 * tables.
 */
package com.jaltanex.vipstore.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 数据库操作类
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade, which is empty, so an existing file
	 * keeps its old tables; onCreate runs only when the file is new.
	 */
	private static final int VERSION = 1;
	private static final String DBNAME = "vipstore.db";

	public DatabaseHelper(Context context) {
		this(context, DBNAME);
	}

	public DatabaseHelper(Context context, String name) {
		this(context, name, VERSION);
	}

	public DatabaseHelper(Context context, String name, int version) {
		this(context, name, null, version);
	}

	public DatabaseHelper(Context context, String name,
			SQLiteDatabase.CursorFactory cursorFactory, int version) {
		super(context, name, cursorFactory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Both cache columns are NOT NULL, so inserting a null cache_id fails.
		String sql = "CREATE TABLE tb_cache(_id INTEGER PRIMARY KEY AUTOINCREMENT, cache_time INTEGER(25) NOT NULL," +
				"cache_id VARCHAR(25) NOT NULL)";
		db.execSQL(sql);
		//联系人表
		sql = "CREATE TABLE tb_contacts(contactsid INTEGER PRIMARY KEY AUTOINCREMENT," +
				"name VARCHAR(20),phone VARCHAR(20), isSelected INTEGER(2))";
		db.execSQL(sql);
		sql = "CREATE TABLE tb_user(_id INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "userName VARCHAR(20), nickName VARCHAR(20), password VARCHAR(20), memberID VARCHAR(20), "
				+ "putInTime VARCHAR(60))";
		db.execSQL(sql);
		//支付
		sql = "CREATE TABLE tb_payinfo(_id INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "orderId VARCHAR(30), info BLOB, putInTime VARCHAR(60))";
		db.execSQL(sql);
		//特卖图片
		sql = "CREATE TABLE tb_vipstoreimage(_id INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "image_id VARCHAR(30), image_data BLOB)";
		db.execSQL(sql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
