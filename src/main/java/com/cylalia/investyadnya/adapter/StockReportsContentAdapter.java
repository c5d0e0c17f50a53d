/*
 * Binds each StockReportsContentModel to a row that shows its title, subtitle and date as plain
 * text. There is no click handling or selection state. The adapter holds the caller's list, so
 * in-place edits appear after the caller notifies the adapter.
 */
package com.cylalia.investyadnya.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.model.StockReportsContentModel;

import java.util.List;

public class StockReportsContentAdapter extends RecyclerView.Adapter<StockReportsContentAdapter.ViewHolder> {

    Context context;
    /**
     * Kept by reference, not copied; it must not be null, because getItemCount reads its size
     * directly.
     */
    List<StockReportsContentModel> stockReportsContentModels;

    public StockReportsContentAdapter(Context context, List<StockReportsContentModel> stockReportsContentModels) {
        this.context = context;
        this.stockReportsContentModels = stockReportsContentModels;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_stock_reports_content, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.txt_title.setText(stockReportsContentModels.get(position).getTitle());
        // The model's subtitle is shown in the description view.
        holder.txt_description.setText(stockReportsContentModels.get(position).getSubtitle());
        // The date is displayed exactly as the model returns it, with no formatting here.
        holder.txt_date.setText(stockReportsContentModels.get(position).getDate());

    }

    @Override
    public int getItemCount() {
        // Read on every layout pass, so adding to the caller's list and notifying the adapter
        // changes the row count.
        return stockReportsContentModels.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_date,txt_title,txt_description;
        RelativeLayout relative_title;
        public ViewHolder(View itemView) {
            super(itemView);
            txt_date = (TextView) itemView.findViewById(R.id.txt_date);
            txt_title= (TextView)itemView.findViewById(R.id.txt_title);
            txt_description= itemView.findViewById(R.id.txt_description);
            relative_title=(RelativeLayout)itemView.findViewById(R.id.relative_title);

        }
    }

}
