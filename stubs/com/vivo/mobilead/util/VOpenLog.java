package com.vivo.mobilead.util;

import android.util.Log;

/** Stand-in for the vivo ad SDK: its log, through android.util.Log once enabled. */
public class VOpenLog {
    private static boolean enabled = false;

    public static void setEnableLog(boolean enable) {
        enabled = enable;
    }

    public static void d(String tag, String message) {
        if (enabled) {
            Log.d(tag, message);
        }
    }

    public static void e(String tag, String message) {
        if (enabled) {
            Log.e(tag, message);
        }
    }
}
