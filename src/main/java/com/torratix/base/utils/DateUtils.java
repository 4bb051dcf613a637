package com.torratix.base.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    /**
     * Expects "yyyy-MM-dd"; any parse failure returns 0 instead of throwing.
     */
    public static int getAge(String dateStr) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());

        Date birthDate = null;
        try {
            birthDate = dateFormat.parse(dateStr);
        }catch (Exception e){

        }
        if (birthDate == null){
            return 0;
        }
         // Counts whole 365-day periods, so 3652 days gives 10.
         return (int) ((calendar.getTime().getTime() - birthDate.getTime()) / (1000l * 60l * 60l * 24l * 365l));
    }

}
