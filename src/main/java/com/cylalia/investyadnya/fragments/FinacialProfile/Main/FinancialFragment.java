package com.cylalia.investyadnya.fragments.FinacialProfile.Main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.investyadnya.HomeActivity;

/**
 * Financial profile screen: one tab per section, titled by the presenter's options and filled by
 * Pager in the same order.
 */
public class FinancialFragment extends Fragment implements FinancialView {

    @BindView(R.id.financialTabLayout)
    TabLayout financialTabLayout;

    @BindView(R.id.financialViewPager)
    ViewPager financialViewPager;

    FinancialPresenter financialPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_financial, container, false);
        ButterKnife.bind(this, view);
        // Must exist before the adapter, because the tab list comes from getOptions().
        financialPresenter = new FinancialPresenterImpl(getActivity(), this);
        // The tabs are nested fragments, so they live in the child fragment manager and go away
        // with this screen.
        financialViewPager.setAdapter(new Pager(getChildFragmentManager(), financialPresenter.getOptions()));
        // Tab labels come from the adapter's page titles, so the option order is the tab order.
        financialTabLayout.setupWithViewPager(financialViewPager);
        return view;
    }

    @Override
    public void showProgress() {
        // Only HomeActivity shows progress; in any other host nothing happens.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).showProgress();
        }
    }

    @Override
    public void hideProgress() {
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).hideProgress();
        }
    }
}
