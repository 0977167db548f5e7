package com.lge.launcher2.theme.edgetheme;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
