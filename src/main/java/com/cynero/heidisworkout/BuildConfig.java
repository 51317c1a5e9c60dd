package com.cynero.heidisworkout;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
