/*
 * Lists expired plan names in a popup, one text row each. Two known plan names get fixed labels,
 * and any other name is passed through Util.toCamelCase.
 */
package com.cylalia.investyadnya.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.common.CommonConstants;
import com.cylalia.investyadnya.util.Util;

import java.util.List;

public class ExpirePlanPopupAdapter extends BaseAdapter {
    Context context;
    List<String> expiredPlans;
    LayoutInflater inflter;

    public ExpirePlanPopupAdapter(Context applicationContext, List<String> expiredPlans) {
        this.context = applicationContext;
        this.expiredPlans = expiredPlans;
        inflter = (LayoutInflater.from(applicationContext));
    }

    @Override
    public int getCount() {
        return expiredPlans.size();
    }

    @Override
    public Object getItem(int i) {
        return expiredPlans.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and the recycled view argument is discarded, so
        // nothing from an earlier row carries over.
        view = inflter.inflate(R.layout.layout_expire_plan_item, null);
        TextView plan = (TextView) view.findViewById(R.id.plan);
        String planName = expiredPlans.get(i);
        // Matching ignores case, so "video_subscription_plan" also shows "Stock Subscription".
        if(planName.equalsIgnoreCase(CommonConstants.PLANS.VIDEO_SUBSCRIPTION_PLAN.name())){
            plan.setText("Stock Subscription");
        }else if(planName.equalsIgnoreCase(CommonConstants.PLANS.MODEL_PORTFOLIO_SUBSCRIPTION.name())){
            plan.setText("Model Portfolio");
        }else {
            plan.setText(Util.toCamelCase(expiredPlans.get(i)));
        }
        return view;
    }
}
