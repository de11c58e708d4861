package cn.calterio.driver.util;

/**
 * 与 JavaScript 的 unescape 相同的解码：%XX 与 %uXXXX
 */
public class EscapeUnescape {

    /**
     * 不成形的 % 序列原样保留；null 返回 null
     */
    public static String unescape(String src) {
        if (src == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(src.length());
        int i = 0;
        while (i < src.length()) {
            char c = src.charAt(i);
            if (c == '%') {
                if (i + 6 <= src.length() && src.charAt(i + 1) == 'u' && isHex(src, i + 2, i + 6)) {
                    sb.append((char) Integer.parseInt(src.substring(i + 2, i + 6), 16));
                    i += 6;
                    continue;
                }
                if (i + 3 <= src.length() && isHex(src, i + 1, i + 3)) {
                    sb.append((char) Integer.parseInt(src.substring(i + 1, i + 3), 16));
                    i += 3;
                    continue;
                }
            }
            sb.append(c);
            i++;
        }
        return sb.toString();
    }

    private static boolean isHex(String s, int from, int to) {
        for (int i = from; i < to; i++) {
            if (Character.digit(s.charAt(i), 16) < 0) {
                return false;
            }
        }
        return true;
    }
}
