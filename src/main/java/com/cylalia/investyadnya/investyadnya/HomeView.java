/*
 * Lists the callbacks the presenter uses to push home screen results to the UI, with progress
 * display inherited from ProgressInterface. The success methods receive data already filtered by
 * the interactor, and the three failure methods take no arguments.
 */
package com.cylalia.investyadnya.investyadnya;

import com.cylalia.investyadnya.common.ProgressInterface;
import com.cylalia.investyadnya.model.Product;
import com.cylalia.investyadnya.model.SideMenuItem;
import com.cylalia.investyadnya.model.UserProfileCompleteStatus;

import java.util.List;

import okhttp3.ResponseBody;

public interface HomeView extends ProgressInterface {
    void getUserPlanData(List<String> stringList);
    void onUserPlanFailure();

    /**
     * Receives the unread ResponseBody, so the implementation must parse it.
     */
    void getPlanAmountHashMap(ResponseBody responseBody);

    void getUserProfileCompleteStatus();
    void onGetUserProfileCompleteStatus(UserProfileCompleteStatus status);

    void updateRememberChoice();

    void updateFirebaseToken();

    //user plan expiry
    void onUserExpirePlanSuccess(List<String> expiredPlanName);
    void onUserExpirePlanFailure();

    //don't show profile popup preference saved
    void onDontShowPropfilePopupSuccess();

    void onDontShowPlanExpirePopupSuccess();

    //get side menu items
    void onGetSideMenuItems(List<SideMenuItem> sideMenuItems);
    void onSideMenuItemsFailure();

    void onUserActiveProductLoaded(List<Product> products);
}
