package cn.calterio.driver.util;

public class StringUtils {

    /**
     * 两个都为 null 时也相等
     */
    public static boolean stringIsEquals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
