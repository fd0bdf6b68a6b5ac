package com.quarirex.nanche.shubham.gita.bhagavad;

/** Build constants (the Android Gradle plugin would generate this class). */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.quarirex.nanche.shubham.gita.bhagavad";
}
