package com.jaltanex.vipstore.host;

import android.app.ActivityGroup;

import org.robolectric.annotation.Implements;

/** Host setup: the real ActivityGroup (its LocalActivityManager decides the current child). */
@SuppressWarnings("deprecation")
@Implements(ActivityGroup.class)
public class RealActivityGroup extends RealParentActivity {
}
