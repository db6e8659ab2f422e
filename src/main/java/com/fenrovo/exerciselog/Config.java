package com.fenrovo.exerciselog;

public class Config {

    /**
     * Display format. DATE_FORMAT1 is the stored form used in queries.
     */
    public static String DATE_FORMAT = "dd/MM/yyyy";
    public static String DATE_FORMAT1 = "yyyy-MM-dd";
}
