package cn.calterio.driver.util;

import java.math.BigDecimal;

public class NumberUtils {

    /**
     * 去掉多余的 0：30.0 显示为 30，29.5 显示为 29.5
     */
    public static String formatDouble(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }
}
