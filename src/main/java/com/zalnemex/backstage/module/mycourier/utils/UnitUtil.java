package com.zalnemex.backstage.module.mycourier.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class UnitUtil {

    /** Cents to yuan text: "1234" → "12.34". */
    public static String convertCent2Dollar(String cents) {
        return new BigDecimal(TextUtils.isEmpty(cents) ? "0" : cents).movePointLeft(2).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
