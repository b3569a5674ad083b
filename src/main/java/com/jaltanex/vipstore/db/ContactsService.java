/*
 * Stores phone contacts in tb_contacts of vipstore.db through DatabaseHelper and tracks which ones
 * are selected through the isSelected column. Every method except closeDB opens the database, runs
 * one statement and closes it again. New contacts start unselected; updateContact and
 * updateContactIsSelected change the flag, and querySelected returns the contacts whose flag is 1.
 */
package com.jaltanex.vipstore.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jaltanex.vipstore.model.ContactsModel;

import java.util.HashSet;

/**
 * 联系人,本地数据库操作
 */
public class ContactsService {
	private Context c;
	/**
	 * Holds the database opened last; closeDB closes that one and throws NullPointerException if
	 * no other method has run yet.
	 */
	SQLiteDatabase db;
	DatabaseHelper dbHelper;

	public ContactsService(Context c) {
		this.c = c;
		dbHelper = new DatabaseHelper(c);
	}
	//保存联系人
	public void save(ContactsModel contacts) {
		db = dbHelper.getWritableDatabase();
		db.execSQL(
				"insert into tb_contacts(name,phone,isSelected) values (?,?,?)",
				new Object[] { contacts.getName(), contacts.getPhone(), 0 });
		db.close();
	}
	//更新联系人的选中状态
		public void updateContact(int selected,String phoneNumber) {
			db = dbHelper.getWritableDatabase();
			// Matches the phone exactly, so all rows with that number change together.
			db.execSQL("UPDATE tb_contacts SET isSelected=? WHERE phone=?",
					new Object[] { String.valueOf(selected), phoneNumber });
			db.close();
		}
	//查询被选中的
	public HashSet<ContactsModel> querySelected(){
		db = dbHelper.getReadableDatabase();
		HashSet<ContactsModel> contactsList = new HashSet<ContactsModel>();
		// Columns are looked up by name, so the result does not depend on column order.
		Cursor cursor = db.rawQuery("select * from tb_contacts where isSelected='1'", null);
		while (cursor.moveToNext()) {
			ContactsModel model = new ContactsModel(cursor.getString(cursor
					.getColumnIndex("name")), cursor.getString(cursor
							.getColumnIndex("phone")));
			contactsList.add(model);
		}
		cursor.close();
		db.close();
		return contactsList;
	}
	//将所有联系人的选中状态都修改为selected
	public void updateContactIsSelected(int selected) {
		db = dbHelper.getWritableDatabase();
		// Passing 1 marks every contact as selected for querySelected; passing 0 clears them all.
		db.execSQL("UPDATE tb_contacts SET isSelected='"+selected+"'");
		db.close();
	}

	// 清空联系人
	public void delete() {
		db = dbHelper.getWritableDatabase();
		db.execSQL("DELETE FROM tb_contacts");
		db.close();
	}

	// 关闭数据库
	public void closeDB() {
		db.close();
	}
}
