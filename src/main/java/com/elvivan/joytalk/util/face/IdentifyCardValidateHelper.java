package com.elvivan.joytalk.util.face;

/**
 * Checks a mainland China resident ID number (18 characters: 17 digits and a check character).
 */
public class IdentifyCardValidateHelper {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * Returns the number itself when it is valid (birth date and the check character computed from
     * the first 17 digits, weights 7 9 10 5 8 4 2 1 6 3 7 9 10 5 8 4 2, sum mod 11 mapped to
     * 1 0 X 9 8 7 6 5 4 3 2), otherwise the reason it is not.
     */
    public static String validate_effective(String idCard) {
        if (idCard == null || idCard.length() != 18) {
            return "身份证号码长度应该为18位";
        }
        String upper = idCard.toUpperCase();
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            char c = upper.charAt(i);
            if (c < '0' || c > '9') {
                return "身份证号码前17位应该都为数字";
            }
            sum += (c - '0') * WEIGHTS[i];
        }
        if (!isValidDate(upper.substring(6, 14))) {
            return "身份证号码中的出生日期无效";
        }
        if (upper.charAt(17) != CHECK_CODES[sum % 11]) {
            return "身份证号码校验位无效";
        }
        return idCard;
    }

    private static boolean isValidDate(String yyyyMMdd) {
        int year = Integer.parseInt(yyyyMMdd.substring(0, 4));
        int month = Integer.parseInt(yyyyMMdd.substring(4, 6));
        int day = Integer.parseInt(yyyyMMdd.substring(6, 8));
        if (year < 1900 || month < 1 || month > 12 || day < 1) {
            return false;
        }
        int[] days = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        boolean leap = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
        int max = month == 2 && leap ? 29 : days[month - 1];
        return day <= max;
    }
}
