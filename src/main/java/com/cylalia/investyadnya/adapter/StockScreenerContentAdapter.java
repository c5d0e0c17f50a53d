/*
 * Fills stock screener rows with four text fields taken from each StockScreenerContentModel:
 * title, subtitle, percentage and amount. The row also has a rating bar, which is given the same
 * fixed value for every row rather than a value from the model. There is no selection or click
 * handling.
 */
package com.cylalia.investyadnya.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.model.StockScreenerContentModel;

import java.util.List;

public class StockScreenerContentAdapter extends RecyclerView.Adapter<StockScreenerContentAdapter.ViewHolder> {

    Context context;
    /**
     * Kept by reference from the constructor; every bind reads straight from it, so it must stay
     * non-null and match the counts the adapter reports.
     */
    List<StockScreenerContentModel> stockScreenerContentModels;

    public StockScreenerContentAdapter(Context context, List<StockScreenerContentModel> stockScreenerContentModels) {
        this.context = context;
        this.stockScreenerContentModels = stockScreenerContentModels;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_stock_screener_content, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.txt_title.setText(stockScreenerContentModels.get(position).getTitle());
        holder.txt_subtitle.setText(stockScreenerContentModels.get(position).getSubtitle());
        // Percentage and amount are passed to setText as the model returns them, with no
        // formatting in the adapter.
        holder.txt_percentage.setText(stockScreenerContentModels.get(position).getPercentage());
        holder.txt_amount.setText(stockScreenerContentModels.get(position).getAmount());
        // Every row shows a rating of 3, whatever the model contains.
        holder.ratingBar.setRating(3);

    }

    @Override
    public int getItemCount() {
        // The row count is the current list size, read on each layout pass.
        return stockScreenerContentModels.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_percentage,txt_amount,txt_title,txt_subtitle;
        RatingBar ratingBar;
        public ViewHolder(View itemView) {
            super(itemView);
            txt_percentage = (TextView) itemView.findViewById(R.id.txt_percentage);
            txt_amount= (TextView)itemView.findViewById(R.id.txt_amount);
            txt_title = (TextView) itemView.findViewById(R.id.txt_title);
            // The generic findViewById infers TextView from the field type, so no cast is needed.
            txt_subtitle= itemView.findViewById(R.id.txt_subtitle);
            ratingBar=(RatingBar)itemView.findViewById(R.id.ratingBar);

        }
    }

}
