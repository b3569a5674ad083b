/*
 * Keeps every picture the app inserts by holding its ContentValues in the static PICTURES list, so
 * a test can read back what was saved. Queries, updates and deletes do nothing.
 */
package com.jaltanex.vipstore.host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Host setup: the gallery of a phone of the app's era, which takes a picture registered by its
 * file path (Robolectric's media provider refuses that, as Android 10 and later do).
 */
public class PhoneGallery extends ContentProvider {

	public static final List<ContentValues> PICTURES = new ArrayList<>();

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		PICTURES.add(values);
		// The new Uri's id is the list size after adding, so the first picture gets id 1.
		return ContentUris.withAppendedId(uri, PICTURES.size());
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
		return null;
	}

	@Override
	public String getType(Uri uri) {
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
