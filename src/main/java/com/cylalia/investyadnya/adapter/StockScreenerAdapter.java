/*
 * Lists StockScreenerModel titles as buttons, reusing the layout_stock row. Tapping a row stores
 * its position in row_index and rebinds everything, so only the tapped row shows the light-blue
 * background. The selection is kept solely in this adapter.
 */
package com.cylalia.investyadnya.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.model.StockScreenerModel;

import java.util.List;

public class StockScreenerAdapter extends RecyclerView.Adapter<StockScreenerAdapter.ViewHolder> {

    Context context;
    /**
     * Holds the caller's list by reference; the field shares the model's type name, so inside this
     * class StockScreenerModel refers to the list.
     */
    List<StockScreenerModel> StockScreenerModel;
    /**
     * -1 means nothing is selected yet, so every row starts with no background.
     */
    int row_index=-1;

    public StockScreenerAdapter(Context context, List<StockScreenerModel> StockScreenerModel) {
        this.context = context;
        this.StockScreenerModel = StockScreenerModel;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_stock, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.txt_title.setText(StockScreenerModel.get(position).getTitle());

        // The captured position is refreshed on every rebind that notifyDataSetChanged triggers.
        holder.txt_title.setOnClickListener(view -> {
            row_index = position;
            notifyDataSetChanged();
        });

        // Setting both states is required because recycled buttons keep their old background. If
        // row 4 was selected and row 1 is tapped, row 1 turns light blue and row 4 is cleared.
        if (row_index == position) {
            holder.txt_title.setBackgroundResource(R.drawable.edittext_disable_light_blue);
        } else {
            holder.txt_title.setBackgroundResource(R.drawable.edittext_no_background);
        }

    }

    @Override
    public int getItemCount() {
        return StockScreenerModel.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        Button txt_title;

        public ViewHolder(View itemView) {
            super(itemView);
            txt_title = (Button) itemView.findViewById(R.id.txt_title);

        }
    }

}
