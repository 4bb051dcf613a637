package com.elvivan.joytalk.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    /**
     * 由出生日期获得年龄
     */
    public static int getAge(String s) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        Date date = null;
        try {
            date = formatter.parse(s);
        } catch (Exception e) {

        }

        // Unparseable or null input ends here and returns 0.
        if (date == null) {
            return 0;
        }

        // Whole calendar years between the birth date and today; a year counts only once the
        // birthday's month and day have been reached.
        Calendar birth = Calendar.getInstance();
        birth.setTime(date);
        int age = cal.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        int nowMonthDay = cal.get(Calendar.MONTH) * 100 + cal.get(Calendar.DAY_OF_MONTH);
        int birthMonthDay = birth.get(Calendar.MONTH) * 100 + birth.get(Calendar.DAY_OF_MONTH);
        if (nowMonthDay < birthMonthDay) {
            age--;
        }
        return age;
    }
}
