// Stand-in for RxTool's RxRegTool (com.vondear.rxtool), an unserved library: input checks of the real-name form
// with plain regular expressions. Written from the app's callers. null or "" never matches.
package com.vondear.rxtool;

import java.util.regex.Pattern;

public class RxRegTool {

    /** Only Chinese characters (a name such as 张三). */
    private static final Pattern CHZ = Pattern.compile("^[\\u4e00-\\u9fa5]+$");
    /** 18-digit ID card (6-digit area, yyyyMMdd birth date, 3 digits, digit or X) or the old 15-digit form. */
    private static final Pattern ID_CARD = Pattern.compile(
            "^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9Xx]$"
                    + "|^[1-9]\\d{7}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}$");
    /** Bank card number: 15 to 19 digits. */
    private static final Pattern BANK_CARD = Pattern.compile("^[1-9]\\d{14,18}$");
    /** Mainland mobile number: 11 digits starting with 1. */
    private static final Pattern MOBILE_SIMPLE = Pattern.compile("^1\\d{10}$");

    public static boolean isChz(String text) {
        return matches(CHZ, text);
    }

    public static boolean isIDCard(String text) {
        return matches(ID_CARD, text);
    }

    public static boolean isBankCard(String text) {
        return matches(BANK_CARD, text);
    }

    public static boolean isMobileSimple(String text) {
        return matches(MOBILE_SIMPLE, text);
    }

    private static boolean matches(Pattern pattern, String text) {
        return text != null && pattern.matcher(text).matches();
    }
}
