/*
 * Asks InsurancePresenter for all insurance on every resume, and when the fragment becomes visible
 * while resumed, then redraws three sections from the InsuranceData passed to onInsuranceLoaded.
 * Add images and card menus open a dialog whose result goes to the presenter's saveInsurance.
 * Delete asks for confirmation and then calls deleteInsurance. The presenter is created in
 * onCreateView with an InsuranceInteractorImpl and released in onDestroy.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Insurance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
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
import com.cylalia.investyadnya.fragments.FinacialProfile.Insurance.Dialog.InsuranceDialog;
import com.cylalia.investyadnya.fragments.FinacialProfile.Insurance.Dialog.MotorDialog;
import com.cylalia.investyadnya.investyadnya.HomeActivity;
import com.cylalia.investyadnya.model.insuranceModels.Insurance;
import com.cylalia.investyadnya.model.insuranceModels.InsuranceData;
import com.cylalia.investyadnya.util.SharedPreferenceController;
import com.cylalia.investyadnya.util.Util;

import java.util.List;

/**
 * Lists the user's life, health and motor insurance, each with its card list, premium total and
 * "no data" label. Motor insurance is added and edited through MotorDialog, life and health
 * insurance through InsuranceDialog; any card can be deleted from its popup menu.
 */
public class InsuranceFragment extends BaseFragment implements InsuranceView {

    @BindView(R.id.lifeInsuranceLayout)
    LinearLayout lifeInsuranceLayout;
    @BindView(R.id.healthInsuranceLayout)
    LinearLayout healthInsuranceLayout;
    @BindView(R.id.motorInsuranceLayout)
    LinearLayout motorInsuranceLayout;
    @BindView(R.id.totalHealthInsurance)
    TextView totalHealthInsurance;
    @BindView(R.id.totalMotorInsurance)
    TextView totalMotorInsurance;
    @BindView(R.id.totalLifeInsurance)
    TextView totalLifeInsurance;
    @BindView(R.id.lifeInsuranceNoData)
    TextView lifeInsuranceNoData;
    @BindView(R.id.healthInsuranceNoData)
    TextView healthInsuranceNoData;
    @BindView(R.id.motorInsuranceNoData)
    TextView motorInsuranceNoData;
    @BindView(R.id.scrollViewInsurance)
    ScrollView scrollViewInsurance;
    /**
     * Collapsible panel for the motor section, toggled by its header.
     */
    @BindView(R.id.expansionLayoutMotorInsurance)
    ExpansionLayout expansionLayoutMotorInsurance;

    /**
     * Created in onCreateView. onResume, the dialogs and onDestroy all use it, so they depend on
     * the view having been created first.
     */
    InsurancePresenter insurancePresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_insurance, container, false);
        ButterKnife.bind(this, view);
        // Builds a new presenter each time the view is inflated, with this fragment as its view.
        insurancePresenter = new InsurancePresenterImpl(getActivity(), this, new InsuranceInteractorImpl());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back to the screen shows fresh data.
        refresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before onResume the presenter may not exist yet, and onResume loads anyway.
        if (isVisibleToUser && isResumed()) {
            refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Called after super, on the presenter created in onCreateView.
        insurancePresenter.onDestroy();
    }

    @OnClick({R.id.lifeInsuranceImageView, R.id.healthInsuranceImageView, R.id.motorInsuranceImageView,
            R.id.expansionHeaderMotorInsurance})
    public void onClick(View view) {
        // The add images and the motor header share this handler, which tells them apart by view
        // id.
        switch (view.getId()) {
            case R.id.lifeInsuranceImageView:
                showInsuranceDialog(null, InsuranceDialog.LIFE);
                break;
            case R.id.healthInsuranceImageView:
                showInsuranceDialog(null, InsuranceDialog.HEALTH);
                break;
            case R.id.motorInsuranceImageView:
                showMotorDialog(null);
                break;
            case R.id.expansionHeaderMotorInsurance:
                expansionLayoutMotorInsurance.toggle(!expansionLayoutMotorInsurance.isExpanded());
                // Waits for the expand animation so the scroll reaches the new bottom.
                scrollViewInsurance.postDelayed(() -> scrollViewInsurance.fullScroll(ScrollView.FOCUS_DOWN), 500);
                break;
        }
    }

    /**
     * Motor entries use MotorDialog, which gets its entry and callback through setCallBack rather
     * than its constructor.
     */
    void showMotorDialog(Insurance insurance) {
        MotorDialog motorDialog = new MotorDialog(getActivity());
        // Stops back presses and outside taps from closing the dialog.
        motorDialog.setCancelable(false);
        motorDialog.setCallBack(insurance, new MotorDialog.MotorInsuranceCallBack() {
            @Override
            public void onDataReceived(Insurance insurance) {
                insurancePresenter.saveInsurance(insurance);
            }
        });
        motorDialog.show();
    }

    void showInsuranceDialog(Insurance insurance, String type) {
        // The method reference passes the filled Insurance straight to the presenter's
        // saveInsurance.
        InsuranceDialog insuranceDialog = new InsuranceDialog(getActivity(), type, insurance, insurancePresenter::saveInsurance);
        // As with the motor dialog, back presses and outside taps do not close it.
        insuranceDialog.setCancelable(false);
        insuranceDialog.show();
    }

    @Override
    public void onInsuranceLoaded(InsuranceData insuranceData) {
        // A null InsuranceData clears all three sections, showing their no-data labels with a
        // total of 0.
        showInsurance(insuranceData == null ? null : insuranceData.getLifeInsuranceList(),
                lifeInsuranceLayout, totalLifeInsurance, lifeInsuranceNoData, InsuranceDialog.LIFE);
        showInsurance(insuranceData == null ? null : insuranceData.getHealthInsuranceList(),
                healthInsuranceLayout, totalHealthInsurance, healthInsuranceNoData, InsuranceDialog.HEALTH);
        // The null type marks the motor section, for both bindCard and the edit menu.
        showInsurance(insuranceData == null ? null : insuranceData.getMotorInsuranceList(),
                motorInsuranceLayout, totalMotorInsurance, motorInsuranceNoData, null);
    }

    /**
     * Rebuilds one section's cards, numbered "Item 1", "Item 2" and so on. The total is the sum of
     * the premiums, with a missing premium counted as 0.
     */
    private void showInsurance(List<Insurance> insurances, LinearLayout layout, TextView total, TextView noData, String type) {
        // Old cards are removed first, so each load replaces the section instead of appending to
        // it.
        layout.removeAllViews();
        long totalPremium = 0;
        if (insurances != null) {
            int i = 1;
            for (Insurance insurance : insurances) {
                // Inflated without a parent, so the layout params are set by hand below.
                CardView cardView = (CardView) getLayoutInflater().inflate(R.layout.layout_insurance_single_item, null);
                ((TextView) cardView.findViewById(R.id.itemNumber)).setText("Item " + i++);
                bindCard(cardView, insurance, type);
                if (insurance.getPremiumAmount() != null) {
                    // Summed as a long. For example, premiums 12000, null and 8000 give a total of
                    // 20000.
                    totalPremium += insurance.getPremiumAmount();
                }
                // The margins are raw pixels, not dp, so the spacing changes with screen density.
                FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                cardParams.setMargins(10, 10, 10, 10);
                cardView.setLayoutParams(cardParams);
                layout.addView(cardView);
            }
        }
        // Checked after the loop, so an empty but non-null list also shows the label.
        noData.setVisibility(layout.getChildCount() == 0 ? View.VISIBLE : View.GONE);
        // The total line is rewritten on every load, even when the section is empty.
        total.setText("Total Premium (₹) : " + CommonUtil.rupeeFormatFromLong(totalPremium));
    }

    /**
     * Motor cards (a null type) show the vehicle number; life and health cards show the insured
     * person (the whole family, the linked family member, else the signed-in user) and the cover.
     */
    private void bindCard(CardView cardView, Insurance insurance, String type) {
        TextView nameLabelTextView = cardView.findViewById(R.id.nameLabelTextView);
        TextView nameTextView = cardView.findViewById(R.id.nameTextView);
        TextView premiumTextView = cardView.findViewById(R.id.premiumTextView);
        TextView coverLabelTextView = cardView.findViewById(R.id.coverLabelTextView);
        TextView coverTextView = cardView.findViewById(R.id.coverTextView);
        ImageView moreImage = cardView.findViewById(R.id.moreImage);

        // Cover prefers the health cover amount and falls back to the sum assured; when both are
        // null the card shows "-".
        Long cover = insurance.getHealthCoverAmount() != null ? insurance.getHealthCoverAmount() : insurance.getSumAssured();
        if (type == null) {
            nameLabelTextView.setText("Vehicle number");
            nameTextView.setText(insurance.getMotorNo() == null ? "" : insurance.getMotorNo());
            // Motor cards hide the cover row and keep the premium.
            coverLabelTextView.setVisibility(View.GONE);
            coverTextView.setVisibility(View.GONE);
        } else {
            nameTextView.setText(Boolean.TRUE.equals(insurance.getFamilyHealthInsurance()) ? getString(R.string.whole_family)
                    : insurance.getUserFamilyProfile() != null ? insurance.getUserFamilyProfile().getName()
                    : SharedPreferenceController.getInstance().getUser(getActivity()).getFirstName());
            coverTextView.setText(cover == null ? "-" : CommonUtil.rupeeFormatFromLong(cover));
        }
        premiumTextView.setText(insurance.getPremiumAmount() == null ? "-" : CommonUtil.rupeeFormatFromLong(insurance.getPremiumAmount()));

        // The entry travels in the view's tag and is read back on click. The lambdas capture type,
        // which picks the dialog used for editing.
        moreImage.setTag(insurance);
        moreImage.setOnClickListener((View moreImageView) -> {
            Insurance selected = (Insurance) moreImageView.getTag();
            PopupMenu popupMenu = new PopupMenu(getActivity(), moreImageView);
            popupMenu.getMenuInflater().inflate(R.menu.options, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener((MenuItem item) -> {
                // Edit opens the same kind of dialog that added the entry and passes the entry in,
                // so it is edited in place.
                if (item.getItemId() == R.id.edit) {
                    if (type == null) {
                        showMotorDialog(selected);
                    } else {
                        showInsuranceDialog(selected, type);
                    }
                } else if (item.getItemId() == R.id.delete) {
                    // Delete runs only after the user confirms; cancelling the confirmation does
                    // nothing.
                    Util.showDeleteDialog(getActivity(), getResources().getString(R.string.delete_message), new OnDeleteListener() {
                        @Override
                        public void onDelete() {
                            insurancePresenter.deleteInsurance(selected);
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
        });
    }

    @Override
    public void refresh() {
        // Shared by onResume and setUserVisibleHint, and by callers of the view's refresh.
        insurancePresenter.getAllInsurance();
    }

    @Override
    public void showProgress() {
        // Progress is shown only when the host is HomeActivity; under any other activity this does
        // nothing.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).showProgress();
        }
    }

    @Override
    public void hideProgress() {
        // Mirrors showProgress, so the hosting activity decides how progress looks.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).hideProgress();
        }
    }
}
