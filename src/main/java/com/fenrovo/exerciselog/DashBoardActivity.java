/*
 * Shows the exercises logged on one day, starting with today and then following the day chosen in
 * the calendar. Each day is turned into stored yyyy-MM-dd text and passed to
 * DatabaseHelper.getExerciseDetails. getDetails then shows the result in the list, or shows the
 * no-record text. A link opens AddExerciseDetails.
 */
package com.fenrovo.exerciselog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.CalendarView;
import android.widget.TextView;

import com.fenrovo.exerciselog.adapter.ExerciseViewAdapter;
import com.fenrovo.exerciselog.handler.DatabaseHelper;
import com.fenrovo.exerciselog.model.ExerciseDetailBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DashBoardActivity extends Activity{
    CalendarView calendarView;
    TextView dateDisplay;
    TextView txtExerciseDate;
    TextView txtAddExercise;
   TextView txtNoRecord;

    private RecyclerView mRecycler;
    DatabaseHelper databaseHelper;
    ExerciseViewAdapter exerciseViewAdapter;
    private Toolbar toolbar;
    TextView toolbarTitle;
    TextView marqueeText;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash_board);
        calendarView = findViewById(R.id.calendarView);
        dateDisplay = findViewById(R.id.date_display);
        txtExerciseDate = findViewById(R.id.txtExerciseDate);
        txtAddExercise = findViewById(R.id.txtAddExercise);
        txtNoRecord = findViewById(R.id.txtNoRecord);
        mRecycler = findViewById(R.id.mRecycler);
        toolbar = findViewById(R.id.toolbar);
        marqueeText = findViewById(R.id.marqueeText);
        toolbarTitle = toolbar.findViewById(R.id.toolbarTitle);
        toolbarTitle.setText(R.string.app_name);
        // A marquee only scrolls while its TextView is selected.
        marqueeText.setSelected(true);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setItemAnimator(new DefaultItemAnimator());
         databaseHelper = new DatabaseHelper(getApplicationContext());
        // Today is taken in display form, parsed, and formatted again in stored form for the
        // query, while the display form goes to the date label.
        SimpleDateFormat sdf2 = new SimpleDateFormat(Config.STORED_DATE_FORMAT); // stored format
        SimpleDateFormat sdf1 = new SimpleDateFormat(Config.DATE_FORMAT);  // display format
        String currentDate= CommonClass.currentDate();
        try {
            Date date1 = sdf1.parse(currentDate);
            System.out.println("Old Format :   " + sdf1.format(date1));
            System.out.println("New Format :   " + sdf2.format(date1));
            txtExerciseDate.setText(currentDate);
            String _currentDate = sdf2.format(date1);
            List<ExerciseDetailBean> exerciseList = databaseHelper.getExerciseDetails(_currentDate);
            getDetails(exerciseList);

        } catch (ParseException pe) {
        }
        dateDisplay.setText("Date: ");
        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView calendarView, int year, int month, int dayOfMonth) {
                // CalendarView months are zero-based, so 1 is added. Day and month are padded to
                // two digits so the text matches the stored form; month index 2 and day 5 give
                // -03-05.
                String newMonth = checkDigit(month + 1);
                String newDayOfMonth = checkDigit(dayOfMonth);
                String newYear= String.valueOf(year);
                Log.d("newMonth", String.valueOf(newMonth));
               String fullDate = newDayOfMonth + "/" + newMonth + "/" + newYear;
                // The same day in two orders: dd/MM/yyyy for the label and yyyy-MM-dd for the
                // query.
                String storedDate = newYear +"-"+newMonth +"-"+newDayOfMonth;
                txtExerciseDate.setText(fullDate);
                List<ExerciseDetailBean> exerciseDetailBeanList =databaseHelper.getExerciseDetails(storedDate);
                getDetails(exerciseDetailBeanList);

                Log.d("exerciseList",String.valueOf(exerciseDetailBeanList));
                Log.d("exerciseList",String.valueOf(exerciseDetailBeanList.size()));
            }
        });

        txtAddExercise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DashBoardActivity.this,AddExerciseDetails.class);
                startActivity(intent);
            }
        });
    }



    /**
     * Numbers up to 9 get a leading zero: 3 gives "03", while 12 stays "12".
     */
    public String checkDigit(int number) {
        return number <= 9 ? "0" + number : String.valueOf(number);
    }

    /**
     * A list with one or more entries gets a new adapter built on it and is shown. An empty list
     * hides the recycler and shows the no-record text instead, leaving the old adapter in place
     * but hidden.
     */
    public  void getDetails(List<ExerciseDetailBean> _exerciseList){
        if(_exerciseList.size() >= 1) {
            mRecycler.setVisibility(View.VISIBLE);
            txtNoRecord.setVisibility(View.GONE);
            exerciseViewAdapter = new ExerciseViewAdapter(getApplicationContext(), _exerciseList);
            mRecycler.setAdapter(exerciseViewAdapter);
        }else{
            mRecycler.setVisibility(View.GONE);
            txtNoRecord.setVisibility(View.VISIBLE);
        }
    }


}
