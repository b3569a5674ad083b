/*
 * Serves a test address book through the contacts content provider: tests call add to fill the
 * static CONTACTS list, and query answers from it. A Uri path starting with /contacts lists every
 * contact's id and display name. Any other path lists numbers, narrowed by the first run of digits
 * in the selection. Nothing in this class clears the list.
 */
package com.jaltanex.vipstore.host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Host setup: the phone's address book (contacts with their numbers), as the contacts provider answers. */
public class PhoneContacts extends ContentProvider {

	static final List<String[]> CONTACTS = new ArrayList<>();

	/** Adds a contact with one number. */
	public static void add(String name, String number) {
		// Ids count up from the list size, so the third contact added gets id "3".
		CONTACTS.add(new String[] {String.valueOf(CONTACTS.size() + 1), name, number});
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
		if (uri.getPath().startsWith("/contacts")) {
			MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "display_name"});
			for (String[] c : CONTACTS) {
				cursor.addRow(new Object[] {c[0], c[1]});
			}
			return cursor;
		}
		MatrixCursor cursor = new MatrixCursor(new String[] {"contact_id", "data1"});
		Matcher id = Pattern.compile("(\\d+)").matcher(selection == null ? "" : selection);
		for (String[] c : CONTACTS) {
			// find(0) resets the matcher and searches from the start for each row. A null
			// selection, or one with no digits, returns every number; "contact_id = 2" returns
			// only contact 2's.
			if (!id.find(0) || id.group(1).equals(c[0])) {
				cursor.addRow(new Object[] {c[0], c[2]});
			}
		}
		return cursor;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return 0;
	}
}
