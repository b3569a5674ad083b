/*
 * Shadows TelephonyManager so that every caller of getDeviceId reads the fixed Phone.DEVICE_ID.
 * Other calls keep ShadowTelephonyManager's behaviour.
 */
package com.jaltanex.vipstore.host;

import android.telephony.TelephonyManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTelephonyManager;

/** Host setup: the phone's device id, whichever context asks for it. */
@Implements(TelephonyManager.class)
public class PhoneIdentity extends ShadowTelephonyManager {

	@Implementation
	@Override
	protected String getDeviceId() {
		return Phone.DEVICE_ID;
	}
}
