/*
 * Validates a contact string with two precompiled regular expressions, each matched against the
 * whole input.
 */
package cn.utils;

import java.util.regex.Pattern;

/**
 * Checks the contact that a user leaves with feedback.
 */
public class EmailAndPhoneChecker {

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    // Mainland mobile numbers: 11 digits, 1 then 3 to 9.
    private static final Pattern CHINA_PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * @return true when email is a whole e-mail address such as name@host.com
     */
    public static boolean checkEmail(String email) {
        return EMAIL.matcher(email).matches();
    }

    /**
     * @return true when phone is a mainland China mobile number
     */
    public static boolean isChinaPhoneLegal(String phone) {
        return CHINA_PHONE.matcher(phone).matches();
    }
}
