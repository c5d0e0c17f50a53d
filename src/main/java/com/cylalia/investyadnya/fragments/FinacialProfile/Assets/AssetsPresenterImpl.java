/*
 * Mediates between the assets screen and its interactor for loading, saving and deleting a user's
 * assets. Every operation reads the login header from SharedPreferenceController, shows progress
 * on the view, and hands one interactor call an anonymous callback. Each callback first checks
 * that the view is still attached, since onDestroy clears it. It then hides progress and does one
 * of three things: delivers the loaded AllAssets, asks the view to refresh after a save or delete,
 * or shows the failure message in a Toast. Results are never merged locally; after each change the
 * view is asked to refresh.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Assets;

import android.content.Context;
import android.widget.Toast;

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
import com.cylalia.investyadnya.util.SharedPreferenceController;

import java.util.HashMap;
import java.util.List;

/**
 * Holds no asset data itself; its only state is the three collaborators set in the constructor.
 */
public class AssetsPresenterImpl implements AssetsPresenter {


    /**
     * Cleared by onDestroy. Every callback tests it for null, so responses that arrive after the
     * screen is gone are dropped.
     */
    AssetsView assetsView;
    AssetsInteractor assetsInteractor;
    /**
     * Used both to look up the stored login header and as the Toast context for error messages.
     */
    Context context;


    /**
     * Package-private, so only code in this package can build it; it only stores its arguments and
     * starts no request.
     */
    AssetsPresenterImpl(Context context,AssetsView assetsView,AssetsInteractor assetsInteractor){

        this.context = context;
        this.assetsView = assetsView;
        this.assetsInteractor = assetsInteractor;

    }


    @Override
    public void loadAllAssets() {
        HashMap<String,String> loginHeader;
        // Read afresh on each call rather than cached, so a request carries whatever login header
        // is stored at the moment it starts.
        loginHeader = SharedPreferenceController.getInstance().getLoginHeader(context);
        // Shown before the asynchronous call; each callback path that still has a view hides it
        // again.
        assetsView.showProgress();

        // The callback carries either the full AllAssets result or the error, and is the only
        // place the view is touched after this point.
        assetsInteractor.fetchBasicAssetsData(loginHeader, new AssetsInteractor.AssetInterface() {
            @Override
            public void onSuccess(AllAssets assets) {
                // The view may have been detached by onDestroy before the response arrived.
                if (assetsView!=null){
                    assetsView.hideProgress();
                   // Progress is hidden first, then the fetched AllAssets object goes to the view
                   // unchanged.
                   assetsView.onAssetLoaded(assets);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // A failed load only hides progress. Unlike the save and delete paths, no message
                // is shown, and the view keeps whatever it already displayed.
                if (assetsView != null){
                    assetsView.hideProgress();
                }
            }
        });
    }

    //Save All Assets
    @Override
    public void saveFixDeposit(FixedIncomeAsset asset) {
        HashMap<String,String> loginHeader;
        loginHeader = SharedPreferenceController.getInstance().getLoginHeader(context);
        assetsView.showProgress();

        // The string reply is not read. On success the view is only asked to refresh; the saved
        // entry is not added to any local list here.
        assetsInteractor.saveFixDeposit(loginHeader, asset, new APIStringResponse() {
            @Override
            public void onSuccess(String s) {
                if (assetsView!= null) {
                    assetsView.hideProgress();
                    assetsView.refresh();

                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (assetsView!= null){
                    assetsView.hideProgress();
                    // The throwable's message is shown as-is for a short duration, and the request
                    // is not retried.
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void savePpf(PPFAsset asset) {
        HashMap<String,String> loginHeader;
        loginHeader = SharedPreferenceController.getInstance().getLoginHeader(context);
        assetsView.showProgress();

        // Same flow as saveFixDeposit: hide progress and refresh on success, hide and show the error on
        // failure.
        assetsInteractor.savePpf(loginHeader, asset, new APIStringResponse() {
            @Override
            public void onSuccess(String s) {
                if (assetsView!= null) {
                    assetsView.hideProgress();
                    assetsView.refresh();

                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (assetsView!= null){
                    assetsView.hideProgress();
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void saveNSP(NPSAsset asset) {

        HashMap<String,String> loginHeader;
        loginHeader = SharedPreferenceController.getInstance().getLoginHeader(context);
        assetsView.showProgress();


        // Same save flow as above. The presenter method is named saveNSP while the interactor call
        // is saveNps; both take the NPSAsset.
        assetsInteractor.saveNps(loginHeader, asset, new APIStringResponse() {
            @Override
            public void onSuccess(String s) {
                if (assetsView!= null) {
                    assetsView.hideProgress();
                    assetsView.refresh();

                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (assetsView!= null){
                    assetsView.hideProgress();
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void saveOtherAssets(OtherAsset asset) {
        HashMap<String,String> loginHeader;
        loginHeader = SharedPreferenceController.getInstance().getLoginHeader(context);
        assetsView.showProgress();


        // Same save flow; the OtherAsset is passed through unchanged.
        assetsInteractor.saveOtherAssets(loginHeader, asset, new APIStringResponse() {
            @Override
            public void onSuccess(String s) {
                if (assetsView!= null) {
                    assetsView.hideProgress();
                    assetsView.refresh();

                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (assetsView!= null){
                    assetsView.hideProgress();
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void saveEpf(EPFAsset asset) {
        HashMap<String,String> loginHeader;
        loginHeader = SharedPreferenceController.getInstance().getLoginHeader(context);
        assetsView.showProgress();

        // Same save flow for an EPF asset.
        assetsInteractor.saveEpf(loginHeader, asset, new APIStringResponse() {
            @Override
            public void onSuccess(String s) {
                if (assetsView!= null) {
                    assetsView.hideProgress();
                    assetsView.refresh();

                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (assetsView!= null){
                    assetsView.hideProgress();
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void saveMutualFund(List<MutualFundAsset> list) {
        HashMap<String,String> loginHeader;
        loginHeader = SharedPreferenceController.getInstance().getLoginHeader(context);
        assetsView.showProgress();


        // The whole list goes out in one interactor call. That gives one progress cycle and one
        // refresh for all funds, and a failure yields a single message. An empty list is passed on
        // too, since nothing here checks its size.
        assetsInteractor.saveMutualFund(loginHeader, list, new APIStringResponse() {
            @Override
            public void onSuccess(String s) {
                if (assetsView!= null) {
                    assetsView.hideProgress();
                    assetsView.refresh();

                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (assetsView!= null){
                    assetsView.hideProgress();
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    public void saveEquity(EquityAsset asset) {
        HashMap<String,String> loginHeader;
        loginHeader = SharedPreferenceController.getInstance().getLoginHeader(context);
        assetsView.showProgress();


        // Same save flow for a single equity asset.
        assetsInteractor.saveEquity(loginHeader, asset, new APIStringResponse() {
            @Override
            public void onSuccess(String s) {
                if (assetsView!= null) {
                    assetsView.hideProgress();
                    assetsView.refresh();

                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (assetsView!= null){
                    assetsView.hideProgress();
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //Delete Assets API


    @Override
    public void deleteFixDeposit(FixedIncomeAsset asset) {
        HashMap<String,String> loginHeader;
        loginHeader = SharedPreferenceController.getInstance().getLoginHeader(context);
        assetsView.showProgress();

        // Deletes use APIResponse, whose onSuccess takes no argument, so only success or failure
        // comes back; the handling of each outcome matches the save methods.
        assetsInteractor.deleteFixDeposit(loginHeader, asset, new APIResponse() {
            @Override
            public void onSuccess() {
                if (assetsView!= null) {
                    assetsView.hideProgress();
                    assetsView.refresh();

                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (assetsView!= null){
                    assetsView.hideProgress();
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    public void deletePpf(PPFAsset asset) {

        HashMap<String,String> loginHeader;
        loginHeader = SharedPreferenceController.getInstance().getLoginHeader(context);
        assetsView.showProgress();

        // Same delete flow for a PPF asset.
        assetsInteractor.deletePpf(loginHeader, asset, new APIResponse() {
            @Override
            public void onSuccess() {
                if (assetsView!= null) {
                    assetsView.hideProgress();
                    assetsView.refresh();

                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (assetsView!= null){
                    assetsView.hideProgress();
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void deleteNSP(NPSAsset asset) {
        HashMap<String,String> loginHeader;
        loginHeader = SharedPreferenceController.getInstance().getLoginHeader(context);
        assetsView.showProgress();

        // Same delete flow; the presenter's deleteNSP maps to the interactor's deleteNps.
        assetsInteractor.deleteNps(loginHeader, asset, new APIResponse() {
            @Override
            public void onSuccess() {
                if (assetsView!= null) {
                    assetsView.hideProgress();
                    assetsView.refresh();

                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (assetsView!= null){
                    assetsView.hideProgress();
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void deleteOtherAssets(OtherAsset asset) {
        HashMap<String,String> loginHeader;
        loginHeader = SharedPreferenceController.getInstance().getLoginHeader(context);
        assetsView.showProgress();

        // Same delete flow for an OtherAsset.
        assetsInteractor.deleteOtherAssets(loginHeader, asset, new APIResponse() {
            @Override
            public void onSuccess() {
                if (assetsView!= null) {
                    assetsView.hideProgress();
                    assetsView.refresh();

                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (assetsView!= null){
                    assetsView.hideProgress();
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    public void deleteEpf(EPFAsset asset) {

        HashMap<String,String> loginHeader;
        loginHeader = SharedPreferenceController.getInstance().getLoginHeader(context);
        assetsView.showProgress();

        // Same delete flow for an EPF asset.
        assetsInteractor.deleteEpf(loginHeader, asset, new APIResponse() {
            @Override
            public void onSuccess() {
                if (assetsView!= null) {
                    assetsView.hideProgress();
                    assetsView.refresh();

                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (assetsView!= null){
                    assetsView.hideProgress();
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void deleteMutualFund(MutualFundAsset asset) {
        HashMap<String,String> loginHeader;
        loginHeader = SharedPreferenceController.getInstance().getLoginHeader(context);
        assetsView.showProgress();

        // Deletes one fund per call, whereas saveMutualFund sends a whole list at once.
        assetsInteractor.deleteMutualFund(loginHeader, asset, new APIResponse() {
            @Override
            public void onSuccess() {
                if (assetsView!= null) {
                    assetsView.hideProgress();
                    assetsView.refresh();

                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (assetsView!= null){
                    assetsView.hideProgress();
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void deleteEquity(EquityAsset asset) {
        HashMap<String,String> loginHeader;
        loginHeader = SharedPreferenceController.getInstance().getLoginHeader(context);
        assetsView.showProgress();

        // Same delete flow for an equity asset.
        assetsInteractor.deleteEquity(loginHeader, asset, new APIResponse() {
            @Override
            public void onSuccess() {
                if (assetsView!= null) {
                    assetsView.hideProgress();
                    assetsView.refresh();

                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (assetsView!= null){
                    assetsView.hideProgress();
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        // Hides any progress still showing before detaching; the null check makes a second call do
        // nothing.
        if (assetsView!=null){
            assetsView.hideProgress();
            // From here on, pending callbacks find no view and skip all UI work, including their
            // Toasts.
            assetsView = null;
        }
    }
}
