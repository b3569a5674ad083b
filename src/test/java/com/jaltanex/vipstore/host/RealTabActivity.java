package com.jaltanex.vipstore.host;

import android.app.TabActivity;

import org.robolectric.annotation.Implements;

/** Host setup: the real TabActivity. */
@SuppressWarnings("deprecation")
@Implements(TabActivity.class)
public class RealTabActivity extends RealParentActivity {
}
