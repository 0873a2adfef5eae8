package com.test.cheng.practice.utils;

public class StringUtils {

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isMobilePhone(String phone) {
        return phone.matches("1[3-9]\\d{9}");
    }

    /**
     * Only Chinese characters, at least one.
     */
    public static boolean isChinese(String text) {
        return text.matches("[\\u4e00-\\u9fa5]+");
    }

    /**
     * 16 to 19 digits whose Luhn check digit is right.
     */
    public static boolean isBankCard(String cardNumber) {
        if (!cardNumber.matches("\\d{16,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < cardNumber.length(); i++) {
            int digit = cardNumber.charAt(cardNumber.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }
}
