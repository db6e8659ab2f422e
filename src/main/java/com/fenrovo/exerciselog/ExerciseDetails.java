/*
 * Shows one saved exercise and its sets, and lets the user delete it. The exercise's id,
 * stored-format date, name, equipment and set count arrive as intent extras. The date is shown in
 * display form, and the sets are read from DatabaseHelper by the id. Deletion asks for
 * confirmation, removes the exercise and its sets by that id, and returns to the dashboard. The
 * update icon only shows a toast.
 */
package com.fenrovo.exerciselog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrovo.exerciselog.adapter.SetsViewAdapter;
import com.fenrovo.exerciselog.handler.DatabaseHelper;
import com.fenrovo.exerciselog.model.SetsDetailsBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ExerciseDetails extends Activity {

    TextView txtTotalSets;
    TextView txtExerName;
    TextView txtExerciseEquipment;
    TextView txtExerciseDate;
    TextView txtNoRecord;

    private RecyclerView mRecycler;
    DatabaseHelper databaseHelper;
    private ImageView imgDelete;
    private ImageView imgUpdate;
    /**
     * Row id taken from the "exerciseID" extra, or 0 when the extra is absent. The set query and
     * both deletes use it.
     */
    private int exerciseID;
    SetsViewAdapter setsViewAdapter;
    private Toolbar toolbar;
    TextView toolbarTitle;
    ImageView backbutton;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_details);
        toolbar = findViewById(R.id.toolbar);
        toolbarTitle = toolbar.findViewById(R.id.toolbarTitle);
        backbutton = toolbar.findViewById(R.id.backButton);
        txtTotalSets = findViewById(R.id.txtTotalSets);
        txtExerName = findViewById(R.id.txtExerName);
        txtExerciseEquipment = findViewById(R.id.txtExerciseEquipment);
        txtExerciseDate = findViewById(R.id.txtExerciseDate);
        imgDelete = findViewById(R.id.imgDelete);
        imgUpdate = findViewById(R.id.imgUpdate);
        txtNoRecord = findViewById(R.id.txtNoRecord);
        mRecycler = findViewById(R.id.mRecycler);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setItemAnimator(new DefaultItemAnimator());
        databaseHelper = new DatabaseHelper(getApplicationContext());
        toolbarTitle.setText(R.string.exerciseDetails);
        exerciseID = getIntent().getIntExtra("exerciseID", 0);
        String exerciseDate = getIntent().getStringExtra("exerciseDate");
        String exerciseName = getIntent().getStringExtra("exerciseName");
        String exerciseEquipment = getIntent().getStringExtra("exerciseEquipment");
        // The set count arrives as text and is shown as it is.
        String totalSets = getIntent().getStringExtra("totalSets");
        backbutton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                 // Starts a fresh dashboard without finishing this screen, so the screen stays on
                 // the back stack beneath it.
                 Intent intent = new Intent(ExerciseDetails.this,DashBoardActivity.class);
                startActivity(intent);
            }
        });
         SimpleDateFormat sdf1 = new SimpleDateFormat(Config.DATE_FORMAT);
        SimpleDateFormat sdf2 =  new SimpleDateFormat(Config.STORED_DATE_FORMAT);
        try {
            // The extra is in stored form, yyyy-MM-dd, and is reformatted to dd/MM/yyyy for the
            // label, so a date ending -03-05 shows as 05/03/ followed by the year. If parsing
            // fails, the label keeps its layout text.
            Date date1 = sdf2.parse(exerciseDate);
            System.out.println("Old Format :   " + sdf2.format(date1));
            System.out.println("New Format :   " + sdf1.format(date1));
            String _currentDate = sdf1.format(date1);
            txtExerciseDate.setText(_currentDate);

        } catch (ParseException pe) {

        }


        txtTotalSets.setText(totalSets);
        txtExerName.setText(exerciseName);
        txtExerciseEquipment.setText(exerciseEquipment);

        imgUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 // No record changes here; the tap only shows a toast.
                 Toast.makeText(ExerciseDetails.this,R.string.commingSoon,Toast.LENGTH_SHORT).show();
            }
        });

        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder  builder = new AlertDialog.Builder(ExerciseDetails.this);
                // Not cancelable, so back or a tap outside does not close the dialog; only Yes or
                // Cancel does.
                builder.setCancelable(false);
                builder.setMessage("Delete Record?");
                builder.setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // The exercise row and then its set rows are deleted by the same
                                // id. The dashboard below is then opened afresh and this screen
                                // finished, so back cannot return to the deleted record.
                                databaseHelper.deleteExerciseDetails(exerciseID);
                                databaseHelper.deleteSetDetails(exerciseID);
                               Toast.makeText(ExerciseDetails.this,R.string.deletedSuccessfully,Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(ExerciseDetails.this,DashBoardActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            }
                        });

                builder.setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Closes the dialog with nothing deleted.
                                dialog.cancel();
                            }
                        });

                builder.show();
            }
        });


        // Read once here, so the list reflects the database as it was when the screen opened. One
        // or more sets shows the list with a new adapter; none shows the no-record text.
        List<SetsDetailsBean> _setsDetailsBeanList =databaseHelper.getSetsDetails(exerciseID);
        if(_setsDetailsBeanList.size() >= 1){
            mRecycler.setVisibility(View.VISIBLE);
            txtNoRecord.setVisibility(View.GONE);
            setsViewAdapter =new SetsViewAdapter(getApplicationContext(),_setsDetailsBeanList);
            mRecycler.setAdapter(setsViewAdapter);
        }else{
            mRecycler.setVisibility(View.GONE);
            txtNoRecord.setVisibility(View.VISIBLE);
        }

    }
}
