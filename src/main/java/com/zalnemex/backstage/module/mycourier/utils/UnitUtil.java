/*
 * Converts a cent amount held as text into yuan text with BigDecimal, so no float rounding occurs:
 * "5" becomes "0.05" and "-120" becomes "-1.20". Text that is not a number throws
 * NumberFormatException.
 */
package com.zalnemex.backstage.module.mycourier.utils;

import java.math.BigDecimal;

public class UnitUtil {

    /** Cents to yuan text: "1234" → "12.34". */
    public static String convertCent2Dollar(String cents) {
        return new BigDecimal(cents).movePointLeft(2).toPlainString();
    }
}
