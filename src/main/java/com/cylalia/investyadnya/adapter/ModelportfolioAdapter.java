/*
 * Fills a RecyclerView with portfolio cards. Each card shows title, subtitle, gain and CAGR from
 * portfolioDetailsModel, plus stock and mutual-fund shares from the AssetAllocationModel at the
 * same index. The allocation list may be shorter than the portfolio list, since rows past its end
 * skip the allocation text. Tapping a title stores that row in row_index and rebinds every row.
 */
package com.cylalia.investyadnya.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.model.AssetAllocationModel;
import com.cylalia.investyadnya.model.portfolioDetailsModel;

import java.util.List;

/**
 * Binds one row per portfolio, with the asset allocation at the same position once it has arrived.
 * Each list must be non-null.
 */
public class ModelportfolioAdapter extends RecyclerView.Adapter<ModelportfolioAdapter.ViewHolder> {
    Context context;
    List<portfolioDetailsModel> modelportfoilioModels;
    List<AssetAllocationModel> assetAllocationModels;
    /**
     * -1 until a title is tapped; then it holds the tapped row's position.
     */
    int row_index = -1;


    public ModelportfolioAdapter(Context context, List<portfolioDetailsModel> modelportfoilioModels,
                                 List<AssetAllocationModel> assetAllocationModels) {
        this.context = context;
        this.modelportfoilioModels = modelportfoilioModels;
        this.assetAllocationModels = assetAllocationModels;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false keeps the layout's own row parameters
        // without adding the view twice.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_modelportfolio, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.txt_title.setText(modelportfoilioModels.get(position).getInvesterType().getType());
        holder.txt_sub_title.setText(modelportfoilioModels.get(position).getInvesterType().getTitle());
        // Whole-number gains print without decimals, e.g. 12.0 shows "+12%". Otherwise the default
        // double string is used, e.g. "+12.5%". A "+" is prefixed unless the value is negative.
        if(modelportfoilioModels.get(position).getGain() % 1 == 0) {
            holder.txt_monthly_gain.setText((modelportfoilioModels.get(position).getGain() < 0 ? "" : "+") + String.format("%.0f", modelportfoilioModels.get(position).getGain()) + "%");
        }else{
            holder.txt_monthly_gain.setText((modelportfoilioModels.get(position).getGain() < 0 ? "" : "+") + modelportfoilioModels.get(position).getGain() + "%");
        }

        // CAGR follows the same rule as gain, e.g. 8.0 shows "+8%" and -3.25 shows "-3.25%", where
        // the minus comes from the number itself.
        if(modelportfoilioModels.get(position).getCagr() % 1 == 0) {
            holder.txt_year_gain.setText((modelportfoilioModels.get(position).getCagr() < 0 ? "" : "+") + String.format("%.0f", modelportfoilioModels.get(position).getCagr()) + "%");
        }else{
            holder.txt_year_gain.setText((modelportfoilioModels.get(position).getCagr() < 0 ? "" : "+") + modelportfoilioModels.get(position).getCagr() + "%");
        }

        // Allocation is matched by position only, so a row without a matching entry leaves these
        // two views as they were.
        if (position < assetAllocationModels.size()) {
            // "%.0f" rounds half up, e.g. a stock share of 62.5 shows "Stocks 63%".
            holder.txt_stock.setText("Stocks " + String.format("%.0f", assetAllocationModels.get(position).getStockAllocation()) + "%");
            holder.txt_mutual_fund.setText("Mutual Funds " + String.format("%.0f", assetAllocationModels.get(position).getMfAllocation()) + "%");
        }

        // The lambda captures position as it was at bind time; notifyDataSetChanged rebinds all
        // rows rather than only the tapped one.
        holder.txt_title.setOnClickListener(v -> {
            row_index = position;
            notifyDataSetChanged();
        });

    }

    @Override
    public int getItemCount() {
        return modelportfoilioModels.size();
    }

    /**
     * Caches the six text views once per inflated row so binding does no lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        TextView txt_title, txt_sub_title, txt_monthly_gain,
                txt_year_gain, txt_stock, txt_mutual_fund;
        public ViewHolder(View itemView) {
            super(itemView);
            txt_title = itemView.findViewById(R.id.txt_title);
            txt_sub_title = itemView.findViewById(R.id.txt_sub_title);
            txt_monthly_gain = itemView.findViewById(R.id.txt_monthly_gain);
            txt_year_gain = itemView.findViewById(R.id.txt_year_gain);
            txt_stock = itemView.findViewById(R.id.txt_stock);
            txt_mutual_fund = itemView.findViewById(R.id.txt_mutual_fund);
        }
    }
}
