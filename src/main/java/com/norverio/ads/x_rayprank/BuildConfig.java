package com.norverio.ads.x_rayprank;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
