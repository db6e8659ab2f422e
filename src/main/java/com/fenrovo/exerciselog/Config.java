package com.fenrovo.exerciselog;

public class Config {

    /**
     * Display format. STORED_DATE_FORMAT is the stored form used in queries.
     */
    public static String DATE_FORMAT = "dd/MM/yyyy";
    public static String STORED_DATE_FORMAT = "yyyy-MM-dd";
}
