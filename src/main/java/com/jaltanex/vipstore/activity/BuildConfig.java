package com.jaltanex.vipstore.activity;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
