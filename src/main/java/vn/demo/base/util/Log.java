package vn.demo.base.util;

/**
 * The base library's log helper: warnings go to the Android log under one tag.
 */
public class Log {
    private static final String TAG = "Log";

    public static void w(String message) {
        android.util.Log.w(TAG, message);
    }
}
