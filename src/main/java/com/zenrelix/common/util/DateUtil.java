/*
 * Returns the current time, raw or formatted with a SimpleDateFormat pattern built per call.
 */
package com.zenrelix.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间工具
 */
public class DateUtil {
    public static Date getNow() {
        return new Date();
    }

    public static String dateNow(String pattern) {
        return new SimpleDateFormat(pattern).format(getNow());
    }
}
