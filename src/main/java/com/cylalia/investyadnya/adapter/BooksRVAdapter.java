/*
 * Shows a list of downloadable books as expandable cards, one card per Object[] row in bookList.
 * RecyclerView calls onCreateViewHolder to inflate a card and DataObjectHolder to find its views
 * and wire the expand toggle. It then calls onBindViewHolder to fill the title, relative posted
 * time, cover and HTML description from fixed row indices. Tapping the download icon passes a URL
 * built from the row's numeric id to the owning StockSubscriptionFragment, which does the
 * download. Cover images go through loadImage, which falls back to the app icon when no URL is
 * given.
 */
package com.cylalia.investyadnya.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.florent37.expansionpanel.ExpansionLayout;
import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.common.CommonUtil;
import com.cylalia.investyadnya.fragments.Subscription.StockSubscriptionFragment;
import com.squareup.picasso.Picasso;

import java.util.List;

public class BooksRVAdapter extends RecyclerView.Adapter<BooksRVAdapter.DataObjectHolder>  {
    /**
     * Static, so a listener set through any adapter instance is shared by every instance.
     */
    private static MyClickListener myClickListener;
    Context context;
    List<Object[]> bookList;
    StockSubscriptionFragment stockSubscriptionFragment;

    public BooksRVAdapter(Context context, List<Object[]> bookList, StockSubscriptionFragment stockSubscriptionFragment) {
        this.context = context;
        this.bookList = bookList;
        this.stockSubscriptionFragment = stockSubscriptionFragment;
    }

    public void setOnItemClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_stock_subscription, parent, false);
        // Replaces the constructor's context with the inflated view's context.
        context = view.getContext();
        return new DataObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {
        // Guards against a position beyond the list; rows that are null are left unbound, keeping
        // whatever the recycled holder last showed.
        if (position < getItemCount()) {
            Object[] rowData = bookList.get(position);
            if (rowData != null) {
                holder.titleTV.setText(CommonUtil.decodeMessage((String) rowData[2]) + "");
                // Row index 1 is a timestamp that may arrive as a Double or a numeric string, so
                // it is stringified, parsed and rounded to a whole value before formatting (e.g.
                // 1.6E12 becomes 1600000000000).
                holder.postedDateTV.setText("Posted on " + (CommonUtil.getTimeAgo(Math.round(Double.parseDouble(rowData[1] + "")))));
                loadImage(rowData[5] == null ? null : rowData[5].toString(),holder.stockSubscriptionCoverIV);
                holder.pptTitleTV.setText(CommonUtil.decodeMessage((String) rowData[2])+"");
                String description = String.valueOf(Html.fromHtml(rowData[3] + "")).replace("\n","");
                try {
                    // Index 3 holds encoded HTML; it is decoded, then rendered as Spanned, and
                    // LinkMovementMethod makes its links tappable. Any failure is only logged,
                    // leaving the previous description in place.
                    Spanned descriptionHtml = Html.fromHtml(CommonUtil.decodeMessage((String) rowData[3])+"");
                    holder.descriptionTV.setText(descriptionHtml);
                    holder.descriptionTV.setMovementMethod(LinkMovementMethod.getInstance());
                }catch (Exception e){
                    e.printStackTrace();
                }
                // The id in index 0 is parsed as a double and truncated to int, so "42.0" yields
                // the suffix "downloadeBook-42"; index 2 is passed as the file name.
                holder.downloadIV.setOnClickListener(view -> stockSubscriptionFragment.downloadFile("https://files.example/rest/downloadeBook-" + (int) Double.parseDouble(rowData[0].toString()), rowData[2] + ""));
            }
        }
    }

    /**
     * A null or empty URL shows the app icon directly. Otherwise Picasso shows one drawable while
     * loading and a different one if the load fails.
     */
    public void loadImage(String url, ImageView view) {
        if (url == null || url.isEmpty()) {
            view.setImageResource(R.mipmap.ic_logo);
        } else {
            Picasso.get().load(url).placeholder(R.drawable.logo).error(R.drawable.logo_name).into(view);
        }
    }

    @Override
    public int getItemCount() {
        return bookList.size();
    }

    public interface MyClickListener {
        void onItemClick(int position, View v);
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        ImageView downloadIV,stockSubscriptionCoverIV;
        TextView postedDateTV,descriptionTV,titleTV, pptTitleTV, pptDescriptionTV;
        CardView lastExCard;
        ExpansionLayout expansionLayout;
        ScrollView scrollView;

        public DataObjectHolder(View itemView) {
            super(itemView);
            downloadIV = (ImageView) itemView.findViewById(R.id.downloadIV);
            stockSubscriptionCoverIV = (ImageView) itemView.findViewById(R.id.stockSubscriptionCoverIV);
            postedDateTV = (TextView) itemView.findViewById(R.id.postedDateTV);
            titleTV = (TextView) itemView.findViewById(R.id.titleTV);
            descriptionTV = (TextView) itemView.findViewById(R.id.descriptionTV);
            pptTitleTV = (TextView) itemView.findViewById(R.id.pptTitleTV);
            pptDescriptionTV = (TextView) itemView.findViewById(R.id.pptDescriptionTV);

            expansionLayout = itemView.findViewById(R.id.expansionLayout);
            lastExCard = itemView.findViewById(R.id.lastExpandedCard);
            scrollView = itemView.findViewById(R.id.scrollViewAssets);
            // Tapping the card flips the expansion state. After 500 ms the scroll view jumps to
            // its bottom so newly expanded content comes into view once the panel has had time to
            // open.
            lastExCard.setOnClickListener(view -> {
                if (expansionLayout.isExpanded())
                    expansionLayout.toggle(false);
                else
                    expansionLayout.toggle(true);
                scrollView.postDelayed(new Runnable() {
                    public void run() {
                        scrollView.fullScroll(View.FOCUS_DOWN);
                    }
                }, 500);

            });
        }
    }
}
