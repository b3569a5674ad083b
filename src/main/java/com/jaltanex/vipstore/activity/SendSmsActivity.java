/*
 * Lets the user share a product by SMS. The text is prefilled from the productName and
 * vipStorePrice extras, recipients are picked from tb_contacts in a multi-choice dialog, and send
 * delivers the text to every contact that ContactsService reports as selected. Selection lives in
 * the database rather than in this activity, so each tick is written at once and showSelected and
 * send both reread it through querySelected. Dialogs are built on getParent(), the hosting group,
 * and the back route points at the page chosen by fromMoreDetails.
 */
package com.jaltanex.vipstore.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jaltanex.vipstore.db.ContactsService;
import com.jaltanex.vipstore.db.DatabaseHelper;
import com.jaltanex.vipstore.model.ContactsModel;
import com.jaltanex.vipstore.uicontrol.GroupControl;
import com.jaltanex.vipstore.utils.CommonUtil;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * 
 * @Description 短信分享商品：从启动时保存的联系人中选择收信人
 */
public class SendSmsActivity extends Activity {

	private EditText smsContext;
	private TextView sendName;
	private ContactsService contactsService;
	/** 来自更多详情页（否则来自商品详情页） */
	private boolean fromMoreDetails;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.send_sms);

		smsContext = (EditText) findViewById(R.sms.smsContext);
		sendName = (TextView) findViewById(R.sms.sendName);
		contactsService = new ContactsService(this);

		Intent intent = getIntent();
		// Only the exact value MoreDetailsActivity selects the more-details page; a missing or
		// different page extra falls back to the product details page.
		fromMoreDetails = "MoreDetailsActivity".equals(intent.getStringExtra("page"));
		smsContext.setText("我在优选网看到一件不错的商品：" + intent.getStringExtra("productName")
				+ "，仅售¥" + intent.getStringExtra("vipStorePrice") + "，一起来看看吧！");

		listener((Button) findViewById(R.sms.cancel));
		listener((Button) findViewById(R.sms.send));
		listener((Button) findViewById(R.sms.addContact));
	}

	@Override
	protected void onResume() {
		// Registered on every resume so the group's back handling returns to the details page with
		// update set to 1.
		GroupControl.setJumpParam(this, GroupControl.detailsScreenID(fromMoreDetails), getBackIntent());
		super.onResume();
	}

	private void listener(View view) {
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.sms.cancel:
					// Passes 0 to updateContactIsSelected before going back, the same value an
					// unticked checkbox writes.
					contactsService.updateContactIsSelected(0);
					GroupControl.backActivity(SendSmsActivity.this, GroupControl.detailsScreenID(fromMoreDetails), getBackIntent());
					break;
				case R.sms.addContact:
					selectContacts();
					break;
				case R.sms.send:
					send();
					break;
				}
			}
		});
	}

	/**
	 * 返回来源页面的参数；update 使返回时清除联系人的选中状态
	 */
	private Intent getBackIntent() {
		return GroupControl.detailsIntent(this, fromMoreDetails).putExtra("update", "1");
	}

	/**
	 * 列出保存的联系人，勾选即标记为收信人
	 */
	private void selectContacts() {
		final ArrayList<ContactsModel> contacts = new ArrayList<ContactsModel>();
		SQLiteDatabase db = new DatabaseHelper(this).getReadableDatabase();
		// Reads every saved contact each time the dialog opens, so the checkboxes reflect the
		// selection stored in the database, not anything held in memory.
		Cursor cursor = db.rawQuery("select name, phone, isSelected from tb_contacts", null);
		while (cursor.moveToNext()) {
			contacts.add(new ContactsModel(cursor.getString(0), cursor.getString(1), cursor.getInt(2)));
		}
		cursor.close();
		db.close();

		// With no saved contacts the picker is skipped and only a notice appears.
		if (contacts.size() == 0) {
			CommonUtil.commonDialog(getParent(), "提示", "没有联系人！", "确定", null);
			return;
		}
		String[] names = new String[contacts.size()];
		boolean[] checked = new boolean[contacts.size()];
		for (int i = 0; i < contacts.size(); i++) {
			names[i] = contacts.get(i).getName() + " " + contacts.get(i).getPhone();
			// isSelected is stored as an int; any value other than 1 shows as unticked.
			checked[i] = contacts.get(i).getIsSelected() == 1;
		}
		new AlertDialog.Builder(getParent()).setTitle("选择联系人")
				.setMultiChoiceItems(names, checked, new DialogInterface.OnMultiChoiceClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which, boolean isChecked) {
						// Each tick is stored immediately by phone number, so the change persists
						// even if the dialog is closed without OK; which indexes contacts because
						// names was built in the same order.
						contactsService.updateContact(isChecked ? 1 : 0, contacts.get(which).getPhone());
					}
				}).setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						showSelected();
					}
				}).show();
	}

	private void showSelected() {
		StringBuilder names = new StringBuilder();
		// Builds text such as "Ann;Bob;" with a semicolon after every name, in the HashSet's
		// iteration order.
		for (ContactsModel model : contactsService.querySelected()) {
			names.append(model.getName()).append(";");
		}
		sendName.setText(names.toString());
	}

	private void send() {
		// Checks run in order: no recipient first, then blank text after trim, so text made only
		// of spaces is refused.
		HashSet<ContactsModel> selected = contactsService.querySelected();
		String content = smsContext.getText().toString();
		if (selected.size() == 0) {
			CommonUtil.commonDialog(getParent(), "提示", "请选择联系人！", "确定", null);
		} else if ("".equals(content.trim())) {
			CommonUtil.commonDialog(getParent(), "提示", "请输入短信内容！", "确定", null);
		} else {
			SmsManager smsManager = SmsManager.getDefault();
			for (ContactsModel model : selected) {
				// divideMessage splits long text into SMS-sized parts, and one multipart send goes
				// to each number; the null intents request no sent or delivery callbacks, so the
				// final notice does not wait for results.
				smsManager.sendMultipartTextMessage(model.getPhone(), null,
						smsManager.divideMessage(content), null, null);
			}
			CommonUtil.commonDialog(getParent(), "提示", "短信已发送！", "确定", null);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 返回键交给所在的ActivityGroup处理，其余按键均拦截
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		}
		return true;
	}
}
