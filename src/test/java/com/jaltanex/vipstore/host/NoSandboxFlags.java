/*
 * Robolectric shadow for the internal class com.android.sdksandbox.flags.Flags whose static
 * sandboxActivitySdkBasedContext always answers false.
 */
package com.jaltanex.vipstore.host;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Host setup: LocalActivityManager can launch children on SDK 35 with the sdk-sandbox check off. */
@Implements(className = "com.android.sdksandbox.flags.Flags", isInAndroidSdk = false)
public class NoSandboxFlags {

	@Implementation
	protected static boolean sandboxActivitySdkBasedContext() {
		return false;
	}
}
