/*
 * Parses and shifts date-time strings in the fixed "yyyy-MM-dd HH:mm:ss" layout. Every public
 * method that parses catches the failure and returns a fallback ("", 0, "0" or false) instead of
 * throwing.
 */
package com.calvonor.customer.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date helpers over "yyyy-MM-dd HH:mm:ss" strings.
 */
public class DateTimeHelper {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";
    /** 订单支付时限：15 分钟 */
    private static final long PAY_LIMIT = 15 * 60 * 1000;
    /**
     * One day in milliseconds, 86,400,000. It fits in an int, and the long type keeps 7 * DAY from
     * overflowing.
     */
    private static final long DAY = 24 * 60 * 60 * 1000;

    /**
     * A new SimpleDateFormat is built on each call, since instances of that class must not be
     * shared across threads.
     */
    private static Date parse(String dateTime) throws ParseException {
        return new SimpleDateFormat(PATTERN).parse(dateTime);
    }

    /**
     * @return true 表示 date1 不晚于 date2；任一时间解析失败返回 false
     */
    public static boolean compare_date(String date1, String date2) {
        try {
            // Equal times count as "not later", so the result is true.
            return parse(date1).getTime() <= parse(date2).getTime();
        } catch (Exception e) {
            return false;
        }
    }

    public static String formatToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * 把 "yyyy-MM-dd HH:mm:ss" 时间换成 pattern 格式，解析失败返回 ""
     */
    public static String formatToString(String dateTime, String pattern) {
        try {
            return formatToString(parse(dateTime), pattern);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * @return 七天之后的时间，解析失败返回 ""
     */
    public static String getLastWeekDate(String dateTime) {
        try {
            // Adds exactly 7 × 24 hours in milliseconds and formats the result back to the same
            // pattern.
            return formatToString(new Date(parse(dateTime).getTime() + 7 * DAY), PATTERN);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * @return 15 分钟支付时限内剩余的毫秒数，不大于 0 表示已超时；解析失败返回 0
     */
    public static long getRemainingTime(String createdTime, String systemTime) {
        try {
            // Example: created 10:00:00 and system 10:05:00 gives 900000 − 300000 = 600000 ms
            // remaining.
            return PAY_LIMIT - (parse(systemTime).getTime() - parse(createdTime).getTime());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * @return 两个时间相差的整天数，解析失败返回 "0"
     */
    public static String getTimeDifferenceDate(String startTime, String currentTime) {
        try {
            // Long division truncates. A gap of 1.9 days gives "1", and a negative gap rounds
            // toward zero.
            return String.valueOf((parse(currentTime).getTime() - parse(startTime).getTime()) / DAY);
        } catch (Exception e) {
            return "0";
        }
    }
}
