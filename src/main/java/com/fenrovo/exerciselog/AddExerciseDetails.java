/*
 * Lets the user log one exercise: a date, a name, equipment and a count of sets, with a reps field
 * and a weight field for each set. Typing the set count rebuilds one row of inputs per set, and
 * their fields are kept in two parallel lists that validation reads on submit. Submit checks the
 * fields in order and converts the shown date to the stored format. It then writes the exercise
 * row through DatabaseHelper, writes one set row per index under the returned id, and returns to
 * the dashboard. The date field opens a picker that rewrites its text.
 */
package com.fenrovo.exerciselog;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrovo.exerciselog.handler.DatabaseHelper;
import com.fenrovo.exerciselog.model.ExerciseDetailsModel;
import com.fenrovo.exerciselog.model.SetsDetailsModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class AddExerciseDetails extends Activity implements View.OnClickListener {
    @BindView(R.id.edtCurrentDate)
    EditText edtCurrentDate;
    @BindView(R.id.edtexercise)
    EditText edtexercise;
    @BindView(R.id.edtequipment)
    EditText edtequipment;
    @BindView(R.id.edtSets)
    EditText edtSets;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    /**
     * Created in onCreate on the application context and used only on submit.
     */
    DatabaseHelper databaseHelper;
    @BindView(R.id.dynamicWeightlayout)
    LinearLayout dynamicWeightlayout;

    private Toolbar toolbar;
    TextView toolbarTitle;
    ImageView backbutton;
    /**
     * Reps inputs of the current rows; index i holds set i + 1. dynamicSetsDetails adds to this
     * list and weightList in pairs, and clearViews empties both, so their sizes stay equal and
     * submit can read both lists at the same index.
     */
    ArrayList<EditText> repsList = new ArrayList<>();
    ArrayList<EditText> weightList = new ArrayList<>();

    DatePickerDialog picker;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_exercise_details);
        // Fills the @BindView fields from the layout set on the line above. It must run after
        // setContentView, or the views it looks up are not there yet.
        ButterKnife.bind(this);
        toolbar = findViewById(R.id.toolbar);
        toolbarTitle = toolbar.findViewById(R.id.toolbarTitle);
        backbutton = toolbar.findViewById(R.id.backButton);
        // Not focusable but clickable, so a tap opens the date picker through onClick instead of a
        // keyboard. The field starts on today's date in the display format.
        edtCurrentDate.setFocusable(false);
        edtCurrentDate.setClickable(true);
        edtCurrentDate.setText(CommonClass.currentDate());
        // Plain text with the visible-password variation, which keyboards commonly treat as input
        // without word suggestions.
        edtexercise.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        edtequipment.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        edtCurrentDate.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        toolbarTitle.setText(R.string.addExercise);

        backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Starts a fresh dashboard without finishing this form, so the form stays on the
               // back stack beneath it.
               Intent intent = new Intent(AddExerciseDetails.this,DashBoardActivity.class);
                startActivity(intent);
            }
        });


        databaseHelper = new DatabaseHelper(getApplicationContext());
        edtSets.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit rebuilds every row, so reps and weights already typed are lost when
                // the set count changes. Typing "1" then "2" gives "12", which builds 12 rows. A
                // lone "-", or more digits than an int holds, is skipped because parseInt cannot
                // parse it. Empty text removes all rows.
                if (!TextUtils.isEmpty(s)) {
                    String charSequence = s.toString();
                    if (!"-".equals(charSequence)) {
                        int sets;
                        try {
                            sets = Integer.parseInt(charSequence);
                        } catch (NumberFormatException e) {
                            return;
                        }
                        clearViews();
                        dynamicSetsDetails(sets);
                    }
                } else {
                    clearViews();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edtSets.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back is consumed on this field: the rows and the set count text are cleared, so
                // the count never names rows that are gone, and the key never reaches the activity.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    clearViews();
                    edtSets.setText("");
                    return true;
                }

                return false;
            }
        });

    }


    @Override
    public void onClick(View v) {

        // The date field and the submit button both route here; any other id falls through with no
        // action.
        switch (v.getId()) {
            case R.id.edtCurrentDate:
                datePicker();
                break;
            case R.id.btnSubmit:
                // The returned flag is not used here, because each failure is already reported by
                // a toast.
                validation();
        }
    }

    /**
     * Returns false at the first empty required field, after a toast naming it; otherwise it saves
     * everything, returns to the dashboard and returns true. The checks run in order: name, set
     * count, every reps field, then every weight field. Equipment may be empty.
     */
    public boolean validation() {
        String exerciseDate = edtCurrentDate.getText().toString();
        String exerciseName = edtexercise.getText().toString();
        String exerciseEquipment = edtequipment.getText().toString();
        String totalSets = edtSets.getText().toString();
        String convertDate = "";

        // The shown date is dd/MM/yyyy and is reordered to yyyy-MM-dd before storing, so day 05 of
        // month 03 ends as -03-05, the form the dashboard queries by. Unpadded picker text such as
        // 5/3 still parses, since SimpleDateFormat ignores the letter count of numeric fields when
        // parsing.
        SimpleDateFormat sdf2 = new SimpleDateFormat(Config.STORED_DATE_FORMAT);
        SimpleDateFormat sdf1 = new SimpleDateFormat(Config.DATE_FORMAT);
        try {
            Date date1 = sdf1.parse(exerciseDate);
            System.out.println("Old Format :   " + sdf1.format(date1));
            System.out.println("New Format :   " + sdf2.format(date1));
            convertDate = sdf2.format(date1);  // string date to insert in table

        } catch (ParseException pe) {
        }
        if (exerciseName.equals("")) {
            edtexercise.setFocusable(true);
            Toast.makeText(AddExerciseDetails.this, getResources().getString(R.string.enterExercisename), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (totalSets.equals("")) {
            edtSets.setFocusable(true);
            Toast.makeText(AddExerciseDetails.this, getResources().getString(R.string.totalSets), Toast.LENGTH_SHORT).show();
            return false;

        }
        for (EditText editText : repsList) {

            String str = editText.getText().toString();

            if (str.equals("")) {
                editText.setFocusable(true);
                Toast.makeText(AddExerciseDetails.this, getResources().getString(R.string.enterReps), Toast.LENGTH_SHORT).show();
                return false;
            }

        }

        for (EditText editTexts : weightList) {

            String str1 = editTexts.getText().toString();

            if (str1.equals("")) {
                editTexts.setFocusable(true);
                Toast.makeText(AddExerciseDetails.this, getResources().getString(R.string.enterWeight), Toast.LENGTH_SHORT).show();
                return false;
            }

        }
        ExerciseDetailsModel exerciseDetailsModel = new ExerciseDetailsModel(convertDate, exerciseName, exerciseEquipment, totalSets);
        // The exercise is inserted first because its returned row id ties each set row to it.
        long exercise_ID = databaseHelper.insertExerciseTable(exerciseDetailsModel);
        // repsList and weightList have equal sizes, so index i gives the reps and the weight of
        // the same set.
        for (int i = 0; i < repsList.size(); i++) {
            Log.d("repsList", repsList.get(i).getText().toString());
            Log.d("weightList", weightList.get(i).getText().toString());

            SetsDetailsModel setsDetailsModel = new SetsDetailsModel(exercise_ID, repsList.get(i).getText().toString(), weightList.get(i).getText().toString());
            databaseHelper.insertSetTable(setsDetailsModel);

        }
        Toast.makeText(AddExerciseDetails.this, R.string.addedSuccessfully, Toast.LENGTH_SHORT).show();

        // The dashboard below is opened afresh and the form finished, so back cannot submit it
        // again.
        startActivity(new Intent(AddExerciseDetails.this, DashBoardActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
        return true;

    }


    /**
     * Appends one inflated row per set, labelled "Set1", "Set2" and so on, and records its reps
     * and weight inputs at the same index in the two lists. Zero or a negative count adds nothing.
     * It does not clear old rows itself; callers run clearViews before it.
     */
    public void dynamicSetsDetails(int _totalSets) {

        for (int i = 1; i <= _totalSets; i++) {
            LayoutInflater layoutInflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
            View addView = layoutInflater.inflate(R.layout.dynamicweightlayout, null);
            TextView txtSets = addView.findViewById(R.id.txtSets);
            EditText edtReps = addView.findViewById(R.id.edtReps);
            EditText edtWeight = addView.findViewById(R.id.edtweight);
            txtSets.setText("Set" + i);
            edtReps.setId(i);
            edtWeight.setId(i);
            dynamicWeightlayout.addView(addView);
            weightList.add(edtWeight);
            repsList.add(edtReps);
        }
    }

    /**
     * Removes every row and empties both lists, so later validation sees only the rows now on
     * screen.
     */
    public void clearViews() {
        Log.d("clearViews", "clearView");
        if (dynamicWeightlayout.getChildCount() > 0) {
            dynamicWeightlayout.removeAllViews();
        }
        weightList.clear();
        repsList.clear();
    }

    /**
     * Opens a picker on today's date, not on the date already in the field.
     */
    public void datePicker() {
        // Get Current Date
        final Calendar c = Calendar.getInstance();
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        int mMonth = c.get(Calendar.MONTH);
        int mYear = c.get(Calendar.YEAR);


        picker = new DatePickerDialog(AddExerciseDetails.this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, hence the + 1. The parts are not padded, so
                        // day 5 of month index 2 is written as 5/3/ followed by the year.
                        edtCurrentDate.setText(dayOfMonth + "/"
                                + (monthOfYear + 1) + "/" + year);

                    }
                }, mYear, mMonth, mDay);
        picker.show();

    }
}
