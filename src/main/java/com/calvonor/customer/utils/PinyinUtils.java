/*
 * Turns Chinese text into lowercase toneless pinyin, one character at a time, with pinyin4j.
 * Characters outside the common ideograph range are kept as they are.
 */
package com.calvonor.customer.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

public class PinyinUtils {

    /**
     * 汉字换成不带声调的小写全拼，其他字符原样保留，如 "手机A" 得 "shoujiA"
     */
    public static String getPingYin(String inputString) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        StringBuilder sb = new StringBuilder();
        for (char c : inputString.toCharArray()) {
            String[] pinyins = null;
            // Only characters from U+4E00 to U+9FA5 go to pinyin4j.
            if (c >= '\u4e00' && c <= '\u9fa5') {
                try {
                    // The library can return null for a character with no reading. Its exception
                    // is swallowed, and both cases keep the original character.
                    pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
                } catch (Exception e) {
                }
            }
            if (pinyins != null && pinyins.length > 0) {
                // For a character with several readings, only the first is used. WITH_V writes ü
                // as v, so "绿" gives "lv".
                sb.append(pinyins[0]);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
