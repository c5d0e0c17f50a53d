/*
 * Links the others screen to its interactor. It attaches the stored login header to each request
 * and turns a successful remember-choice update into a view callback.
 */
package com.cylalia.investyadnya.fragments.Others;

import android.content.Context;

import com.cylalia.investyadnya.common.CommonConstants;
import com.cylalia.investyadnya.util.SharedPreferenceController;

public class OthersPresenterImpl implements OthersPresenter {
    OthersView othersView;
    Context context;
    OthersInteractor othersInteractor;

    OthersPresenterImpl(Context context, OthersView othersView, OthersInteractor othersInteractor) {
        this.context = context;
        this.othersView = othersView;
        this.othersInteractor = othersInteractor;
    }

    @Override
    public void updateRememberChoice(String rememberChoice) {
        // The header is read from preferences when this method runs, not when the request
        // completes.
        othersInteractor.updateUserRememberChoice(SharedPreferenceController.getInstance().getLoginHeader(context),
                rememberChoice, new RememberChoiceInterface() {
            @Override
            public void onSuccess(String message) {
                othersView.updateRememberChoice();
            }

            // A failed update leaves the view untouched, so no message appears.
            @Override
            public void onFailure(Throwable t) {
            }
        });
    }

    @Override
    public void deleteFirebaseToken() {
        // Sends the Android device type as the string form of the DEVICE_TYPES enum; no result
        // comes back to this presenter.
        othersInteractor.deleteFirebaseToken(SharedPreferenceController.getInstance().getLoginHeader(context),
                CommonConstants.DEVICE_TYPES.Android.toString());
    }
}
