/*
 * Declares what a presenter for the assets screen offers: one load of all assets, and a save and a
 * delete for each kind of asset, each taking the model object to act on, plus an onDestroy hook.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Assets;

import com.cylalia.investyadnya.model.assetsModels.EPFAsset;
import com.cylalia.investyadnya.model.assetsModels.EquityAsset;
import com.cylalia.investyadnya.model.assetsModels.FixedIncomeAsset;
import com.cylalia.investyadnya.model.assetsModels.MutualFundAsset;
import com.cylalia.investyadnya.model.assetsModels.NPSAsset;
import com.cylalia.investyadnya.model.assetsModels.OtherAsset;
import com.cylalia.investyadnya.model.assetsModels.PPFAsset;

import java.util.List;

public interface AssetsPresenter {
    // View will do this
    void loadAllAssets();
    void saveFixDeposit(FixedIncomeAsset fixedIncomeAsset);
    /**
     * Takes a list of mutual fund assets, while deleteMutualFund takes a single asset.
     */
    void saveMutualFund(List<MutualFundAsset> mutualFundAsset);
    void saveEquity(EquityAsset equityAsset);
    void savePpf(PPFAsset ppfAsset);
    void saveNSP(NPSAsset npsAsset);
    void saveOtherAssets(OtherAsset otherAsset);
    void saveEpf(EPFAsset epfAsset);

    void deleteFixDeposit(FixedIncomeAsset fixedIncomeAsset);
    void deleteMutualFund(MutualFundAsset mutualFundAsset);
    void deleteEquity(EquityAsset equityAsset);
    void deletePpf(PPFAsset ppfAsset);
    void deleteNSP(NPSAsset npsAsset);
    void deleteOtherAssets(OtherAsset otherAsset);
    void deleteEpf(EPFAsset epfAsset);

    /**
     * Takes no asset and is separate from the load, save and delete calls above.
     */
    void onDestroy();
}
