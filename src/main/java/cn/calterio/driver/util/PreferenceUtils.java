package cn.calterio.driver.util;

import android.content.Context;
import android.content.SharedPreferences;

import cn.calterio.driver.app.App;

/**
 * 按文件名存取 SharedPreferences
 */
public class PreferenceUtils {

    private static SharedPreferences getSp(String fileName) {
        return App.getInstance().getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * 按值的类型保存：Integer、Boolean，其余按字符串保存（null 会删除该 key）
     */
    public static void put(String fileName, String key, Object value) {
        SharedPreferences.Editor editor = getSp(fileName).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public static String getString(String fileName, String key) {
        return getString(fileName, key, "");
    }

    public static String getString(String fileName, String key, String defValue) {
        return getSp(fileName).getString(key, defValue);
    }

    public static int getInt(String fileName, String key) {
        return getInt(fileName, key, 0);
    }

    public static int getInt(String fileName, String key, int defValue) {
        return getSp(fileName).getInt(key, defValue);
    }

    public static boolean getBoolean(String fileName, String key) {
        return getSp(fileName).getBoolean(key, false);
    }

    /**
     * 删除文件中的这些 key
     */
    public static void remove(String fileName, String... keys) {
        SharedPreferences.Editor editor = getSp(fileName).edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }
}
