/*
 * Holds the context and view passed in, and builds the section title list once in the constructor,
 * so getOptions returns the same eight titles in a fixed order. That order matches the position
 * cases in Pager.getItem, so index 1 is "Risk Profile" in both. Reordering one without the other
 * gives tabs whose titles don't match their pages.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Main;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class FinancialPresenterImpl implements FinancialPresenter {

    FinancialView financialView;
    Context context;
    private List<String> options;

    public FinancialPresenterImpl(Context context, FinancialView view) {
        this.context = context;
        this.financialView = view;
        options = new ArrayList<>();
        setupOptions();
    }

    private void setupOptions() {

        if (options != null) {
            options.add("Basic Profile");
            options.add("Risk Profile");
            options.add("Assets");
            options.add("Goals");
            options.add("Liabilities");
            options.add("Income");
            options.add("Expenses");
            options.add("Insurance");
        }
    }

    @Override
    public List<String> getOptions() {
        if (options == null)
            setupOptions();
        // Returns the list itself, not a copy, so a caller that adds or removes titles changes
        // what later callers see.
        return options;
    }
}
