/*
 * Holds one exercise row's name, set-count and equipment text views, looked up once when the
 * holder is built, and passes a tap on the row to the ItemClickListener the adapter gave it, along
 * with the row's layout position.
 */
package com.fenrovo.exerciselog.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenrovo.exerciselog.ItemClickListener;
import com.fenrovo.exerciselog.R;

/**
 * View holder for a row of the exercise list view
 */
public class ExerciseDetailsHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    TextView txtExerName, txtTotalSets, txtExerciseEquipment;
    ItemClickListener itemClickListener;

    public ExerciseDetailsHolder(View itemView) {
        super(itemView);
        txtTotalSets = itemView.findViewById(R.id.txtTotalSets);
        txtExerName = itemView.findViewById(R.id.txtExerName);
        txtExerciseEquipment = itemView.findViewById(R.id.txtExerciseEquipment);
        itemView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // getLayoutPosition gives the row's current place on screen, which the adapter's listener
        // uses as an index into its list.
        this.itemClickListener.onItemClick(v, getLayoutPosition());
    }

    public void setItemClickListener(ItemClickListener ic) {
        this.itemClickListener = ic;
    }

}
