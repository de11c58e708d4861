package cn.calterio.driver.util;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "driver";

    public static void d(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
