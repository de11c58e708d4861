package cn.calterio.driver.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 当前时间，yyyy-MM-dd HH:mm:ss
     */
    public static String getNowTime() {
        return formatDate(new Date(), "yyyy-MM-dd HH:mm:ss");
    }
}
