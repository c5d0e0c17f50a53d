/*
 * Shows the user's assets in seven categories (fixed deposit, mutual fund, equity, PPF, EPF, NPS
 * and other) as cards, with a total per category, and lets the user add, edit and delete them
 * through dialogs. When the fragment resumes, or becomes visible while resumed, refresh asks the
 * presenter to load everything. onAssetLoaded stores the result in allAssets and, for each
 * category, either rebuilds its cards and total or clears them and shows a no-data label. Each
 * card's overflow icon opens an edit/delete popup: edits go through the category dialog, whose
 * callback hands the result to a presenter save method, and deletes pass a confirmation to a
 * presenter delete method. allAssets is shared state read by the mutual-fund, equity and other
 * dialogs, so those paths depend on a finished load.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Assets;

import android.app.Activity;
import android.content.Context;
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
import com.cylalia.investyadnya.common.SpinnerModel;
import com.cylalia.investyadnya.custom.OnDeleteListener;
import com.cylalia.investyadnya.fragments.BaseFragment;
import com.cylalia.investyadnya.fragments.FinacialProfile.Assets.Dialogs.EPFDialog;
import com.cylalia.investyadnya.fragments.FinacialProfile.Assets.Dialogs.EquityDialog;
import com.cylalia.investyadnya.fragments.FinacialProfile.Assets.Dialogs.FixDepositDialog;
import com.cylalia.investyadnya.fragments.FinacialProfile.Assets.Dialogs.MutualFundDialog;
import com.cylalia.investyadnya.fragments.FinacialProfile.Assets.Dialogs.NPSDialog;
import com.cylalia.investyadnya.fragments.FinacialProfile.Assets.Dialogs.OtherDialog;
import com.cylalia.investyadnya.fragments.FinacialProfile.Assets.Dialogs.PPFDialog;
import com.cylalia.investyadnya.investyadnya.HomeActivity;
import com.cylalia.investyadnya.model.assetsModels.AllAssets;
import com.cylalia.investyadnya.model.assetsModels.EPFAsset;
import com.cylalia.investyadnya.model.assetsModels.EquityAsset;
import com.cylalia.investyadnya.model.assetsModels.FixedIncomeAsset;
import com.cylalia.investyadnya.model.assetsModels.MutualFundAsset;
import com.cylalia.investyadnya.model.assetsModels.NPSAsset;
import com.cylalia.investyadnya.model.assetsModels.OtherAsset;
import com.cylalia.investyadnya.model.assetsModels.PPFAsset;
import com.cylalia.investyadnya.util.SharedPreferenceController;
import com.cylalia.investyadnya.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * View side of the assets screen: it implements AssetsView, and the presenter built in
 * onCreateView is handed this fragment as its view, so progress display and loaded data reach the
 * screen through these interface methods.
 */
public class AssetsFragment extends BaseFragment implements AssetsView {

    /**
     * True from onAttach(Context) until onDestroy. onAssetLoaded touches the bound views only
     * while it is set. It is not cleared in onDetach, so it stays true up to destruction.
     */
    boolean isAttached = false;

    /**
     * Only forwards to the superclass; the attached flag is kept by the Context overload instead.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Forwards only; isAttached stays true after detach and is reset in onDestroy.
     */
    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Clears the attached flag before the presenter tears down, so a load result delivered from
     * then on still updates allAssets but skips every view update.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        isAttached = false;
        assetsPresenter.onDestroy();
    }

    /**
     * Marks the fragment as attached; onAssetLoaded checks this flag before writing to any bound
     * view.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        isAttached = true;
    }

    /**
     * Created in onCreateView with the host activity, this fragment as its view and a new
     * interactor; every load, save and delete goes through it. refresh and onDestroy dereference
     * it, so neither may run before onCreateView.
     */
    AssetsPresenter assetsPresenter;


    /**
     * Latest loaded data, null until the first load completes. The refresh* methods iterate its
     * lists, and the mutual-fund, equity and other dialogs read from it.
     */
    AllAssets allAssets;

    /**
     * Outer scroll container; tapping the expandable last card scrolls it to the bottom after the
     * panel toggles.
     */
    @BindView(R.id.scrollViewAssets)
    ScrollView scrollViewAssets;


    /**
     * Every category below has the same set of bound views: an add icon, a container holding one
     * inflated card per item, a no-data label and a total label.
     */
    @BindView(R.id.ppfImageView)
    ImageView ppfImageView;

    @BindView(R.id.ppfLayout)
    LinearLayout ppfLayout;

    @BindView(R.id.ppfNoData)
    TextView ppfNoData;

    @BindView(R.id.totalPPF)
    TextView totalPPF;


    @BindView(R.id.fixDepositImageView)
    ImageView fixDepositImageView;

    @BindView(R.id.fixDepositLayout)
    LinearLayout fixDepositLayout;

    @BindView(R.id.fixDepositNoData)
    TextView fixDepositNoData;

    @BindView(R.id.totalFixDeposit)
    TextView totalFixDeposit;


    @BindView(R.id.epfImageView)
    ImageView epfImageView;

    @BindView(R.id.epfLayout)
    LinearLayout epfLayout;

    @BindView(R.id.epfNoData)
    TextView epfNoData;

    @BindView(R.id.totalEPF)
    TextView totalEPF;


    @BindView(R.id.npsImageView)
    ImageView npsImageView;

    @BindView(R.id.npsLayout)
    LinearLayout npsLayout;

    @BindView(R.id.npsNoData)
    TextView npsNoData;

    @BindView(R.id.totalNPS)
    TextView totalNPS;


    @BindView(R.id.otherImageView)
    ImageView otherImageView;

    @BindView(R.id.otherLayout)
    LinearLayout otherLayout;

    /**
     * Expandable panel for the other-assets section, opened and closed by tapping the card with id
     * lastExpandedCard.
     */
    @BindView(R.id.expansionLayoutOther)
    ExpansionLayout expansionLayoutOther;

    @BindView(R.id.totalOtherNoData)
    TextView totalOtherNoData;

    @BindView(R.id.totalOther)
    TextView totalOther;


    @BindView(R.id.mutualFundLayout)
    LinearLayout mutualFundLayout;

    @BindView(R.id.mutualFundImageView)
    ImageView mutualFundImageView;

    @BindView(R.id.totalMutualNoData)
    TextView totalMutualNoData;

    @BindView(R.id.totalMutualFund)
    TextView totalMutualFund;


    @BindView(R.id.equityLayout)
    LinearLayout equityLayout;

    @BindView(R.id.equityImageView)
    ImageView equityImageView;

    @BindView(R.id.equityNoData)
    TextView equityNoData;

    @BindView(R.id.totalEquity)
    TextView totalEquity;


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_asset, container, false);
        // Binding comes before the presenter exists, so every view field that onAssetLoaded writes
        // to is already set when a result can arrive.
        ButterKnife.bind(this, view);
        assetsPresenter = new AssetsPresenterImpl(getActivity(),this, new AssetsInteractorImpl());
        return view;

    }

    /**
     * Reloads on each resume, so the cards reflect the stored data whenever the screen returns to
     * the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();

        refresh();

    }

    /**
     * Called when this page becomes shown or hidden, for example inside a pager. It reloads only
     * when the page becomes visible and the fragment is already resumed. A fragment that is not
     * yet resumed will load in onResume anyway, and the check also keeps refresh from reaching the
     * presenter before onCreateView has created it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            refresh();

        }
    }

    /**
     * One handler for the seven add icons and the expandable card. The fixed deposit, EPF, NPS and
     * PPF icons always open a blank dialog. The other and mutual-fund icons do nothing until a
     * load has stored allAssets, because both dialogs are built from it. The equity icon falls
     * back to a blank dialog when nothing is loaded.
     */
    @OnClick(value= {R.id.epfImageView,R.id.equityImageView,R.id.ppfImageView,R.id.fixDepositImageView,
    R.id.npsImageView,R.id.lastExpandedCard,R.id.mutualFundImageView,R.id.otherImageView})
    public void onClick(View v)
    {
        switch(v.getId())
        {
            case  R.id.otherImageView:
                // The "other" dialog receives the loaded list, so it is only opened once a load
                // has produced allAssets.
                if(allAssets!=null)
                showOtherDialog(null);
                break;
            case R.id.epfImageView:
                showEPFDialog(null);
                break;
            case R.id.fixDepositImageView:
                showFixDepositDialog(null);
                break;
            case R.id.npsImageView:
                showNPSDialog(null);
                break;
            case R.id.mutualFundImageView:
                // The mutual-fund dialog always receives the whole loaded list, which can be null
                // or empty when no funds exist yet.
                if(allAssets!=null)
                showMutualFundDialog(allAssets.getMutualFundAsset());
                break;
            case R.id.ppfImageView:
                showPPFDialog(null);
                break;
            // Flips the other-assets panel to its opposite state, choosing the toggle argument
            // from whether it is currently expanded.
            case R.id.lastExpandedCard:
                if (expansionLayoutOther.isExpanded()) {
                    expansionLayoutOther.toggle(false);
                } else {
                    expansionLayoutOther.toggle(true);
                }

                // Scroll scroll view to the bottom
                scrollViewAssets.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollViewAssets.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                }, 500L);
                break;
            // Equity is handled as a single record from this icon. When at least one equity asset
            // is loaded, the first one (index 0) is opened for editing instead of adding a new
            // one. Otherwise the icon passes null for a blank dialog.
            case R.id.equityImageView:
                if (allAssets != null && allAssets.getEquityAsset() != null && !allAssets.getEquityAsset().isEmpty())
                    showEquityDialog(allAssets.getEquityAsset().get(0));
                else
                    showEquityDialog(null);

        }
    }


    /**
     * Opens the equity dialog prefilled with the given asset, or blank for null. Whatever the
     * dialog returns through its callback goes straight to saveEquity, with no check here.
     */
    void showEquityDialog(EquityAsset equityAsset) {
        final EquityDialog equityDialog = new EquityDialog(getActivity());
        // Not cancelable, so back presses and outside taps do not dismiss it; it closes only
        // through its own controls. All six show*Dialog methods do the same.
        equityDialog.setCancelable(false);
        equityDialog.setCallBack(equityAsset, new EquityDialog.EquityCallBack() {
            @Override
            public void onDataReceived(EquityAsset equityAsset) {
                assetsPresenter.saveEquity(equityAsset);
            }
        });
        equityDialog.show();
    }




    /**
     * Receives null from the add icon or the tapped card's asset from the edit menu; the dialog's
     * result goes to saveFixDeposit.
     */
    void showFixDepositDialog(FixedIncomeAsset fixedIncomeAsset) {
        final FixDepositDialog fixDepositDialog = new FixDepositDialog(getActivity());
        fixDepositDialog.setCancelable(false);
        fixDepositDialog.setCallBack(fixedIncomeAsset, new FixDepositDialog.FixDepositCallBack() {
            @Override
            public void onDataReceived(FixedIncomeAsset fixedIncomeAsset) {
                assetsPresenter.saveFixDeposit(fixedIncomeAsset);
            }
        });
        fixDepositDialog.show();
    }


    /**
     * Unlike the single-item dialogs, this one is given a whole list and returns a whole list, and
     * saveMutualFund receives that list. The edit menu on any mutual-fund card also opens it with
     * the full loaded list.
     */
    void showMutualFundDialog(List<MutualFundAsset> mutualFundAssets) {
        final MutualFundDialog mutualFundDialog = new MutualFundDialog(getActivity());
        mutualFundDialog.setCancelable(false);
        mutualFundDialog.setCallBack(mutualFundAssets, new MutualFundDialog.MutualFundCallBack() {
            @Override
            public void onDataReceived(List<MutualFundAsset> list) {
                assetsPresenter.saveMutualFund(list);
            }
        });
        mutualFundDialog.show();
    }


    /**
     * A null argument means a new PPF entry from the add icon; a non-null one comes from a card's
     * edit menu. The result goes to savePpf.
     */
    void showPPFDialog(PPFAsset ppfAsset) {
        final PPFDialog ppfDialog = new PPFDialog(getActivity());
        ppfDialog.setCancelable(false);
        ppfDialog.setCallBack(ppfAsset, new PPFDialog.PPFCallBack() {
            @Override
            public void onDataReceived(PPFAsset ppfAsset) {
                assetsPresenter.savePpf(ppfAsset);
            }
        });
        ppfDialog.show();
    }



    /**
     * Same pattern for EPF: null to add, the tapped asset to edit, and the result goes to saveEpf.
     */
    void showEPFDialog(EPFAsset epfAsset) {
        final EPFDialog epfDialog = new EPFDialog(getActivity());
        epfDialog.setCancelable(false);
        epfDialog.setCallBack(epfAsset, new EPFDialog.EPFCallBack() {
            @Override
            public void onDataReceived(EPFAsset epfAsset) {
                assetsPresenter.saveEpf(epfAsset);
            }
        });
        epfDialog.show();
    }

    /**
     * Same pattern for NPS; the callback result is passed to saveNSP.
     */
    void showNPSDialog(NPSAsset npsAsset) {
        final NPSDialog npsDialog = new NPSDialog(getActivity());
        npsDialog.setCancelable(false);
        npsDialog.setCallBack(npsAsset, new NPSDialog.NPSCallBack() {
            @Override
            public void onDataReceived(NPSAsset npsAsset) {
                assetsPresenter.saveNSP(npsAsset);
            }
        });
        npsDialog.show();
    }

    /**
     * Builds the dialog with the full list of other assets from allAssets as well as the entry to
     * edit, or null to add. It dereferences allAssets, so every caller needs a completed load. The
     * add icon checks for this, and the edit menu exists only on cards built from allAssets.
     */
    void showOtherDialog(OtherAsset otherAsset) {
        final OtherDialog otherDialog = new OtherDialog(getActivity(),allAssets.getOtherAsset());
        otherDialog.setCancelable(false);
        otherDialog.setCallBack(otherAsset, new OtherDialog.OtherCallBack() {
            @Override
            public void onDataReceived(OtherAsset otherAssets) {
                assetsPresenter.saveOtherAssets(otherAssets);
            }
        });
        otherDialog.show();
    }


    /**
     * The progress indicator is shown only when the host is a HomeActivity. Under any other host,
     * or when detached so getActivity() returns null, the instanceof check fails and nothing
     * happens.
     */
    @Override
    public void showProgress() {
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).showProgress();
        }
    }

    /**
     * Mirrors showProgress, with the same HomeActivity check.
     */
    @Override
    public void hideProgress() {
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).hideProgress();
        }
    }

    /**
     * Starts a full reload through the presenter. The fragment receives loaded data only through
     * onAssetLoaded.
     */
    @Override
    public void refresh() {
        assetsPresenter.loadAllAssets();
    }


    /**
     * Stores the result even when detached, so later dialogs see current data, then updates the
     * screen only while isAttached. Each category follows one rule: a non-null, non-empty list
     * hides the no-data label and rebuilds the cards and total; a null or empty list removes old
     * cards, sets the total text to 0 and shows the label. The argument itself must be non-null,
     * since its getters are called without a check.
     */
    @Override
    public void onAssetLoaded(AllAssets allAssets) {
        this.allAssets = allAssets;

        if (isAttached) {


            if (allAssets.getFixedDepositAsset() != null && allAssets.getFixedDepositAsset().size() > 0) {
                fixDepositNoData.setVisibility(View.GONE);
                refreshFixedAssets();
            } else {
                // Only this empty branch also forces its add icon visible; the other empty
                // branches leave their icon as it was.
                fixDepositLayout.removeAllViews();
                totalFixDeposit.setText("Total Amount (₹) : " + 0);
                fixDepositNoData.setVisibility(View.VISIBLE);
                fixDepositImageView.setVisibility(View.VISIBLE);

            }

            if (allAssets.getMutualFundAsset() != null && allAssets.getMutualFundAsset().size() > 0) {
                totalMutualNoData.setVisibility(View.GONE);
                refreshMutualFund();
            } else {
                mutualFundLayout.removeAllViews();
                totalMutualFund.setText("Total Amount (₹) : " + 0);
                totalMutualNoData.setVisibility(View.VISIBLE);
            }

            if (allAssets.getEquityAsset() != null && allAssets.getEquityAsset().size() > 0) {
                equityNoData.setVisibility(View.GONE);
                refreshEquityAssets();
            } else {
                equityLayout.removeAllViews();

                totalEquity.setText("Total Amount (₹) : " + 0);
                equityNoData.setVisibility(View.VISIBLE);
            }

            if (allAssets.getPPFAsset() != null && allAssets.getPPFAsset().size() > 0) {
                ppfNoData.setVisibility(View.GONE);
                refreshPPFAssets();
            } else {
                ppfLayout.removeAllViews();
                totalPPF.setText("Total Amount (₹) : " + 0);
                ppfNoData.setVisibility(View.VISIBLE);
            }

            if (allAssets.getEPFAsset() != null && allAssets.getEPFAsset().size() > 0) {
                epfNoData.setVisibility(View.GONE);
                refreshEPFAssets();
            } else {
                epfLayout.removeAllViews();
                totalEPF.setText("Total Amount (₹) : " + 0);
                epfNoData.setVisibility(View.VISIBLE);
            }

            if (allAssets.getNPSAsset() != null && allAssets.getNPSAsset().size() > 0) {
                npsNoData.setVisibility(View.GONE);
                refreshNPSAssets();
            } else {
                npsLayout.removeAllViews();
                totalNPS.setText("Total Amount (₹) : " + 0);
                npsNoData.setVisibility(View.VISIBLE);
            }

            if (allAssets.getOtherAsset() != null && allAssets.getOtherAsset().size() > 0) {
                // The spinner items derived from the loaded other assets decide whether the add
                // icon is shown. An empty non-null list makes it INVISIBLE, which keeps its space
                // in the layout; a null or non-empty list shows it.
                ArrayList<SpinnerModel> otherAssetItems=CommonUtil.getOtherAssetsItems(allAssets.getOtherAsset());
                //hide other assets
                if(otherAssetItems!=null && otherAssetItems.size()==0)
                {
                    otherImageView.setVisibility(View.INVISIBLE);
                }
                else {
                    otherImageView.setVisibility(View.VISIBLE);
                }

                totalOtherNoData.setVisibility(View.GONE);
                refreshOtherAssets();
            } else {
                // In the empty case the add icon's visibility is left as an earlier load set it.
                otherLayout.removeAllViews();
                totalOther.setText("Total Amount (₹) : " + 0);
                totalOtherNoData.setVisibility(View.VISIBLE);
            }

        }

    }

    /**
     * Rebuilds the fixed-deposit cards from allAssets. It clears the container first so repeated
     * loads do not duplicate cards, inflates and fills one card per asset, and sums current values
     * into the total label. Unlike the other sections, each card is labelled with the asset's own
     * investment label rather than a running number, and it is added without explicit layout
     * params.
     */
    private void refreshFixedAssets() {
        fixDepositLayout.removeAllViews();
        long totalValue = 0;
        for (FixedIncomeAsset fixedIncomeAsset : allAssets.getFixedDepositAsset()) {
            // Inflated with a null parent, so the root layout attributes from the card XML are not
            // applied; the container's defaults are used when the card is added.
            CardView cardView = (CardView) getLayoutInflater().inflate(R.layout.layout_asset_fix_deposit_single_item, null);

            TextView amountInvestedTextView = (TextView) cardView.findViewById(R.id.amountInvestedTextView);
            TextView avgInvestRateTextView = (TextView) cardView.findViewById(R.id.avgInvestRateTextView);
            TextView maturityYearTextView = (TextView) cardView.findViewById(R.id.maturityYearTextView);
            TextView investmentDateTextView = (TextView) cardView.findViewById(R.id.investmentDateTextView);
            TextView txnTypeTextView = (TextView) cardView.findViewById(R.id.txnTypeTextView);
            TextView compoundingFreqTextView = (TextView) cardView.findViewById(R.id.compoundingFreqTextView);
            TextView currentValueTextView = (TextView) cardView.findViewById(R.id.currentValueTextView);
            ImageView moreImage = (ImageView) cardView.findViewById(R.id.moreImage);

            TextView itemNumberTextView = (TextView) cardView.findViewById(R.id.itemNumber);
            itemNumberTextView.setText(fixedIncomeAsset.getInvestmentLabel());

            // Math.round rounds half up to a whole number before formatting, so 25000.5 becomes
            // 25001 and 25000.4 becomes 25000.
            amountInvestedTextView.setText("" + CommonUtil.rupeeFormatFromLong(Math.round(fixedIncomeAsset.getAmount())));
            avgInvestRateTextView.setText("" + fixedIncomeAsset.getAvgInterestRate());
            maturityYearTextView.setText("" + CommonUtil.getFormattedDate(fixedIncomeAsset.getMaturityYear()));
            // A missing current value counts as 0 in the total and is shown as 0 on the card. A
            // deposit without a valuation therefore breaks neither the sum nor the display.
            totalValue += ((fixedIncomeAsset.getCurrentValue() != null ? fixedIncomeAsset.getCurrentValue() : 0));
            investmentDateTextView.setText("" + CommonUtil.getFormattedDate(fixedIncomeAsset.getInvestmentDate()));
            txnTypeTextView.setText(fixedIncomeAsset.getTransactionType());
            // getCompoundingFrequency() is used without a null check, so every fixed deposit must
            // carry a frequency.
            compoundingFreqTextView.setText(fixedIncomeAsset.getCompoundingFrequency().getFrequencyName());
            currentValueTextView.setText(CommonUtil.rupeeFormatFromLong(Math.round(fixedIncomeAsset.getCurrentValue() != null ? fixedIncomeAsset.getCurrentValue() : 0.0)));

            fixDepositLayout.addView(cardView);
            // The asset is stored on the icon's tag and read back on click, so each popup acts on
            // its own card's asset.
            moreImage.setTag(fixedIncomeAsset);


            // The popup inflates R.menu.options. Edit reopens the dialog prefilled with this
            // deposit. Delete asks for confirmation and sends the asset to the presenter only when
            // the user confirms. Any menu click returns true to mark it handled.
            moreImage.setOnClickListener((View moreImageView) -> {
                FixedIncomeAsset fAsset = (FixedIncomeAsset) moreImageView.getTag();
                PopupMenu popupMenu = new PopupMenu(getActivity(), moreImageView);
                popupMenu.getMenuInflater().inflate(R.menu.options, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener((MenuItem item) -> {
                    if (item.getItemId() == R.id.edit) {
                        showFixDepositDialog(fAsset);
                    } else if (item.getItemId() == R.id.delete) {

                        // Cancel is a no-op; nothing is deleted unless onDelete runs.
                        Util.showDeleteDialog(getActivity(), getResources().getString(R.string.delete_message), new OnDeleteListener() {
                            @Override
                            public void onDelete() {
                                assetsPresenter.deleteFixDeposit(fAsset);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });

                    }

                    return true;
                });
                popupMenu.show();
            });

        }
        // Written after the loop from the running sum; for example, one deposit worth 1200 and one
        // with no current value give a total of 1200.
        totalFixDeposit.setText("Total Amount (₹) : " + CommonUtil.rupeeFormatFromLong(totalValue));
    }


    /**
     * Rebuilds the PPF cards, numbered Item 1, Item 2 and so on, and sums closing balances. Each
     * card gets full-width, wrap-height params with margins before it is added.
     */
    private void refreshPPFAssets() {
        ppfLayout.removeAllViews();
        int i = 1;
        long totalValue = 0;
        for (PPFAsset ppfAsset : allAssets.getPPFAsset()) {
            CardView cardView = (CardView) getLayoutInflater().inflate(R.layout.layout_asset_ppf_single_item, null);

            TextView closingBalanceTextView = (TextView) cardView.findViewById(R.id.closingBalanceTextView);
            TextView contributorNameTextView = (TextView) cardView.findViewById(R.id.contributorNameTextView);
            TextView annualContributionTextView = (TextView) cardView.findViewById(R.id.annualContributionTextView);
            ImageView moreImage = (ImageView) cardView.findViewById(R.id.moreImage);

            TextView itemNumberTextView = (TextView) cardView.findViewById(R.id.itemNumber);
            // The post-increment uses the value first, so the first card reads Item 1 and the next
            // reads Item 2.
            itemNumberTextView.setText("Item " + i++);

            closingBalanceTextView.setText("" + CommonUtil.rupeeFormatFromLong(ppfAsset.getClosingBalance()));
            // The contributor is the linked family member's name when one exists, otherwise the
            // signed-in user's first name from stored preferences. Any exception while reading
            // either leaves the name blank instead of stopping the rebuild.
            try {
                if (ppfAsset.getUserFamilyProfile() != null)
                    contributorNameTextView.setText("" + ppfAsset.getUserFamilyProfile().getName());
                else
                    contributorNameTextView.setText(SharedPreferenceController.getInstance().getUser(getActivity()).getFirstName());

            } catch (Exception ex) {
                contributorNameTextView.setText("");
            }

            annualContributionTextView.setText("" + CommonUtil.rupeeFormatFromLong(ppfAsset.getAnnualContribution()));
            totalValue += ppfAsset.getClosingBalance();
            moreImage.setTag(ppfAsset);


            // Same popup as fixed deposits: edit reopens the PPF dialog with the tapped asset, and
            // delete confirms first and then passes that same asset to deletePpf.
            moreImage.setOnClickListener((View moreImageView) -> {
                PPFAsset pAsset = (PPFAsset) moreImageView.getTag();
                PopupMenu popupMenu = new PopupMenu(getActivity(), moreImageView);
                popupMenu.getMenuInflater().inflate(R.menu.options, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener((MenuItem item) -> {
                    if (item.getItemId() == R.id.edit) {
                        showPPFDialog(pAsset);
                    } else if (item.getItemId() == R.id.delete) {

                        Util.showDeleteDialog(getActivity(), getResources().getString(R.string.delete_message), new OnDeleteListener() {
                            @Override
                            public void onDelete() {
                                assetsPresenter.deletePpf(pAsset);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });

                    }

                    return true;
                });
                popupMenu.show();
            });

            FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            // setMargins takes pixels, so the gap is 10 px on every side regardless of screen
            // density; the other sections use the same value.
            cardParams.setMargins(10, 10, 10, 10);
            cardView.setLayoutParams(cardParams);
            ppfLayout.addView(cardView);
        }
        // The PPF total is written only when the sum is non-zero. When every balance is 0, the
        // label keeps whatever text it had before this rebuild, such as a total from an earlier
        // load.
        if (totalValue != 0)
            totalPPF.setText("Total Amount (₹) : " + CommonUtil.rupeeFormatFromLong(totalValue));
    }


    /**
     * Rebuilds the mutual-fund cards, labelled Mutual Fund 1, Mutual Fund 2 and so on, and totals
     * their current amounts. As the code sets them, the name field shows the signed-in user's
     * first name and the SIP field shows the fund type.
     */
    private void refreshMutualFund() {
        mutualFundLayout.removeAllViews();
        int i = 1;
        long totalValue = 0;
        for (MutualFundAsset mutualFundAsset : allAssets.getMutualFundAsset()) {
            CardView cardView = (CardView) getLayoutInflater().inflate(R.layout.layout_asset_mutual_fund_single_item, null);

            TextView fundNameTextView = (TextView) cardView.findViewById(R.id.fundNameTextView);
            TextView sipAmountTextView = (TextView) cardView.findViewById(R.id.sipAmountTextView);
            TextView currentAmountTextView = (TextView) cardView.findViewById(R.id.currentAmountTextView);
            ImageView moreImage = (ImageView) cardView.findViewById(R.id.moreImage);

            TextView itemNumberTextView = (TextView) cardView.findViewById(R.id.itemNumber);
            itemNumberTextView.setText("Mutual Fund " + i++);

            fundNameTextView.setText(SharedPreferenceController.getInstance().getUser(getContext()).getFirstName());
            sipAmountTextView.setText(mutualFundAsset.getMutualFundType());
            currentAmountTextView.setText("" + CommonUtil.rupeeFormatFromLong(mutualFundAsset.getCurrentAmount()));
            totalValue += mutualFundAsset.getCurrentAmount();
            moreImage.setTag(mutualFundAsset);


            // The tapped fund is read from the icon's tag, but only the delete path uses it.
            moreImage.setOnClickListener((View moreImageView) -> {
                MutualFundAsset mAsset = (MutualFundAsset) moreImageView.getTag();
                PopupMenu popupMenu = new PopupMenu(getActivity(), moreImageView);
                popupMenu.getMenuInflater().inflate(R.menu.options, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener((MenuItem item) -> {
                    if (item.getItemId() == R.id.edit) {
                        // Edit ignores which card was tapped and opens the list dialog with every
                        // loaded fund, since mutual funds are edited as one list.
                        showMutualFundDialog(allAssets.getMutualFundAsset());
                    } else if (item.getItemId() == R.id.delete) {

                        Util.showDeleteDialog(getActivity(), getResources().getString(R.string.delete_message), new OnDeleteListener() {
                            @Override
                            public void onDelete() {
                                // Delete sends a new MutualFundAsset that carries only the tapped
                                // fund's id, not the full record.
                                MutualFundAsset mutualFundAsset = new MutualFundAsset();
                                mutualFundAsset.setId(mAsset.getId());
                                assetsPresenter.deleteMutualFund(mutualFundAsset);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });

                    }

                    return true;
                });
                popupMenu.show();
            });
            FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            cardParams.setMargins(10, 10, 10, 10);
            cardView.setLayoutParams(cardParams);
            mutualFundLayout.addView(cardView);
        }
        totalMutualFund.setText("Total Amount (₹) : " + CommonUtil.rupeeFormatFromLong(totalValue));
    }


    /**
     * Rebuilds the equity cards, labelled Stock 1, Stock 2 and so on. The company field is filled
     * with the user's first name, and current amounts are summed into the total.
     */
    private void refreshEquityAssets() {
        equityLayout.removeAllViews();
        int i = 1;
        long totalValue = 0;
        for (EquityAsset equityAsset : allAssets.getEquityAsset()) {
            CardView cardView = (CardView) getLayoutInflater().inflate(R.layout.layout_asset_equity_single_item, null);

            TextView companyNameTextView = (TextView) cardView.findViewById(R.id.companyNameTextView);
            TextView currentValueTextView = (TextView) cardView.findViewById(R.id.currentValueTextView);

            ImageView moreImage = (ImageView) cardView.findViewById(R.id.moreImage);

            TextView itemNumberTextView = (TextView) cardView.findViewById(R.id.itemNumber);
            itemNumberTextView.setText("Stock " + i++);

            companyNameTextView.setText(SharedPreferenceController.getInstance().getUser(getContext()).getFirstName());
            currentValueTextView.setText("" + CommonUtil.rupeeFormatFromLong(equityAsset.getCurrentAmount()));
            // A null current amount is counted as 0 in the total; for example, amounts of 500,
            // null and 300 total 800.
            totalValue += (equityAsset.getCurrentAmount() != null ? equityAsset.getCurrentAmount() : 0);
            moreImage.setTag(equityAsset);


            moreImage.setOnClickListener((View moreImageView) -> {
                EquityAsset eAsset = (EquityAsset) moreImageView.getTag();
                PopupMenu popupMenu = new PopupMenu(getActivity(), moreImageView);
                popupMenu.getMenuInflater().inflate(R.menu.options, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener((MenuItem item) -> {
                    if (item.getItemId() == R.id.edit) {
                        showEquityDialog(eAsset);
                    } else if (item.getItemId() == R.id.delete) {

                        Util.showDeleteDialog(getActivity(), getResources().getString(R.string.delete_message), new OnDeleteListener() {
                            @Override
                            public void onDelete() {
                                // As with mutual funds, delete sends a fresh object holding only
                                // the id, while edit opens the dialog with the full tapped asset.
                                EquityAsset equityAsset = new EquityAsset();
                                equityAsset.setId(eAsset.getId());
                                assetsPresenter.deleteEquity(equityAsset);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });

                    }

                    return true;
                });
                popupMenu.show();
            });

            FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            cardParams.setMargins(10, 10, 10, 10);
            cardView.setLayoutParams(cardParams);
            equityLayout.addView(cardView);
        }
        totalEquity.setText("Total Amount (₹) : " + CommonUtil.rupeeFormatFromLong(totalValue));
    }


    /**
     * Rebuilds the EPF cards, numbered Item n, showing employer and employee contributions and the
     * current balance, and sums current balances into the total.
     */
    private void refreshEPFAssets() {
        epfLayout.removeAllViews();
        int i = 1;
        long totalValue = 0;
        for (EPFAsset epfAsset : allAssets.getEPFAsset()) {
            CardView cardView = (CardView) getLayoutInflater().inflate(R.layout.layout_asset_epf_single_item, null);

            TextView memberNameTextView = (TextView) cardView.findViewById(R.id.memberNameTextView);
            TextView employerContributionTextView = (TextView) cardView.findViewById(R.id.employerContributionTextView);
            TextView employeeContributionTextView = (TextView) cardView.findViewById(R.id.employeeContributionTextView);
            TextView currentAmountTextView = (TextView) cardView.findViewById(R.id.currentAmountTextView);
            ImageView moreImage = (ImageView) cardView.findViewById(R.id.moreImage);

            TextView itemNumberTextView = (TextView) cardView.findViewById(R.id.itemNumber);
            itemNumberTextView.setText("Item " + i++);

            // The member name falls back to the user's first name when no family profile is
            // linked. Unlike the PPF section, no exception guard surrounds this lookup.
            if (epfAsset.getUserFamilyProfile() != null)
                memberNameTextView.setText("" + epfAsset.getUserFamilyProfile().getName());
            else
                memberNameTextView.setText("" + SharedPreferenceController.getInstance().getUser(getActivity()).getFirstName());

            employerContributionTextView.setText("" + CommonUtil.rupeeFormatFromLong(epfAsset.getEmployerContribution()));
            employeeContributionTextView.setText("" + CommonUtil.rupeeFormatFromLong(epfAsset.getEmployeeContribution()));
            currentAmountTextView.setText("" + CommonUtil.rupeeFormatFromLong(epfAsset.getCurrentBalance()));
            // Only the current balance feeds the total; the two contribution figures are shown on
            // the card but not summed.
            totalValue += epfAsset.getCurrentBalance();
            moreImage.setTag(epfAsset);


            moreImage.setOnClickListener((View moreImageView) -> {
                EPFAsset ep = (EPFAsset) moreImageView.getTag();
                PopupMenu popupMenu = new PopupMenu(getActivity(), moreImageView);
                popupMenu.getMenuInflater().inflate(R.menu.options, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener((MenuItem item) -> {
                    if (item.getItemId() == R.id.edit) {
                        showEPFDialog(ep);
                    } else if (item.getItemId() == R.id.delete) {

                        Util.showDeleteDialog(getActivity(), getResources().getString(R.string.delete_message), new OnDeleteListener() {
                            @Override
                            public void onDelete() {
                                assetsPresenter.deleteEpf(ep);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }

                    return true;
                });
                popupMenu.show();
            });

            FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            cardParams.setMargins(10, 10, 10, 10);
            cardView.setLayoutParams(cardParams);
            epfLayout.addView(cardView);
        }
        totalEPF.setText("Total Amount (₹) : " + CommonUtil.rupeeFormatFromLong(totalValue));
    }


    /**
     * Rebuilds the NPS cards, numbered Item n, with plan, contributor, annual contribution and
     * closing balance, and sums closing balances into the total.
     */
    private void refreshNPSAssets() {
        npsLayout.removeAllViews();
        int i = 1;
        long totalValue = 0;
        for (NPSAsset npsAsset : allAssets.getNPSAsset()) {
            CardView cardView = (CardView) getLayoutInflater().inflate(R.layout.layout_asset_nps_single_item, null);

            TextView contributorNameTextView = (TextView) cardView.findViewById(R.id.contributorNameTextView);
            TextView annualContributionTextView = (TextView) cardView.findViewById(R.id.annualContributionTextView);
            TextView closingBalanceTextView = (TextView) cardView.findViewById(R.id.closingBalanceTextView);
            TextView planTextView = (TextView) cardView.findViewById(R.id.planTextView);
            ImageView moreImage = (ImageView) cardView.findViewById(R.id.moreImage);

            TextView itemNumberTextView = (TextView) cardView.findViewById(R.id.itemNumber);
            itemNumberTextView.setText("Item " + i++);

            // The empty-string concatenation turns the plan into text, so a null plan shows as the
            // word null.
            planTextView.setText("" + npsAsset.getPlan());
            if (npsAsset.getUserFamilyProfile() != null)
                contributorNameTextView.setText("" + npsAsset.getUserFamilyProfile().getName());
            else
                contributorNameTextView.setText("" + SharedPreferenceController.getInstance().getUser(getActivity()).getFirstName());

            annualContributionTextView.setText("" + CommonUtil.rupeeFormatFromLong(npsAsset.getAnnualContribution()));
            closingBalanceTextView.setText("" + CommonUtil.rupeeFormatFromLong((npsAsset.getClosingBalance())));
            totalValue += npsAsset.getClosingBalance();
            moreImage.setTag(npsAsset);


            // Edit reopens the NPS dialog with the tapped asset; delete confirms first and then
            // hands that asset to deleteNSP.
            moreImage.setOnClickListener((View moreImageView) -> {
                NPSAsset np = (NPSAsset) moreImageView.getTag();
                PopupMenu popupMenu = new PopupMenu(getActivity(), moreImageView);
                popupMenu.getMenuInflater().inflate(R.menu.options, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener((MenuItem item) -> {
                    if (item.getItemId() == R.id.edit) {
                        showNPSDialog(np);
                    } else if (item.getItemId() == R.id.delete) {

                        Util.showDeleteDialog(getActivity(), getResources().getString(R.string.delete_message), new OnDeleteListener() {
                            @Override
                            public void onDelete() {
                                assetsPresenter.deleteNSP(np);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }

                    return true;
                });
                popupMenu.show();
            });

            FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            cardParams.setMargins(10, 10, 10, 10);
            cardView.setLayoutParams(cardParams);
            npsLayout.addView(cardView);
        }
        totalNPS.setText("Total Amount (₹) : " + CommonUtil.rupeeFormatFromLong(totalValue));
    }


    /**
     * Rebuilds the other-asset cards, numbered Item n, with asset type and current amount, and
     * sums current amounts into the total.
     */
    private void refreshOtherAssets() {
        otherLayout.removeAllViews();
        int i = 1;
        long totalValue = 0;
        for (OtherAsset otherAsset : allAssets.getOtherAsset()) {
            CardView cardView = (CardView) getLayoutInflater().inflate(R.layout.layout_asset_other_single_item, null);

            TextView assetTypeTextView = (TextView) cardView.findViewById(R.id.assetTypeTextView);
            TextView currentAmountTextView = (TextView) cardView.findViewById(R.id.currentAmountTextView);
            ImageView moreImage = (ImageView) cardView.findViewById(R.id.moreImage);

            TextView itemNumberTextView = (TextView) cardView.findViewById(R.id.itemNumber);
            itemNumberTextView.setText("Item " + i++);

            assetTypeTextView.setText("" + otherAsset.getAssetType());
            currentAmountTextView.setText("" + CommonUtil.rupeeFormatFromLong(otherAsset.getCurrentAmount()));
            totalValue += otherAsset.getCurrentAmount();
            moreImage.setTag(otherAsset);


            // Edit goes through showOtherDialog, which also needs allAssets; since these cards are
            // built from allAssets, it is already set by then.
            moreImage.setOnClickListener((View moreImageView) -> {
                OtherAsset oAsset = (OtherAsset) moreImageView.getTag();
                PopupMenu popupMenu = new PopupMenu(getActivity(), moreImageView);
                popupMenu.getMenuInflater().inflate(R.menu.options, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener((MenuItem item) -> {
                    if (item.getItemId() == R.id.edit) {
                        // The tapped asset is passed as the entry to edit, alongside the full list
                        // that showOtherDialog takes from allAssets.
                        showOtherDialog(oAsset);
                    } else if (item.getItemId() == R.id.delete) {

                        Util.showDeleteDialog(getActivity(), getResources().getString(R.string.delete_message), new OnDeleteListener() {
                            @Override
                            public void onDelete() {
                                assetsPresenter.deleteOtherAssets(oAsset);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }

                    return true;
                });
                popupMenu.show();
            });

            FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            cardParams.setMargins(10, 10, 10, 10);
            cardView.setLayoutParams(cardParams);
            otherLayout.addView(cardView);
        }
        // Unlike the PPF total, this label is always overwritten, so a sum of 0 is shown as 0.
        totalOther.setText("Total Amount (₹) : " + CommonUtil.rupeeFormatFromLong(totalValue));
    }


}
