/*
 * Shows the user's liabilities in two lists, home loans and all other types, each as cards with a
 * total of outstanding balances. onResume calls refresh, which asks the presenter to load
 * everything; the presenter reports back through onLiabilityLoaded, which rebuilds both lists from
 * scratch. The add buttons and each card's Edit menu open the matching dialog, whose callback
 * hands the liability to the presenter to save; Delete goes through a confirmation dialog to the
 * presenter's delete. The presenter is built in onCreateView and released in onDestroy.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Liabiliies;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.florent37.expansionpanel.ExpansionLayout;
import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.common.CommonUtil;
import com.cylalia.investyadnya.custom.OnDeleteListener;
import com.cylalia.investyadnya.fragments.BaseFragment;
import com.cylalia.investyadnya.fragments.FinacialProfile.Liabiliies.Dialog.HomeLoanLiabilitiesDialog;
import com.cylalia.investyadnya.fragments.FinacialProfile.Liabiliies.Dialog.LiabilitiesDialog;
import com.cylalia.investyadnya.investyadnya.HomeActivity;
import com.cylalia.investyadnya.model.liabilityModels.Liability;
import com.cylalia.investyadnya.util.Util;

import java.util.List;

public class LiabilitiesFragment extends BaseFragment implements LiabilitiesView {


    @BindView(R.id.homeLoanLiabilityImageView)
    ImageView homeLoanLiabilityImageView;
    @BindView(R.id.otherLiabilitiesImageView)
    ImageView otherLiabilitiesImageView;
    @BindView(R.id.otherLiabilitiesLayout)
    LinearLayout otherLiabilitiesLayout;
    @BindView(R.id.liabilitiesLayout)
    LinearLayout liabilitiesLayout;
    @BindView(R.id.totalOtherLiabilities)
    TextView totalOtherLiabilities;
    @BindView(R.id.totalLiabilities)
    TextView totalLiabilities;
    @BindView(R.id.scrollViewLiability)
    ScrollView scrollViewLiability;
    @BindView(R.id.expansionLayoutOtherLiabilities)
    ExpansionLayout expansionLayoutOtherLiabilities;
    @BindView(R.id.otherLiabilitiesNoData)
    TextView otherLiabilitiesNoData;
    @BindView(R.id.liabilitiesNoData)
    TextView liabilitiesNoData;


    /**
     * Built in onCreateView with the host activity, this view and a new interactor, then used by
     * every load, save and delete.
     */
    LiabilitiesPresenter liabilitiesPresenter;

    /**
     * The most recent list from onLiabilityLoaded, which refreshLiabilities walks.
     */
    List<Liability> liabilities;
    boolean isDestroyed = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_liabilities, container, false);
        ButterKnife.bind(this, view);

        liabilitiesPresenter = new LiabilitiesPresenterImpl(getActivity(), this, new LiabilitiesInteractorImpl());

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume means the lists are rebuilt whenever the screen comes back into
        // view.
        refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isDestroyed = true;
        liabilitiesPresenter.onDestroy();
    }

    /**
     * The add buttons pass null so the dialogs start empty and create a new liability.
     */
    @OnClick({R.id.otherLiabilitiesImageView, R.id.homeLoanLiabilityImageView, R.id.expansionExpansionHeaderLiabilities})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.homeLoanLiabilityImageView:
                // add new Liabilities(Home Loan)
                showHomeLoanDialog(null);
                break;

            case R.id.otherLiabilitiesImageView:
                // add new Liabilities(Others)
                showOtherLiabilityDialog(null);
                break;

            case R.id.expansionExpansionHeaderLiabilities:
                // Flips the other-liabilities panel, passing a different flag depending on whether
                // it is open now.
                if (expansionLayoutOtherLiabilities.isExpanded()) {
                    expansionLayoutOtherLiabilities.toggle(false);

                } else {
                    expansionLayoutOtherLiabilities.toggle(true);
                }

                // The scroll to the bottom waits 500 ms so that the panel can change its height
                // first and the scroll reaches the new bottom.
                scrollViewLiability.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollViewLiability.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                }, 500);


        }
    }

    @Override
    public void showProgress() {
        // Only a HomeActivity host shows a spinner; under any other host this does nothing.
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

    @Override
    public void onLiabilityLoaded(List<Liability> liabilities) {

        this.liabilities = liabilities;
        // A null or empty list clears both containers, sets both totals to 0 and shows both
        // no-data labels.
        if (liabilities != null && liabilities.size() > 0) {
            refreshLiabilities();


        } else {
            liabilitiesLayout.removeAllViews();
            otherLiabilitiesLayout.removeAllViews();
            totalLiabilities.setText("Total Amount (₹) : " + "0");
            totalOtherLiabilities.setText("Total Amount (₹) : " + "0");

            otherLiabilitiesNoData.setVisibility(View.VISIBLE);
            liabilitiesNoData.setVisibility(View.VISIBLE);

        }

    }

    void showOtherLiabilityDialog(Liability liability) {
        // add a new liability or edit the given one
        LiabilitiesDialog liabilitiesDialog = new LiabilitiesDialog(getActivity());
        // Not cancelable, so back presses and outside touches do not close it; only its own
        // buttons do.
        liabilitiesDialog.setCancelable(false);
        liabilitiesDialog.setCallBack(liability, new LiabilitiesDialog.LiabilitiesCallBack() {
            @Override
            public void onDataReceived(Liability liability) {
                // save the entered liability
                liabilitiesPresenter.saveLiabilities(liability);
            }
        });
        liabilitiesDialog.show();
    }

    /**
     * Same flow as showOtherLiabilityDialog, with the home loan dialog, which has its own callback
     * type.
     */
    void showHomeLoanDialog(Liability liability) {
        // add a new home loan or edit the given one
        HomeLoanLiabilitiesDialog liabilitiesDialog = new HomeLoanLiabilitiesDialog(getActivity());
        liabilitiesDialog.setCancelable(false);
        liabilitiesDialog.setCallBack(liability, new HomeLoanLiabilitiesDialog.LiabilitiesCallBack() {
            @Override
            public void onDataReceived(Liability liability) {
                // save the entered liability
                liabilitiesPresenter.saveLiabilities(liability);
            }
        });
        liabilitiesDialog.show();
    }

    @Override
    public void refresh() {
        liabilitiesPresenter.getAllLiabilities();
    }


    /**
     * Clears both containers, then for each liability inflates a card by type, fills it, adds the
     * outstanding balance to that group's total and appends the card. Item counters start at 1 and
     * are separate per group, so two home loans and one car loan read Item 1, Item 2 and Item 1.
     */
    private void refreshLiabilities() {

        liabilitiesLayout.removeAllViews();
        otherLiabilitiesLayout.removeAllViews();

        long totalHomeLoanLiabilities = 0;
        long totalOtherLoanLiabilities = 0;
        int homeLoanCount = 1;
        int otherLoanCount = 1;


        for (final Liability liability : liabilities) {

            CardView cardView = null;
            // The type must be non-null; only a case-insensitive "Home Loan" goes to the home
            // list, and every other value goes to the other list.
            if (liability.getLiabilityType().equalsIgnoreCase("Home Loan")) {

                cardView = (CardView) getLayoutInflater().inflate(R.layout.layout_liabilities_home_single_item, null);

                TextView principleAmountTextView = cardView.findViewById(R.id.principleAmountTextView);
                TextView interestTextView = cardView.findViewById(R.id.interestTextView);
                TextView repaymentTextView = cardView.findViewById(R.id.repaymentAmountTextView);

                TextView itemNumber = cardView.findViewById(R.id.itemNumber);
                // The post-increment shows the current number, then advances it for the next home
                // loan card.
                itemNumber.setText("Item " + (homeLoanCount++));
                principleAmountTextView.setText(liability.getPrincipleAmount() == null ? "" : CommonUtil.rupeeFormatFromLong(liability.getPrincipleAmount()));
                // Missing interest and repayment show as "-", while a missing principal shows as
                // blank.
                interestTextView.setText(liability.getInterestRate() == null ? "-" : liability.getInterestRate() + "");
                repaymentTextView.setText(liability.getRepayment() == null ? "-" : CommonUtil.rupeeFormatFromLong(liability.getRepayment()));

                // A null outstanding balance adds nothing to the total, matching the card text
                // below, which allows for null.
                totalHomeLoanLiabilities = totalHomeLoanLiabilities + (liability.getOutstandingBalance() == null ? 0 : liability.getOutstandingBalance());


            } else {
                cardView = (CardView) getLayoutInflater().inflate(R.layout.layout_liabilities_other_single_item, null);

                TextView liabilityTypeTextView = cardView.findViewById(R.id.liabilityTypeTextView);
                TextView itemNumber = cardView.findViewById(R.id.itemNumber);
                itemNumber.setText("Item " + (otherLoanCount++));
                // Other liabilities show their type name, because several types share this list.
                liabilityTypeTextView.setText(liability.getLiabilityType() + "");

                totalOtherLoanLiabilities = totalOtherLoanLiabilities + (liability.getOutstandingBalance() == null ? 0 : liability.getOutstandingBalance());


            }


            // Both card layouts contain these views, so they are looked up once after either
            // branch.
            TextView loanTenureTextView = cardView.findViewById(R.id.loanTenureTextView);
            TextView startDateTextView = cardView.findViewById(R.id.startDateTextView);
            TextView outstandingBalanceTextView = cardView.findViewById(R.id.outStandingBalanceTextView);
            TextView emiTextView = cardView.findViewById(R.id.emiTextView);
            ImageView moreImageView = cardView.findViewById(R.id.moreImage);


            loanTenureTextView.setText(liability.getLoanTenure() == null ? "" : liability.getLoanTenure() + "");
            startDateTextView.setText(liability.getStartDate() == null ? "" : liability.getStartDate() + "");
            // A null balance shows as blank here, and the totals above count it as 0.
            outstandingBalanceTextView.setText(liability.getOutstandingBalance() == null ? "" : CommonUtil.rupeeFormatFromLong(liability.getOutstandingBalance()));
            emiTextView.setText(liability.getEmi() == null ? "" : CommonUtil.rupeeFormatFromLong(liability.getEmi()));


            // The liability rides on the view's tag so the menu handler can read it back from the
            // clicked view.
            moreImageView.setTag(liability);
            moreImageView.setOnClickListener(view -> {
                        Liability updateLiability = ((Liability) view.getTag());
                        PopupMenu popupMenu = new PopupMenu(getActivity(), view);
                        popupMenu.getMenuInflater().inflate(R.menu.options, popupMenu.getMenu());

                        popupMenu.setOnMenuItemClickListener(menuItem -> {
                            if (menuItem.getItemId() == R.id.edit) {
                                //edit
                                if (updateLiability.getLiabilityType().equalsIgnoreCase("Home Loan")) {
                                    showHomeLoanDialog(updateLiability);
                                } else {
                                    showOtherLiabilityDialog(updateLiability);
                                }
                            } else if (menuItem.getItemId() == R.id.delete) {
                                //delete

                                Util.showDeleteDialog(getActivity(), getResources().getString(R.string.delete_message), new OnDeleteListener() {
                                    @Override
                                    public void onDelete() {
                                        // Runs only after the user confirms; the presenter
                                        // performs the delete.
                                        liabilitiesPresenter.deleteLiabilities(updateLiability);
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });


                            }
                            // Returning true marks the menu click as handled.
                            return true;
                        });

                        popupMenu.show();
                    }
            );


            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            // setMargins takes pixels, so the gap around each card depends on screen density.
            params.setMargins(10, 10, 10, 10);
            cardView.setLayoutParams(params);


            // This check must match the one at the top of the loop, or a card would land in the
            // wrong list.
            if (liability.getLiabilityType().equalsIgnoreCase("Home Loan")) {
                liabilitiesLayout.addView(cardView);
            } else {
                otherLiabilitiesLayout.addView(cardView);
            }

        }

        // The label depends on the total, not on the card count: one home loan with a null balance
        // adds 0, so the no-data label shows next to its card.
        if (totalHomeLoanLiabilities == 0) {
            liabilitiesNoData.setVisibility(View.VISIBLE);
        } else {
            liabilitiesNoData.setVisibility(View.GONE);
        }

        if (totalOtherLoanLiabilities == 0) {
            otherLiabilitiesNoData.setVisibility(View.VISIBLE);
        } else {
            otherLiabilitiesNoData.setVisibility(View.GONE);
        }


        // Both totals are always rewritten, so no totals from an earlier load remain.
        totalLiabilities.setText("Total Amount (₹) : " + CommonUtil.rupeeFormatFromLong(totalHomeLoanLiabilities));
        totalOtherLiabilities.setText("Total Amount (₹) : " + CommonUtil.rupeeFormatFromLong(totalOtherLoanLiabilities));
    }


}
