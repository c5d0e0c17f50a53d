/*
 * Declares the asset operations for the financial-profile assets screen: one fetch that returns
 * every asset category together, plus a save and a delete for each of seven categories. Each
 * operation reports through a callback instead of a return value. The fetch reports through
 * AssetInterface, saves through APIStringResponse and deletes through APIResponse.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Assets;

import com.cylalia.investyadnya.common.APIResponse;
import com.cylalia.investyadnya.common.APIStringResponse;
import com.cylalia.investyadnya.model.assetsModels.AllAssets;
import com.cylalia.investyadnya.model.assetsModels.EPFAsset;
import com.cylalia.investyadnya.model.assetsModels.EquityAsset;
import com.cylalia.investyadnya.model.assetsModels.FixedIncomeAsset;
import com.cylalia.investyadnya.model.assetsModels.MutualFundAsset;
import com.cylalia.investyadnya.model.assetsModels.NPSAsset;
import com.cylalia.investyadnya.model.assetsModels.OtherAsset;
import com.cylalia.investyadnya.model.assetsModels.PPFAsset;

import java.util.List;
import java.util.Map;

public interface AssetsInteractor {

    /**
     * Callback for fetchBasicAssetsData. onSuccess receives every category in one AllAssets
     * object, and onFailure receives the Throwable that ended the fetch.
     */
    public interface AssetInterface{
        public void onSuccess(AllAssets allAssets);
        public void onFailure(Throwable t);
    }
    /**
     * The header map carries the login header; the result arrives in assetInterface.
     */
    void fetchBasicAssetsData(Map<String, String> headerMap, AssetInterface assetInterface);

    /**
     * The save and delete methods take a raw Map for headers, so unlike fetchBasicAssetsData, the
     * header key and value types are not checked at compile time.
     */
    void saveFixDeposit(Map headerMap, FixedIncomeAsset fixedIncomeAsset,
                        APIStringResponse apiResponse);

    void deleteFixDeposit(Map headerMap, FixedIncomeAsset generalAsset,
                          APIResponse apiResponse);

    void savePpf(Map headerMap, PPFAsset ppfAsset,
                 APIStringResponse apiResponse);

    void deletePpf(Map headerMap, PPFAsset ppfAsset,
                          APIResponse apiResponse);

    void saveEpf(Map headerMap, EPFAsset epfAsset,
                 APIStringResponse apiResponse);

    void deleteEpf(Map headerMap, EPFAsset epfAsset,
                          APIResponse apiResponse);

    void saveNps(Map headerMap, NPSAsset npsAsset,
                 APIStringResponse apiResponse);

    void deleteNps(Map headerMap, NPSAsset npsAsset,
                          APIResponse apiResponse);

    void saveEquity(Map headerMap, EquityAsset equityAsset,
                 APIStringResponse apiResponse);

    void deleteEquity(Map headerMap, EquityAsset equityAsset,
                          APIResponse apiResponse);

    void saveOtherAssets(Map headerMap, OtherAsset otherAsset,
                         APIStringResponse apiResponse);

    void deleteOtherAssets(Map headerMap, OtherAsset otherAsset,
                          APIResponse apiResponse);

    /**
     * Mutual funds are saved as a list in one call but deleted one asset per call.
     */
    void saveMutualFund(Map headerMap, List<MutualFundAsset> mutualFundAsset,
                        APIStringResponse apiResponse);

    void deleteMutualFund(Map headerMap, MutualFundAsset mutualFundAsset,
                           APIResponse apiResponse);
}
