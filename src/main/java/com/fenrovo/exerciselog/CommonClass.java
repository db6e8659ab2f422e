/*
 * Returns today's date as text in the display format, dd/MM/yyyy.
 */
package com.fenrovo.exerciselog;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CommonClass {

    public static String currentDate() {
        SimpleDateFormat formatter = new SimpleDateFormat(Config.DATE_FORMAT);
        Date date = new Date();
        return formatter.format(date);
    }
}
