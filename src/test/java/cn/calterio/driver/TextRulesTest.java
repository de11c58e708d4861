package cn.calterio.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import cn.calterio.driver.util.EscapeUnescape;
import cn.calterio.driver.util.NumberUtils;

/** The text rules behind the about and agreement pages and the weights and scores shown. */
public class TextRulesTest {

    @Test
    public void unescapeDecodesPercentAndUnicodeSequences() {
        assertEquals("<p>银行卡 A&B</p>", EscapeUnescape.unescape("%3Cp%3E%u94F6%u884C%u5361%20A%26B%3C/p%3E"));
        // Sequences that are not well formed stay as they are.
        assertEquals("100% %u12 %zz", EscapeUnescape.unescape("100% %u12 %zz"));
        assertNull(EscapeUnescape.unescape(null));
    }

    @Test
    public void formatDoubleDropsTrailingZeros() {
        assertEquals("30", NumberUtils.formatDouble(30.0));
        assertEquals("29.5", NumberUtils.formatDouble(29.5));
        assertEquals("100", NumberUtils.formatDouble(100.0));
        assertEquals("-3", NumberUtils.formatDouble(-3.0));
    }
}
