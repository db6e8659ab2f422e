/*
 * Drives the exercise-log app through Robolectric the way a user would: tests start from the
 * launcher intent, click views, follow the intents the app starts, and check screen text, toasts,
 * dialogs and the rows in the app's database. The helpers build on each other. launch starts the
 * dashboard, next starts whichever activity the app last asked for, and addScreen and openDetails
 * use both to reach the add and details screens. store writes fixture rows straight through
 * DatabaseHelper so the screens have data to show, and idle drains the main looper so posted UI
 * work finishes before a test reads views.
 */
package com.fenrovo.exerciselog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrovo.exerciselog.handler.DatabaseHelper;
import com.fenrovo.exerciselog.model.ExerciseDetailBean;
import com.fenrovo.exerciselog.model.ExerciseDetailsModel;
import com.fenrovo.exerciselog.model.SetsDetailsBean;
import com.fenrovo.exerciselog.model.SetsDetailsModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/** Each job run as a user would: from the launcher, through the views, with the app's database. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    /**
     * Built against the Robolectric application for each test; validationShowsToastAndSavesNothing
     * counts on it holding no rows when a test begins.
     */
    private final DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
    /**
     * Storage form used as the query key, e.g. 7 March 2026 gives "2026-03-07", while todayShown
     * gives "07/03/2026", the dashboard's display form.
     */
    private final String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    private final String todayShown = new SimpleDateFormat("dd/MM/yyyy").format(new Date());

    /**
     * setup() takes the activity through create, start and resume, and idle() then runs anything
     * posted meanwhile, such as list loading, before the test sees the activity.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        // Runs every task queued on the main looper, so posted view updates have landed before
        // assertions read them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static DashBoardActivity launch() {
        // Asserting the launcher intent's class makes the test fail if the launcher activity is no
        // longer the dashboard.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.fenrovo.exerciselog");
        assertEquals(DashBoardActivity.class.getName(), intent.getComponent().getClassName());
        return (DashBoardActivity) start(DashBoardActivity.class, intent);
    }

    /** Starts the activity that the app last asked for, with the intent it gave. */
    private static Activity next(Class<? extends Activity> expected) {
        // getNextStartedActivity consumes the queued intent, so each call handles exactly one
        // navigation, and the class check catches a jump to the wrong screen.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return start(expected, intent);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(Activity a, int id) {
        // performClick returns true only when a click listener is attached, so clicking a view
        // that is not wired fails the test.
        assertTrue(a.findViewById(id).performClick());
    }

    /**
     * repsAndWeights is alternating reps and weight pairs and must have even length; the set count
     * is the pair count, e.g. ("10","40","8","45") stores total sets "2" plus two set rows, and no
     * pairs stores "0" and no set rows, with equipment always "Bar".
     */
    private long store(String date, String name, String... repsAndWeights) {
        long id = db.insertExerciseTable(new ExerciseDetailsModel(date, name, "Bar",
                String.valueOf(repsAndWeights.length / 2)));
        for (int i = 0; i < repsAndWeights.length; i += 2) {
            db.insertSetTable(new SetsDetailsModel(id, repsAndWeights[i], repsAndWeights[i + 1]));
        }
        return id;
    }

    private static AddExerciseDetails addScreen() {
        click(launch(), R.id.txtAddExercise);
        return (AddExerciseDetails) next(AddExerciseDetails.class);
    }

    /**
     * Set the set count first, because the reps and weight lists are built from edtSets, and the
     * indexing below needs those rows to exist.
     */
    private static void fill(AddExerciseDetails a, String name, String sets, String... repsAndWeights) {
        a.edtexercise.setText(name);
        a.edtSets.setText(sets);
        for (int i = 0; i < repsAndWeights.length; i++) {
            (i % 2 == 0 ? a.repsList : a.weightList).get(i / 2).setText(repsAndWeights[i]);
        }
    }

    /** Taps the date field and picks a day in the date picker it opens. */
    private static void pickDate(AddExerciseDetails a, int year, int month, int day) {
        click(a, R.id.edtCurrentDate);
        // The dialog the click opened; updateDate takes a zero-based month as DatePicker does, and
        // the positive button hands the date to the form's listener.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static int rows(Activity a) {
        idle();
        RecyclerView list = a.findViewById(R.id.mRecycler);
        // Counts the list's attached children, which for these short lists equals the item count,
        // and reports 0 when the list is not visible.
        return list.getVisibility() == View.VISIBLE ? list.getChildCount() : 0;
    }

    @Test
    public void launchShowsTitleMarqueeTodayAndTodaysExercises() {
        store(today, "Squat", "5", "100");
        // An older day's row that must not appear, which checks that the list is filtered to
        // today.
        store("2020-01-01", "Old", "5", "50");
        DashBoardActivity a = launch();
        assertEquals("Exercise Log", text(a, R.id.toolbarTitle));
        assertTrue(a.findViewById(R.id.marqueeText).isSelected());
        assertTrue(text(a, R.id.marqueeText).length() > 0);
        assertEquals(todayShown, text(a, R.id.txtExerciseDate));
        assertEquals(1, rows(a));
        assertEquals(View.GONE, a.findViewById(R.id.txtNoRecord).getVisibility());
        RecyclerView list = a.findViewById(R.id.mRecycler);
        assertEquals("Squat", ((TextView) list.getChildAt(0).findViewById(R.id.txtExerName)).getText().toString());
    }

    @Test
    public void calendarPickShowsThatDaysExercisesOrNoRecord() throws Exception {
        store("2026-03-07", "Bench", "8", "60");
        store("2026-03-07", "Row", "8", "40");
        DashBoardActivity a = launch();
        CalendarView calendar = a.findViewById(R.id.calendarView);
        // Reaches the OnDateChangeListener the activity registered through the CalendarView's
        // private delegate, then calls it the way a day pick would.
        Field delegate = CalendarView.class.getDeclaredField("mDelegate");
        delegate.setAccessible(true);
        Object d = delegate.get(calendar);
        Field listener = d.getClass().getDeclaredField("mOnDateChangeListener");
        listener.setAccessible(true);
        CalendarView.OnDateChangeListener onPick = (CalendarView.OnDateChangeListener) listener.get(d);

        // Month 2 is zero-based March; the dashboard pads the date to "07/03/2026".
        onPick.onSelectedDayChange(calendar, 2026, 2, 7);
        assertEquals("07/03/2026", text(a, R.id.txtExerciseDate));
        assertEquals(2, rows(a));

        // A day with no rows must show the no-record text and an empty or hidden list.
        onPick.onSelectedDayChange(calendar, 2026, 2, 8);
        assertEquals("08/03/2026", text(a, R.id.txtExerciseDate));
        assertEquals(View.VISIBLE, a.findViewById(R.id.txtNoRecord).getVisibility());
        assertEquals(0, rows(a));
    }

    @Test
    public void addTextOpensAddScreenAndBackButtonsOpenDashboard() {
        AddExerciseDetails add = addScreen();
        assertEquals("Add Exercise", text(add, R.id.toolbarTitle));
        // The back button must start the dashboard, not only finish, since next() expects a
        // started intent.
        click(add, R.id.backButton);
        next(DashBoardActivity.class);

        // openDetails clicks the dashboard's first row, so an exercise for today must exist first.
        store(today, "Squat");
        click(openDetails(), R.id.backButton);
        next(DashBoardActivity.class);
    }

    @Test
    public void addFormDatePickerAndSetRows() {
        AddExerciseDetails a = addScreen();
        assertEquals(todayShown, a.edtCurrentDate.getText().toString());
        pickDate(a, 2026, 2, 5);
        // Unlike the padded start value, the picked date is written unpadded as d/M/yyyy.
        assertEquals("5/3/2026", a.edtCurrentDate.getText().toString());

        LinearLayout setRows = a.findViewById(R.id.dynamicWeightlayout);
        // Set rows follow edtSets: 3 rows labelled Set1 to Set3, a smaller count trims the rows
        // and the reps list to 2, and empty text removes every row.
        a.edtSets.setText("3");
        assertEquals(3, setRows.getChildCount());
        assertEquals("Set3", ((TextView) setRows.getChildAt(2).findViewById(R.id.txtSets)).getText().toString());
        a.edtSets.setText("2");
        assertEquals(2, setRows.getChildCount());
        assertEquals(2, a.repsList.size());
        a.edtSets.setText("");
        assertEquals(0, setRows.getChildCount());
    }

    @Test
    public void validationShowsToastAndSavesNothing() {
        AddExerciseDetails a = addScreen();
        // Each case holds name, sets, reps, weight and the expected toast; all cases reuse one
        // screen, so every fill overwrites what the case before it left.
        String[][] cases = {
                {"", "1", "5", "10", "Enter exercise name"},
                {"Squat", "", "", "", "Enter total sets"},
                {"Squat", "1", "", "10", "Enter reps"},
                {"Squat", "1", "5", "", "Enter weight"},
        };
        for (String[] c : cases) {
            // An empty set count builds no rows, so no reps or weights are passed, because
            // indexing the empty lists would throw.
            fill(a, c[0], c[1], c[1].isEmpty() ? new String[0] : new String[]{c[2], c[3]});
            click(a, R.id.btnSubmit);
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
        }
        // A failed check must neither move to another screen nor write a row.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(0, db.fetch(null).getCount());
    }

    @Test
    public void saveStoresExerciseAndSetsAndDashboardListsIt() {
        AddExerciseDetails a = addScreen();
        // Equipment is outside fill, so it is set here to check that it is saved.
        a.edtequipment.setText("Barbell");
        fill(a, "Deadlift", "2", "5", "140", "3", "150");
        click(a, R.id.btnSubmit);
        assertEquals("Added successfully", ShadowToast.getTextOfLatestToast());
        DashBoardActivity dash = (DashBoardActivity) next(DashBoardActivity.class);
        assertEquals(1, rows(dash));

        // The date was left at its default, so the exercise is stored under today; sets read back
        // in insertion order.
        List<ExerciseDetailBean> saved = db.getExerciseDetails(today);
        assertEquals("Barbell", saved.get(0).getExerciseEquipment());
        assertEquals("2", saved.get(0).getTotalSets());
        List<SetsDetailsBean> sets = db.getSetsDetails(saved.get(0).getExerciseID());
        assertEquals(2, sets.size());
        assertEquals("3", sets.get(1).getReps());
        assertEquals("150", sets.get(1).getWeights());
    }

    private ExerciseDetails openDetails() {
        DashBoardActivity dash = launch();
        RecyclerView list = dash.findViewById(R.id.mRecycler);
        // Clicks the first dashboard row; callers must have stored an exercise for today.
        assertTrue(list.getChildAt(0).performClick());
        return (ExerciseDetails) next(ExerciseDetails.class);
    }

    @Test
    public void rowOpensDetailsWithItsSets() {
        store(today, "Press", "10", "40", "8", "45");
        ExerciseDetails d = openDetails();
        assertEquals("Press", text(d, R.id.txtExerName));
        assertEquals("Bar", text(d, R.id.txtExerciseEquipment));
        assertEquals("2", text(d, R.id.txtTotalSets));
        assertEquals(todayShown, text(d, R.id.txtExerciseDate));
        // The details screen reuses the mRecycler id for its sets list, so rows() counts sets
        // here.
        assertEquals(2, rows(d));
        RecyclerView sets = d.findViewById(R.id.mRecycler);
        assertEquals("45", ((TextView) sets.getChildAt(1).findViewById(R.id.txtWeight)).getText().toString());
        assertEquals("8", ((TextView) sets.getChildAt(1).findViewById(R.id.txtReps)).getText().toString());
    }

    @Test
    public void detailsWithoutSetsShowNoRecord() {
        store(today, "Plank");
        ExerciseDetails d = openDetails();
        assertEquals(View.VISIBLE, d.findViewById(R.id.txtNoRecord).getVisibility());
        assertEquals(0, rows(d));
    }

    @Test
    public void deleteAsksThenRemovesOnYesAndKeepsOnCancel() {
        // The id is cast to int because the set queries take an int.
        long id = store(today, "Curl", "12", "15", "10", "17");
        ExerciseDetails d = openDetails();
        click(d, R.id.imgDelete);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Delete Record?", shadowOf(ask).getMessage().toString());
        // Cancel must leave both the exercise and its two sets in place.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(1, db.getExerciseDetails(today).size());
        assertEquals(2, db.getSetsDetails((int) id).size());

        click(d, R.id.imgDelete);
        // Yes must delete the exercise and its sets, finish the details screen and return to the
        // dashboard.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Deleted successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isFinishing());
        // peek leaves the intent queued so next() can still start the dashboard; masking checks
        // CLEAR_TOP whatever other flags are set.
        Intent dashboard = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, dashboard.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        assertEquals(View.VISIBLE, next(DashBoardActivity.class).findViewById(R.id.txtNoRecord).getVisibility());
        assertEquals(0, db.getExerciseDetails(today).size());
        assertEquals(0, db.getSetsDetails((int) id).size());
    }

    @Test
    public void updateShowsComingSoon() {
        store(today, "Lunge");
        click(openDetails(), R.id.imgUpdate);
        assertEquals("Coming soon", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void databaseStoresReadsFetchesDeletesAndUpgrades() {
        long first = store("2026-01-02", "A", "1", "2");
        long second = store("2026-01-02", "B", "3", "4", "5", "6");
        assertEquals(2, db.getExerciseDetails("2026-01-02").size());
        assertEquals(0, db.getExerciseDetails("2026-01-03").size());
        assertEquals("4", db.getSetsDetails((int) second).get(0).getWeights());
        // The cursor is read without moveToFirst, so fetch must return it already on the first
        // row, here "A".
        Cursor all = db.fetch(null);
        assertEquals(2, all.getCount());
        assertEquals("A", all.getString(all.getColumnIndex(DatabaseHelper.EXERCISE_NAME)));
        all.close();

        // Exercise and set rows are deleted by separate calls, and the second exercise's sets must
        // survive.
        db.deleteExerciseDetails((int) first);
        db.deleteSetDetails((int) first);
        assertEquals("B", db.getExerciseDetails("2026-01-02").get(0).getExerciseName());
        assertEquals(0, db.getSetsDetails((int) first).size());
        assertEquals(2, db.getSetsDetails((int) second).size());

        // After onUpgrade, new rows must store and read back, with "C" as that day's first
        // exercise.
        db.onUpgrade(db.getWritableDatabase(), 1, 2);
        long third = store("2026-01-02", "C", "7", "8");
        assertEquals("C", db.getExerciseDetails("2026-01-02").get(0).getExerciseName());
        assertEquals("8", db.getSetsDetails((int) third).get(0).getWeights());
    }

    // The rules the jobs rest on.

    @Test
    public void validationChecksNameThenSetsThenEveryRepsBeforeAnyWeight() {
        AddExerciseDetails a = addScreen();
        click(a, R.id.btnSubmit);
        assertEquals("Enter exercise name", ShadowToast.getTextOfLatestToast());
        // Row 0 lacks a weight and row 1 lacks reps, yet the toast asks for reps, so all reps are
        // checked before any weight.
        fill(a, "Squat", "2", "5", "", "", "100");
        click(a, R.id.btnSubmit);
        assertEquals("Enter reps", ShadowToast.getTextOfLatestToast());
        // Once row 1 has reps, the missing weight in row 0 is reported.
        fill(a, "Squat", "2", "5", "", "6", "100");
        click(a, R.id.btnSubmit);
        assertEquals("Enter weight", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setCountLoneMinusKeepsRowsAndBackKeyClearsRowsAndCount() {
        AddExerciseDetails a = addScreen();
        LinearLayout setRows = a.findViewById(R.id.dynamicWeightlayout);
        a.edtSets.setText("2");
        // A lone minus is not a count, so the two existing rows stay.
        a.edtSets.setText("-");
        assertEquals(2, setRows.getChildCount());
        a.edtSets.setText("2");
        // The back key must be consumed by the field and clear the rows, the lists and the count,
        // which is why submitting then asks for total sets.
        assertTrue(a.edtSets.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(0, setRows.getChildCount());
        assertEquals(0, a.weightList.size());
        a.edtexercise.setText("Squat");
        click(a, R.id.btnSubmit);
        assertEquals("Enter total sets", ShadowToast.getTextOfLatestToast());
        assertEquals(0, db.fetch(null).getCount());
    }

    @Test
    public void pickedUnpaddedDateIsSavedPaddedUnderThatDay() {
        AddExerciseDetails a = addScreen();
        // Month 0 is January; the form shows it unpadded, but the row must be stored as
        // "2025-01-09".
        pickDate(a, 2025, 0, 9);
        fill(a, "Dip", "1", "10", "0");
        click(a, R.id.btnSubmit);
        assertEquals("2025-01-09", db.getExerciseDetails("2025-01-09").get(0).getDate());
        assertEquals(0, db.getExerciseDetails(today).size());
    }
}
