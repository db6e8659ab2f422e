/*
 * Creates and opens the app's SQLite store, which has two tables: one row per exercise, keyed by
 * an autoincrement id, and one row per set that points back to its exercise through exercise_id.
 * The insert methods turn model objects into rows. The get methods read rows back into bean lists,
 * exercises by date and sets by exercise id. The two tables are linked only by a plain integer
 * column, so an exercise and its sets are deleted by two separate calls.
 */
package com.fenrovo.exerciselog.handler;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.fenrovo.exerciselog.model.ExerciseDetailBean;
import com.fenrovo.exerciselog.model.ExerciseDetailsModel;
import com.fenrovo.exerciselog.model.SetsDetailsBean;
import com.fenrovo.exerciselog.model.SetsDetailsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Database class used to create database and provide all neccessary functions to work with
 * database.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    //database details
    public static final String DATABASE_NAME = "ExerciseLog";
    /**
     * Handed to SQLiteOpenHelper; raising it makes onUpgrade run on devices that already have the
     * database.
     */
    public static final int DATABASE_VERION = 1;

    /**
     * Exercise details table
     */
    public static final String EXERCISE_TABLE = "exercise";
    /**
     * Both tables name their key column id, so the two constants differ only in which table they
     * are used with.
     */
    public static final String EXERCISE_ID = "id";
    public static final String EXERCISE_DATE = "exerciseDate";
    public static final String EXERCISE_NAME = "exerciseName";
    public static final String EXERCISE_EQUIPMENT = "exerciseEquipment";
    public static final String TOTAL_SETS = "totalSets";

    /**
     * reps and weight details table
     */
    public static final String REPS_TABLE = "exerciseRepsDetails";
    public static final String REPS_ID = "id";
    /**
     * Holds the id of the owning exercise row; the schema does not check that such a row exists.
     */
    public static final String EXERCISE_FKID = "exercise_id";
    public static final String REPS = "reps";
    public static final String WEIGHTS = "weights";

/**
 * Scripts used to create tables
 */
    private static String CREATE_TABLE_EXERCISE = "CREATE TABLE " + EXERCISE_TABLE + "("
            + EXERCISE_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + EXERCISE_DATE + " TEXT,"
            + EXERCISE_NAME + " TEXT,"
            + EXERCISE_EQUIPMENT + " TEXT,"
            + TOTAL_SETS + " TEXT" + ")";

    /**
     * Reps and weights are TEXT columns, so they are stored and read back as the Strings the
     * models carry.
     */
    private static String CREATE_TABLE_REPS_TABLE = "CREATE TABLE " + REPS_TABLE + "("
            + REPS_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + EXERCISE_FKID + " INTEGER,"
            + REPS + " TEXT,"
            + WEIGHTS + " TEXT" + ")";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Runs only when the database file does not exist yet, and makes both tables in one pass.
        sqLiteDatabase.execSQL(CREATE_TABLE_EXERCISE);
        sqLiteDatabase.execSQL(CREATE_TABLE_REPS_TABLE);
    }

    /**
     * Drops both tables and creates them again empty, so stored exercises and sets are not kept.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + EXERCISE_TABLE);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + REPS_TABLE);
        onCreate(sqLiteDatabase);
    }

    /**
     * insert details into exercise table
     */
    public long insertExerciseTable(ExerciseDetailsModel exerciseDetailsModel) {
        // The returned row id is the value set rows take as exercise_id; insert returns -1 if the
        // row could not be written.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(EXERCISE_DATE, exerciseDetailsModel.getDate());
        values.put(EXERCISE_NAME, exerciseDetailsModel.getExerciseName());
        values.put(EXERCISE_EQUIPMENT, exerciseDetailsModel.getExerciseEquipment());
        values.put(TOTAL_SETS, exerciseDetailsModel.getTotalSets());
        // Inserting Row
        return db.insert(EXERCISE_TABLE, null, values);
    }

    /**
     * insert details into sets table
     */
    public long insertSetTable(SetsDetailsModel setsDetailsModel) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(EXERCISE_FKID, setsDetailsModel.getExerciseID());
        values.put(REPS, setsDetailsModel.getReps());
        values.put(WEIGHTS, setsDetailsModel.getWeights());

        // Inserting Row
        return db.insert(REPS_TABLE, null, values);
    }

    /**
     * fetch all records from exercise table based on date
     */
    public List<ExerciseDetailBean> getExerciseDetails(String date) {
        List<ExerciseDetailBean> exerciseList = new ArrayList<ExerciseDetailBean>();
        SQLiteDatabase db = this.getReadableDatabase();

        // The argument is passed through SQLite's date(), which reduces it to its year-month-day
        // form and drops any time part, or gives NULL if it cannot be parsed; rows match only if
        // their stored date text is in that same form.
        String selectQuery = "select * from " + EXERCISE_TABLE + " WHERE " + EXERCISE_DATE + "=" + "date(?)";
        Log.d("Query", selectQuery);
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(date)});

        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                ExerciseDetailBean exerciseDetailBean = new ExerciseDetailBean();
                // With select *, columns come back in the order of CREATE_TABLE_EXERCISE, so index
                // 0 is the id, which is read as text and parsed to int.
                exerciseDetailBean.setExerciseID(Integer.parseInt(cursor.getString(0)));
                exerciseDetailBean.setDate(cursor.getString(1));
                exerciseDetailBean.setExerciseName(cursor.getString(2));
                exerciseDetailBean.setExerciseEquipment(cursor.getString(3));
                exerciseDetailBean.setTotalSets(cursor.getString(4));
                exerciseList.add(exerciseDetailBean);
            } while (cursor.moveToNext());
        }
        // With no matching rows the loop is skipped and an empty list is returned, not null.
        cursor.close();
        return exerciseList;
    }

    /**
     * fetch all set details based on exercise id
     */
    public List<SetsDetailsBean> getSetsDetails(int exerciseId) {
        List<SetsDetailsBean> setsList = new ArrayList<SetsDetailsBean>();
        SQLiteDatabase db = this.getReadableDatabase();

        // The id is joined into the SQL text, so for id 7 the query reads select * from
        // exerciseRepsDetails where exercise_id=7.
        String selectQuery = "select * from " + REPS_TABLE + " where " +
                EXERCISE_FKID + "=" + exerciseId;
        Log.d("Query", selectQuery);
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                SetsDetailsBean setsDetailsBean = new SetsDetailsBean();
                // Indexes follow CREATE_TABLE_REPS_TABLE: id, exercise_id, reps, weights.
                setsDetailsBean.setSetID(Integer.parseInt(cursor.getString(0)));
                setsDetailsBean.setExerciseID(Integer.parseInt(cursor.getString(1)));
                setsDetailsBean.setReps(cursor.getString(2));
                setsDetailsBean.setWeights(cursor.getString(3));
                setsList.add(setsDetailsBean);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return setsList;
    }

    /**
     * fetch all records of the exercise table; the argument is not used
     */
    public Cursor fetch(String exerciseId) {
        SQLiteDatabase database = getReadableDatabase();
        // The cursor is moved to its first row before it is returned, and closing it is left to
        // the caller.
        Cursor cursor = database.query(EXERCISE_TABLE, new String[]{EXERCISE_ID, EXERCISE_DATE,
                        EXERCISE_NAME, EXERCISE_EQUIPMENT, TOTAL_SETS, }, null,
                null, null, null, null);

        if (cursor != null) {
            cursor.moveToFirst();
        }

        return cursor;
    }

    /**
     * delete exercise details based on id
     */
    public void deleteExerciseDetails(int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The quoted id is text, but the column's INTEGER affinity turns it into a number before
        // comparing, so id 5 matches the row with id 5; only the exercise row goes, and its sets
        // stay until deleteSetDetails is called.
        db.execSQL("DELETE FROM " + EXERCISE_TABLE
                + " WHERE " + EXERCISE_ID + "= '" + id + "'");
        // Closes the database after each delete; later calls reopen it through getWritableDatabase
        // or getReadableDatabase.
        db.close();

    }

    /**
     * delete set details based on exercise id
     */
    public void deleteSetDetails(int exercise_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes every set row whose exercise_id equals the given id, so all sets of one exercise
        // go at once.
        db.execSQL("DELETE FROM " + REPS_TABLE
                + " WHERE " + EXERCISE_FKID + "= '" + exercise_id + "'");
        db.close();

    }


}
