/*
 * Binds each PortfolioAssetModel to a row showing its title and amount. Rows are inflated into the
 * parent without attaching, and the row count is the list size, so the list must be non-null.
 */
package com.cylalia.investyadnya.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.model.PortfolioAssetModel;

import java.util.List;

public class PortfolioAssetAdapter extends RecyclerView.Adapter<PortfolioAssetAdapter.ViewHolder> {
    Context context;
    List<PortfolioAssetModel> portfolioAssetModels;


    public PortfolioAssetAdapter(Context context, List<PortfolioAssetModel> portfolioAssetModels) {
        this.context = context;
        this.portfolioAssetModels = portfolioAssetModels;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false keeps the layout's own size parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_portfolio_asset, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Title and amount are passed straight to setText, with no formatting here.
        holder.txt_title.setText(portfolioAssetModels.get(position).getTitle());
        holder.txt_total_inv_amt.setText(portfolioAssetModels.get(position).getAmount());


    }

    @Override
    public int getItemCount() {
        return portfolioAssetModels.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        TextView txt_total_inv_amt, txt_title;
        public ViewHolder(View itemView) {
            super(itemView);
            txt_total_inv_amt = itemView.findViewById(R.id.txt_total_inv_amt);
            txt_title = itemView.findViewById(R.id.txt_title);
        }
    }
}
