/*
 * Shows a list of SetsDetailsBean rows in a RecyclerView, one row per set, each giving reps and
 * weight. Each row is inflated from its own layout into a SetsDetailsHolder, then filled from the
 * list at its position; the row count is the list's size.
 */
package com.fenrovo.exerciselog.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrovo.exerciselog.ItemClickListener;
import com.fenrovo.exerciselog.R;
import com.fenrovo.exerciselog.model.SetsDetailsBean;

import java.util.List;

/**
 * This class is used to display set detail views
 */

public class SetsViewAdapter extends RecyclerView.Adapter<SetsDetailsHolder> {
    Context c;
    List<SetsDetailsBean> setsList;

    public SetsViewAdapter(Context ctx, List<SetsDetailsBean> items) {
        c = ctx;
        setsList = items;

    }

    @Override
    public SetsDetailsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_set_record, null);
        return new SetsDetailsHolder(v);
    }

    @Override
    public void onBindViewHolder(SetsDetailsHolder holder, int position) {
        // getReps and getWeights return Strings, so setText shows them as text instead of treating
        // them as resource ids.
        holder.txtReps.setText(setsList.get(position).getReps());
        holder.txtWeight.setText(setsList.get(position).getWeights());

        holder.setItemClickListener(new ItemClickListener() {

            @Override
            public void onItemClick(View v, int pos) {

            }
        });

    }

    @Override
    public int getItemCount() {
        return setsList.size();
    }
}
