/*
 * Declares the network operations the home screen needs. Each one takes the login header map to
 * send with its request. All but token saving also take a HomePresenter callback, through which
 * the result arrives later, so none of them returns a value directly.
 */
package com.cylalia.investyadnya.investyadnya;

import com.cylalia.investyadnya.model.NotificationTokens;

import java.util.Map;

public interface HomeInteractor {
    void fetchRelations(Map<String, String> header, HomePresenter.RelationsInterface relationsInterface);
    void getUserPlanData(Map<String, String> header, HomePresenter.UserPlanInterface userPlanInterface);
    void getPlanAmountHashMap(Map<String, String> header, HomePresenter.PlanAmountInterface planAmountInterface);
    /**
     * Takes no callback, so a caller cannot learn whether the tokens were stored.
     */
    void saveNotificationTokens(Map<String, String> header, NotificationTokens tokens);
    void getProfileCompleteStatus(Map<String, String> header, HomePresenter.UserProfileCompleteStatusInterface userProfileCompleteStatusInterface);
    void updateUserRememberChoice(Map<String, String> header, String rememberChoiceStatus, HomePresenter.RememberChoiceInterface rememberChoiceInterface);
    void getUserExpredPlans(Map<String, String> header, HomePresenter.UserExpiredPlanStatus userExpiredPlanStatus);
    /**
     * Takes no preference value; the implementation decides what value is sent to the server.
     */
    void onDontShowProfilePopup(Map<String, String> header, HomePresenter.DontShowProfilePopup dontShowProfilePopup);
    /**
     * Like onDontShowProfilePopup, the value sent is chosen by the implementation, not the caller.
     */
    void onDontShowPlanExpiryPopup(Map<String, String> header, HomePresenter.DontShowPlanExpiryPopup dontShowPlanExpiryPopup);
    void getSideMenuItems(Map<String, String> header, HomePresenter.SideMenuItems sideMenuItems);
    void getUserActiveProducts(Map<String, String> header, HomePresenter.UserActiveProductsList userActiveProductList);
}
