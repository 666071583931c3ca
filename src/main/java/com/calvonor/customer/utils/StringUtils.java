package com.calvonor.customer.utils;

import java.text.SimpleDateFormat;

public class StringUtils {

    /**
     * 计算两个时间（HH:mm:ss）相差的毫秒数
     *
     * @param date1 当前时间
     * @param date2 结束时间
     * @return date2 与 date1 的差值，解析失败的一方按 0 计
     */
    public static int getGapMillis(String date1, String date2) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        long currentTime = 0;
        long endTime = 0;
        try {
            currentTime = format.parse(date1).getTime();
        } catch (Exception e) {
        }
        try {
            endTime = format.parse(date2).getTime();
        } catch (Exception e) {
        }
        return (int) (endTime - currentTime);
    }
}
