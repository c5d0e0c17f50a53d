/*
 * Shows StockModel names as buttons in a RecyclerView with a single selection. Tapping a row
 * stores its position in row_index and refreshes the whole list, so the next bind pass highlights
 * only that row and resets the rest. The selection lives only in this adapter's field.
 */
package com.cylalia.investyadnya.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.model.StockModel;

import java.util.List;

public class StockAdapter extends RecyclerView.Adapter<StockAdapter.ViewHolder> {

    Context context;
    List<StockModel> stockModels;
    /**
     * -1 means no row is selected, so every row starts with the plain background.
     */
    int row_index=-1;

    public StockAdapter(Context context, List<StockModel> stockModels) {
        this.context = context;
        this.stockModels = stockModels;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_stock, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.txt_title.setText(stockModels.get(position).getName());

        // The click handler captures the position it was bound with. Because notifyDataSetChanged
        // rebinds every visible row, each handler is replaced with a current position.
        holder.txt_title.setOnClickListener(view -> {
            row_index = position;
            notifyDataSetChanged();
        });

        // Both branches set a background because recycled holders keep whatever they showed
        // before. Tapping row 2 sets row_index to 2, so row 2 turns light blue and the previously
        // chosen row falls back to no background.
        if (row_index == position) {
            holder.txt_title.setBackgroundResource(R.drawable.edittext_disable_light_blue);
        } else {
            holder.txt_title.setBackgroundResource(R.drawable.edittext_no_background);
        }

    }

    @Override
    public int getItemCount() {
        return stockModels.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        Button txt_title;
        LinearLayout layoutLinear;

        public ViewHolder(View itemView) {
            super(itemView);
            txt_title = (Button) itemView.findViewById(R.id.txt_title);
            layoutLinear=(LinearLayout)itemView.findViewById(R.id.layoutLinear);

        }
    }

}
