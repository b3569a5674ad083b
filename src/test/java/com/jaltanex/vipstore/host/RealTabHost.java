package com.jaltanex.vipstore.host;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/** Host setup: no fakes for TabHost, so tab content intents start as on a phone. */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {
}
