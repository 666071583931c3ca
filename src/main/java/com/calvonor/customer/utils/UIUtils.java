/*
 * Holds static UI helpers that get the application context from BaseApplication. They show toasts
 * from any thread, convert dp to pixels, and check form input with precompiled patterns. The
 * identity number check returns "1" on success and otherwise a text giving the reason, not a
 * boolean.
 */
package com.calvonor.customer.utils;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

import com.calvonor.customer.base.BaseApplication;

import java.util.regex.Pattern;

/**
 * Toasts, sizes and the input checks of the forms.
 */
public class UIUtils {

    /**
     * 11 digits: a 1, then 3 to 9, then nine digits. So "13812345678" matches and "12812345678"
     * does not.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * The two lookaheads require at least one letter and one digit. The character class allows
     * only letters and digits.
     */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,16}$");
    /**
     * One to eighteen digits, with no sign and no spaces.
     */
    private static final Pattern GOOD_ID = Pattern.compile("^\\d{1,18}$");
    /**
     * These are the weights for the first 17 digits, and the remainder of their sum modulo 11
     * indexes ID_CHECK_CODES.
     */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK_CODES = "10X98765432";

    public static Context getContext() {
        return BaseApplication.getApplicationCon();
    }

    /**
     * Shows the text on the main thread, whichever thread calls.
     */
    public static void shortToast(final String text) {
        // On the main thread the toast is shown directly. Otherwise it is posted to the main
        // handler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
        } else {
            BaseApplication.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public static int dip2px(float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel. 10dp at density 2.75 gives 27.5
        // + 0.5, which is 28.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 中国大陆手机号：1 开头的 11 位数字
     */
    public static boolean checkPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * 6-16 位，字母和数字都要有
     */
    public static boolean checkPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    /**
     * 扫码得到的商品 id：纯数字
     */
    public static boolean checkGoodId(String goodId) {
        return goodId != null && GOOD_ID.matcher(goodId).matches();
    }

    /**
     * 18 位身份证号：出生日期与校验码都要对。正确时返回 "1"，否则返回原因。
     */
    public static String checkIDCode(String idCode) {
        // Seventeen digits, then a digit or X in either case.
        if (idCode == null || !idCode.matches("^\\d{17}[\\dXx]$")) {
            return "身份证号码应为18位";
        }
        String birthday = idCode.substring(6, 14);
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.CHINA);
        // Non-lenient parsing rejects dates such as 19990230 instead of moving them into March.
        format.setLenient(false);
        try {
            java.util.Date date = format.parse(birthday);
            // Birth dates in the future or before 1900 are rejected.
            if (date.after(new java.util.Date()) || Integer.parseInt(birthday.substring(0, 4)) < 1900) {
                return "身份证出生日期无效";
            }
        } catch (java.text.ParseException e) {
            return "身份证出生日期无效";
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Each digit is multiplied by the weight at its position.
            sum += (idCode.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        // The remainder picks the expected check character. Remainder 0 gives '1' and 2 gives 'X'.
        // A lowercase x is uppercased before the comparison.
        if (ID_CHECK_CODES.charAt(sum % 11) != Character.toUpperCase(idCode.charAt(17))) {
            return "身份证校验码不正确";
        }
        return "1";
    }
}
