/*
 * Computes a person's age in whole years from a birth date string in yyyy-MM-dd form, measured
 * against the current date.
 */
package com.torratix.base.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    public static int getAge(String dateStr) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());

        // Any parse failure, including null input, is swallowed and leaves this null, so the
        // method returns 0 rather than throwing.
        Date birthDate = null;
        try {
            birthDate = dateFormat.parse(dateStr);
        }catch (Exception e){

        }
        if (birthDate == null){
            return 0;
        }
         // Counts whole years passed, by calendar anniversary of the birth date.
         Calendar birth = Calendar.getInstance();
         birth.setTime(birthDate);
         int age = calendar.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
         // If this year's anniversary has not yet come, one year is taken off. For example,
         // someone born on the 15th, checked on the 10th of the same month, gets the year
         // difference minus one.
         if (calendar.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                 || (calendar.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                 && calendar.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
             age--;
         }
         return age;
    }

}
