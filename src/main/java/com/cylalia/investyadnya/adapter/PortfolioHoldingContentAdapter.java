/*
 * Binds each PortfolioHoldingModel to a holdings row of six text fields: company, quantity and
 * average, percentage, reduction, invested amount and LTP. Values are passed to the views as the
 * model returns them, with no formatting in this class. The row count is the list size, so the
 * list must be non-null.
 */
package com.cylalia.investyadnya.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.model.PortfolioHoldingModel;

import java.util.List;

public class PortfolioHoldingContentAdapter extends RecyclerView.Adapter<PortfolioHoldingContentAdapter.ViewHolder> {
    Context context;
    List<PortfolioHoldingModel> portfolioHoldingModels;


    public PortfolioHoldingContentAdapter(Context context, List<PortfolioHoldingModel> portfolioHoldingModels) {
        this.context = context;
        this.portfolioHoldingModels = portfolioHoldingModels;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false keeps the row's own layout parameters
        // and leaves attaching to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_holding_contents, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Each getter is called on the model at this position, and every field is set on each
        // bind, so a recycled row shows no values from its previous holding.
        holder.txt_qty_avg.setText(portfolioHoldingModels.get(position).getQtyavg());
        holder.txt_percentage.setText(portfolioHoldingModels.get(position).getPercentage());
        holder.txt_company.setText(portfolioHoldingModels.get(position).getCompany());
        holder.txt_reduction.setText(portfolioHoldingModels.get(position).getReduction());
        holder.txt_invested.setText(portfolioHoldingModels.get(position).getInvested());
        holder.txt_ltp.setText(portfolioHoldingModels.get(position).getLtp());


    }

    @Override
    public int getItemCount() {
        return portfolioHoldingModels.size();
    }

    /**
     * Looks up the six text views once per inflated row, so each bind only sets text.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        TextView txt_qty_avg, txt_percentage,txt_company,txt_reduction,txt_invested,txt_ltp;
        public ViewHolder(View itemView) {
            super(itemView);
            txt_invested = itemView.findViewById(R.id.txt_invested);
            txt_qty_avg = itemView.findViewById(R.id.txt_qty_avg);
            txt_percentage = itemView.findViewById(R.id.txt_percentage);
            txt_company = itemView.findViewById(R.id.txt_company);
            txt_reduction = itemView.findViewById(R.id.txt_reduction);
            txt_ltp = itemView.findViewById(R.id.txt_ltp);
        }
    }
}
