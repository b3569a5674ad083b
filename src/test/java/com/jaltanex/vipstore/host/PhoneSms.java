/*
 * Shadows SmsManager.divideMessage with a plain split into chunks of 70 characters, so part counts
 * are predictable.
 */
package com.jaltanex.vipstore.host;

import android.telephony.SmsManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSmsManager;

import java.util.ArrayList;

/** Host setup: the phone's SMS service divides a long text into parts of 70 characters. */
@Implements(SmsManager.class)
public class PhoneSms extends ShadowSmsManager {

	@Implementation
	protected ArrayList<String> divideMessage(String text) {
		ArrayList<String> parts = new ArrayList<>();
		// A 150-character text gives parts of 70, 70 and 10 characters; an empty text gives an
		// empty list.
		for (int i = 0; i < text.length(); i += 70) {
			parts.add(text.substring(i, Math.min(text.length(), i + 70)));
		}
		return parts;
	}
}
