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
        long nowTime = cal.getTime().getTime();
        Date date = null;
        try {
            date = formatter.parse(s);
        } catch (Exception e) {

        }

        // Unparseable or null input ends here and returns 0.
        if (date == null) {
            return 0;
        }

        long oldTime = date.getTime();

        // A year counts as 365 days, 31,536,000,000 ms. The L keeps the product in long, since it
        // exceeds int. Leap days are ignored, so the age can step up a few days early.
        return (int) ((nowTime - oldTime) / (365 * 24 * 3600 * 1000L));
    }
}
