/*
 * Binds a list of TodayModel items into RecyclerView rows, each row inflated from
 * layout_stock_today and showing the item's title and description. onCreateViewHolder inflates a
 * row, and ViewHolder looks up its three views once so that binds do not search for them again.
 * onBindViewHolder then fills those views for a position, reading the list passed to the
 * constructor.
 */
package com.cylalia.investyadnya.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.model.TodayModel;

import java.util.List;

public class StockTodayAdapter extends RecyclerView.Adapter<StockTodayAdapter.ViewHolder> {

    /**
     * Stored as given, not copied, so the caller and the adapter share one list, and its size sets
     * the row count.
     */
    List<TodayModel> todayModels;
    Context context;

    public StockTodayAdapter(Context context, List<TodayModel> todayModels) {
        this.context = context;
        this.todayModels = todayModels;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int itemViewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_stock_today, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only positions 0 to 3 get a fixed header colour here; at position 4 and beyond this
        // method sets no background on relative_title.
        if (position == 0) {
            holder.relative_title.setBackgroundColor(Color.parseColor("#B0C4DE"));
        } else if (position == 1) {
            holder.relative_title.setBackgroundColor(Color.parseColor("#98FB98"));
        } else if (position == 2) {
            holder.relative_title.setBackgroundColor(Color.parseColor("#EEE8AA"));
        } else if (position == 3) {
            holder.relative_title.setBackgroundColor(Color.parseColor("#D8BFD8"));
        }
        // The model is fetched by position, so position must be below todayModels.size().
        holder.txt_title.setText(todayModels.get(position).getTitle());
        holder.txt_description.setText(todayModels.get(position).getDescription());
    }

    @Override
    public int getItemCount() {
        return todayModels.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView txt_title, txt_description;
        RelativeLayout relative_title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_title = itemView.findViewById(R.id.txt_title);
            txt_description = itemView.findViewById(R.id.txt_description);
            relative_title = itemView.findViewById(R.id.relative_title);
        }
    }
}
