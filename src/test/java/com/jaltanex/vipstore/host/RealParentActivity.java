/*
 * Replaces getParent and finish for every Activity. getParent reads the real mParent field, and
 * finish first tells that parent through finishFromChild, then runs the shadow's own finish.
 */
package com.jaltanex.vipstore.host;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/**
 * Host setup: a child activity's getParent() is its ActivityGroup, and a child that finishes
 * finishes through its parent, as on a phone.
 */
@Implements(Activity.class)
public class RealParentActivity extends ShadowActivity {

	@RealObject
	private Activity realActivity;

	@Implementation
	protected Activity getParent() {
		return ReflectionHelpers.getField(realActivity, "mParent");
	}

	@Implementation
	@Override
	protected void finish() {
		Activity parent = getParent();
		// A top-level activity has no mParent, so it only finishes itself.
		if (parent != null) {
			parent.finishFromChild(realActivity);
		}
		super.finish();
	}
}
