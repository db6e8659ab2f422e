/*
 * Holds one set row's reps and weight text views and passes a tap on the row, with its layout
 * position, to the ItemClickListener the adapter gave it.
 */
package com.fenrovo.exerciselog.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenrovo.exerciselog.ItemClickListener;
import com.fenrovo.exerciselog.R;

/**
 * View holder for a row of the set details view
 */
public class SetsDetailsHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    TextView txtReps, txtWeight;
    ItemClickListener itemClickListener;

    public SetsDetailsHolder(View itemView) {
        super(itemView);
        txtReps = itemView.findViewById(R.id.txtReps);
        txtWeight = itemView.findViewById(R.id.txtWeight);
        itemView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Calls the listener stored by setItemClickListener, so that setter has to run before the
        // row can be tapped.
        this.itemClickListener.onItemClick(v, getLayoutPosition());
    }

    public void setItemClickListener(ItemClickListener ic) {
        this.itemClickListener = ic;
    }

}
