/*
 * Feeds the financial profile ViewPager. The page count and titles come from the options list
 * given to the constructor, while the fragment for each page is chosen by its position.
 * FragmentStatePagerAdapter asks getItem for a fragment when a page is needed and may drop
 * off-screen ones, keeping only their saved state, so each call here builds a new instance.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Main;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.cylalia.investyadnya.fragments.BaseFragment;
import com.cylalia.investyadnya.fragments.FinacialProfile.Assets.AssetsFragment;
import com.cylalia.investyadnya.fragments.FinacialProfile.BasicProfile.BasicProfileFragment;
import com.cylalia.investyadnya.fragments.FinacialProfile.Expenses.ExpenseFragment;
import com.cylalia.investyadnya.fragments.FinacialProfile.Goals.GoalsFragment;
import com.cylalia.investyadnya.fragments.FinacialProfile.Income.IncomeFragment;
import com.cylalia.investyadnya.fragments.FinacialProfile.Insurance.InsuranceFragment;
import com.cylalia.investyadnya.fragments.FinacialProfile.Liabiliies.LiabilitiesFragment;
import com.cylalia.investyadnya.fragments.FinacialProfile.RiskProfile.RiskProfileFragment;

import java.util.List;

public class Pager extends FragmentStatePagerAdapter {

    List<String> options;

    public Pager(FragmentManager fm, List<String> options) {
        super(fm);
        this.options = options;
    }

    @Override
    public BaseFragment getItem(int position) {

        // Positions 0 to 7 map to the sections in the same order as the presenter's title list.
        // Any other position, such as 8 when the list has nine entries, falls to the
        // BasicProfileFragment default below.
        switch (position) {
            case 0:
                return new BasicProfileFragment();
            case 1:
                return new RiskProfileFragment();
            case 2:
                return new AssetsFragment();
            case 3:
                return new GoalsFragment();
            case 4:
                return new LiabilitiesFragment();

            case 5:
                return new IncomeFragment();

            case 6:
                return new ExpenseFragment();
            case 7:

                return new InsuranceFragment();
        }
        return new BasicProfileFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Has no bounds check; it relies on the adapter only asking for positions below getCount.
        return options.get(position);
    }

    @Override
    public int getCount() {
        // The count follows the list length, so an empty list shows no pages and a list longer
        // than eight repeats the basic profile page after index 7.
        return options.size();
    }
}
