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

/**
 * Asset data calls for the assets screen; every result comes back through a callback, not a return
 * value.
 */
public interface AssetsInteractor {

    /**
     * Callback for fetching all assets at once: exactly one of onSuccess or onFailure is expected
     * per fetch.
     */
    public interface AssetInterface{
        public void onSuccess(AllAssets allAssets);
        public void onFailure(Throwable t);
    }
    /**
     * The query map carries the request parameters; the result arrives in assetInterface.
     */
    void fetchBasicAssetsData(Map<String, String> queryMap, AssetInterface assetInterface);

    /**
     * Saves reply through APIStringResponse while deletes reply through APIResponse, so the two
     * need different handlers.
     */
    void saveFixDeposit(Map queryMap, FixedIncomeAsset fixedIncomeAsset,
                        APIStringResponse apiResponse);

    void deleteFixDeposit(Map queryMap, FixedIncomeAsset generalAsset,
                          APIResponse apiResponse);

    void savePpf(Map queryMap, PPFAsset ppfAsset,
                 APIStringResponse apiResponse);

    void deletePpf(Map queryMap, PPFAsset ppfAsset,
                          APIResponse apiResponse);

    void saveEpf(Map queryMap, EPFAsset epfAsset,
                 APIStringResponse apiResponse);

    void deleteEpf(Map queryMap, EPFAsset epfAsset,
                          APIResponse apiResponse);

    void saveNps(Map queryMap, NPSAsset npsAsset,
                 APIStringResponse apiResponse);

    void deleteNps(Map queryMap, NPSAsset npsAsset,
                          APIResponse apiResponse);

    void saveEquity(Map queryMap, EquityAsset equityAsset,
                 APIStringResponse apiResponse);

    void deleteEquity(Map queryMap, EquityAsset equityAsset,
                          APIResponse apiResponse);

    void saveOtherAssets(Map queryMap, OtherAsset otherAsset,
                         APIStringResponse apiResponse);

    void deleteOtherAssets(Map queryMap, OtherAsset otherAsset,
                          APIResponse apiResponse);

    /**
     * Mutual funds are saved as a list in a single call, but each delete takes one fund.
     */
    void saveMutualFund(Map queryMap, List<MutualFundAsset> mutualFundAsset,
                        APIStringResponse apiResponse);

    void deleteMutualFund(Map queryMap, MutualFundAsset mutualFundAsset,
                           APIResponse apiResponse);
}
