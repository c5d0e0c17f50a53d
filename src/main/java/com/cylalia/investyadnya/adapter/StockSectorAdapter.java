/*
 * Displays StockSectorModel titles with single selection applied to each row's LinearLayout
 * container rather than to the text. Tapping a container records its position and refreshes the
 * list. On rebind, the selected row gets the light-blue background and the others get a bordered
 * background.
 */
package com.cylalia.investyadnya.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.model.StockSectorModel;

import java.util.List;

public class StockSectorAdapter extends RecyclerView.Adapter<StockSectorAdapter.ViewHolder> {

    Context context;
    List<StockSectorModel> sectorModels;
    /**
     * -1 means no sector is selected, so all rows start with the bordered background.
     */
    int row_index=-1;

    public StockSectorAdapter(Context context, List<StockSectorModel> sectorModels) {
        this.context = context;
        this.sectorModels = sectorModels;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_stock_sector, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.txt_title.setText(sectorModels.get(position).getTitle());

        // The listener sits on the container, so a tap anywhere in the row selects it. The full
        // refresh rebinds each row with its current position.
        holder.layoutLinear.setOnClickListener(view -> {
            row_index = position;
            notifyDataSetChanged();
        });

        // Both cases set a background so that recycled containers drop the previous highlight.
        // Selecting row 0 after row 3 turns row 0 light blue and returns row 3 to the border.
        if (row_index == position) {
            holder.layoutLinear.setBackgroundResource(R.drawable.edittext_disable_light_blue);
        } else {
            holder.layoutLinear.setBackgroundResource(R.drawable.edittext_background_border);
        }

    }

    @Override
    public int getItemCount() {
        return sectorModels.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView txt_title;
        LinearLayout layoutLinear;

        public ViewHolder(View itemView) {
            super(itemView);
            txt_title = (TextView) itemView.findViewById(R.id.txt_title);
            layoutLinear=(LinearLayout)itemView.findViewById(R.id.layoutLinear);

        }
    }

}
