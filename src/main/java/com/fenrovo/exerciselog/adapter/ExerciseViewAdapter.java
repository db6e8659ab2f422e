/*
 * Shows a list of ExerciseDetailBean rows in a RecyclerView and opens the ExerciseDetails screen
 * for the row that is tapped. onCreateViewHolder inflates a row and wraps it in an
 * ExerciseDetailsHolder. onBindViewHolder fills that holder's three texts from the list at its
 * position and gives it a listener. On a tap, the listener reads the entry at the tapped position
 * from the same list and packs its fields into Intent extras.
 */
package com.fenrovo.exerciselog.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrovo.exerciselog.ExerciseDetails;
import com.fenrovo.exerciselog.ItemClickListener;
import com.fenrovo.exerciselog.R;
import com.fenrovo.exerciselog.model.ExerciseDetailBean;

import java.util.List;

/**
 * This class is used to display a list of exercises.
 */

public class ExerciseViewAdapter extends RecyclerView.Adapter<ExerciseDetailsHolder> {
    Context c;
    /**
     * Kept as passed in, not copied, so its current size is what getItemCount reports.
     */
    List<ExerciseDetailBean> exerciseList;

    public ExerciseViewAdapter(Context ctx, List<ExerciseDetailBean> items) {
        c = ctx;
        exerciseList = items;

    }

    @Override
    public ExerciseDetailsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With no parent given, layout parameters declared on the row's root element are not
        // applied.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_view_record, null);
        return new ExerciseDetailsHolder(v);
    }

    @Override
    public void onBindViewHolder(final ExerciseDetailsHolder holder, int position) {
        holder.txtExerName.setText(exerciseList.get(position).getExerciseName());
        holder.txtTotalSets.setText(exerciseList.get(position).getTotalSets());
        holder.txtExerciseEquipment.setText(exerciseList.get(position).getExerciseEquipment());
        /**
         * Select particular exercise Id based on position and show the details of that exercise.
         */
        holder.setItemClickListener(new ItemClickListener() {

            @Override
            public void onItemClick(View v, int pos) {


                Log.d("holder==", String.valueOf(exerciseList.get(pos).getExerciseID()));
                Intent i = new Intent(c, ExerciseDetails.class);
                // Each field travels under its own key; the id goes as an int and the other four
                // as Strings.
                i.putExtra("exerciseID", exerciseList.get(pos).getExerciseID());
                i.putExtra("exerciseDate", exerciseList.get(pos).getDate());
                i.putExtra("exerciseName", exerciseList.get(pos).getExerciseName());
                i.putExtra("exerciseEquipment", exerciseList.get(pos).getExerciseEquipment());
                i.putExtra("totalSets", exerciseList.get(pos).getTotalSets());
                // This flag lets startActivity succeed when c is not an Activity, such as an
                // application context.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                c.startActivity(i);

            }
        });

    }

    @Override
    public int getItemCount() {
        return exerciseList.size();
    }
}
