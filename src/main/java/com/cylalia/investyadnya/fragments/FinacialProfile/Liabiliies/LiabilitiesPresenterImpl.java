/*
 * Connects the liabilities view to the interactor. Each request reads the login header from
 * SharedPreferenceController, shows progress, and passes a callback that hides progress when the
 * result arrives. A fetched list goes to onLiabilityLoaded, and a successful save or delete calls
 * refresh. Save and delete failures show their message as a short toast, while a fetch failure
 * only hides progress. onDestroy clears the view, so later callbacks do nothing.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Liabiliies;

import android.content.Context;
import android.widget.Toast;

import com.cylalia.investyadnya.common.APIStringResponse;
import com.cylalia.investyadnya.model.liabilityModels.Liability;
import com.cylalia.investyadnya.util.SharedPreferenceController;

import java.util.HashMap;
import java.util.List;

public class LiabilitiesPresenterImpl implements LiabilitiesPresenter {

    Context context;
    LiabilitiesView liabilitiesView;
    LiabilitiesInteractor liabilitiesInteractor;

    public LiabilitiesPresenterImpl(Context context, LiabilitiesView liabilitiesView, LiabilitiesInteractor liabilitiesInteractor) {
        this.liabilitiesView = liabilitiesView;
        this.liabilitiesInteractor = liabilitiesInteractor;
        this.context = context;

    }


    @Override
    public void getAllLiabilities() {

        HashMap<String, String> header = SharedPreferenceController.getInstance().getLoginHeader(context);

        // Requests expect onDestroy not to have run yet, since showProgress is called here without
        // the null check the callbacks use.
        liabilitiesView.showProgress();
        liabilitiesInteractor.getAllLiabilities(header, new LiabilityInterface() {
            @Override
            public void onSuccess(List<Liability> liabilityResponse) {
                // Skips results that arrive after onDestroy has cleared the view.
                if (liabilitiesView != null) {
                    liabilitiesView.hideProgress();
                    liabilitiesView.onLiabilityLoaded(liabilityResponse);
                }

            }

            @Override
            public void onFailure(Throwable t) {

                if (liabilitiesView != null) {
                    liabilitiesView.hideProgress();
                }

            }
        });

    }

    @Override
    public void saveLiabilities(Liability liability) {
        HashMap<String, String> header = SharedPreferenceController.getInstance().getLoginHeader(context);

        liabilitiesView.showProgress();
        liabilitiesInteractor.saveLiabilities(header, liability, new APIStringResponse() {
            @Override
            public void onSuccess(String responseData) {

                if (liabilitiesView != null) {
                    liabilitiesView.hideProgress();
                    liabilitiesView.refresh();
                }
            }

            @Override
            public void onFailure(Throwable t) {

                if (liabilitiesView != null) {
                    liabilitiesView.hideProgress();
                    Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();

                }
            }
        });
    }

    @Override
    public void deleteLiabilities(Liability liability) {

        HashMap<String, String> header = SharedPreferenceController.getInstance().getLoginHeader(context);

        liabilitiesView.showProgress();
        liabilitiesInteractor.deleteLiabilities(header, liability, new APIStringResponse() {
            @Override
            public void onSuccess(String responseData) {

                if (liabilitiesView != null) {
                    liabilitiesView.hideProgress();
                    liabilitiesView.refresh();
                }
            }

            @Override
            public void onFailure(Throwable t) {

                if (liabilitiesView != null) {
                    liabilitiesView.hideProgress();
                    Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();

                }
            }
        });
    }

    @Override
    public void onDestroy() {

        // Hides progress before detaching, so a request still in flight leaves no indicator
        // showing.
        if (liabilitiesView != null) {
            liabilitiesView.hideProgress();
            liabilitiesView = null;
        }

    }
}
