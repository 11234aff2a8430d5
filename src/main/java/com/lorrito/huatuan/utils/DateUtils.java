/*
 * Formats second-based timestamps as date-and-minute text.
 */
package com.lorrito.huatuan.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化
 */
public class DateUtils {

    /**
     * 秒级时间戳转成 年-月-日 时:分
     */
    public static String stampToStrYMB(String stamp) {
        // Example: "60" gives 60000 ms, which is one minute past the epoch in the device's default
        // time zone. A non-numeric stamp throws NumberFormatException.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(Long.parseLong(stamp) * 1000));
    }
}
