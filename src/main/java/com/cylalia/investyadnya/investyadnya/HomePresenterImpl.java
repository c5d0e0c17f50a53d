/*
 * Connects the home view to the interactor. Each command reads the login header from
 * SharedPreferenceController and passes it, with an anonymous callback, to HomeInteractor. When
 * the reply arrives, the callback updates the view or local storage. The three fields are set once
 * in the constructor and shared by every callback, so the context and view must stay usable until
 * pending replies arrive. Some commands wrap the request in showProgress and hideProgress, while
 * others only report results or stay silent on failure.
 */
package com.cylalia.investyadnya.investyadnya;

import android.content.Context;

import com.cylalia.investyadnya.model.NotificationTokens;
import com.cylalia.investyadnya.model.Product;
import com.cylalia.investyadnya.model.SideMenuItem;
import com.cylalia.investyadnya.model.UserProfileCompleteStatus;
import com.cylalia.investyadnya.util.SharedPreferenceController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

public class HomePresenterImpl implements HomePresenter {

    Context context;
    HomeInteractor homeInteractor;
    HomeView homeView;

    /**
     * No method checks these collaborators for null, so all three must be supplied.
     */
    public HomePresenterImpl(Context context,HomeView homeView, HomeInteractor homeInteractor) {
        this.context = context;
        this.homeInteractor = homeInteractor;
        this.homeView = homeView;
    }

    /**
     * Load user relationships from server
     */
    @Override
    public void loadRelations() {
        HashMap<String, String> loginHeader = SharedPreferenceController.getInstance().getLoginHeader(context);
        // A successful reply is only cached through storeRelations, and nothing is shown on
        // screen. A failure leaves any previously stored relations in place.
        homeInteractor.fetchRelations(loginHeader, new RelationsInterface() {
            @Override
            public void onSuccess(ArrayList<String> allRelations) {
                SharedPreferenceController.getInstance().storeRelations(context, allRelations);
            }

            @Override
            public void onFailure(Throwable t) {
                //don't show error just wait here
            }
        });
    }


    /**
     * Load user active subscribed plans list
     */
    @Override
    public void getUserPlansData() {
       // Progress is shown before the request and hidden again in both callbacks, each time after
       // the view has been given the result.
       homeView.showProgress();
        homeInteractor.getUserPlanData(SharedPreferenceController.getInstance().getLoginHeader(context), new UserPlanInterface() {
            @Override
            public void onSuccess(List<String> userPlanData) {
                    homeView.getUserPlanData(userPlanData);
                    homeView.hideProgress();
            }

            @Override
            public void onFailure(Throwable t) {
                homeView.onUserPlanFailure();
                homeView.hideProgress();
            }
        });
    }

    /**
     * Load user active subscribed plans amount (price)
     */
    @Override
    public void getPlanAmountHashMap() {
        // Failure only hides progress; the view receives no failure notice and keeps whatever plan
        // amounts it already had.
        homeView.showProgress();
        homeInteractor.getPlanAmountHashMap(SharedPreferenceController.getInstance().getLoginHeader(context), new PlanAmountInterface() {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                homeView.getPlanAmountHashMap(responseBody);
                homeView.hideProgress();
            }

            @Override
            public void onFailure(Throwable t) {
                //don't show error just wait here
                homeView.hideProgress();
            }
        });
    }

    /**
     * Send user notification tokens to server
     * @param notificationTokens notification tokens object
     */
    @Override
    public void saveNotificationTokens(NotificationTokens notificationTokens) {
        // No callback is passed, so neither the presenter nor the view learns the outcome.
        homeInteractor.saveNotificationTokens(SharedPreferenceController.getInstance().getLoginHeader(context),notificationTokens);
    }


    @Override
    public void getUserProfileCompleteStatus() {
        // No progress indicator is used here, and on failure the view is never told, so it must
        // cope with having no status.
        homeInteractor.getProfileCompleteStatus(SharedPreferenceController.getInstance().getLoginHeader(context), new UserProfileCompleteStatusInterface() {
            @Override
            public void onSuccess(UserProfileCompleteStatus status) {
                homeView.onGetUserProfileCompleteStatus(status);
            }

            @Override
            public void onFailure(Throwable t) {
                //dont show error
            }
        });
    }

    @Override
    public void updateRememberChoice(String value) {
        homeInteractor.updateUserRememberChoice(SharedPreferenceController.getInstance().getLoginHeader(context), value, new RememberChoiceInterface() {
            @Override
            public void onSuccess(String value) {
                // The reason phrase passed in is dropped; the view is only told that the update
                // succeeded.
                homeView.updateRememberChoice();
            }

            @Override
            public void onFailure(Throwable t) {
                //dont show error
            }
        });
    }

    /**
     * Get user expired plan list
     */
    @Override
    public void getUserExpiredPlanStatus() {
        HashMap<String, String> loginHeader = SharedPreferenceController.getInstance().getLoginHeader(context);
        homeInteractor.getUserExpredPlans(loginHeader, new UserExpiredPlanStatus() {
            @Override
            public void onSuccess(List<String> expiredPlanName) {
                // Because HomeInteractorImpl reports an empty expired list as a failure, this
                // receives only non-empty lists from it.
                homeView.onUserExpirePlanSuccess(expiredPlanName);
            }

            @Override
            public void onFailure(Throwable t) {
                homeView.onUserExpirePlanFailure();
            }
        });
    }

    /**
     * Update user profile popup dialog preference
     */
    @Override
    public void onDontShowProfilePopup() {
        homeView.showProgress();
        HashMap<String, String> loginHeader = SharedPreferenceController.getInstance().getLoginHeader(context);
        // On failure, progress is hidden without notifying the view, so the view cannot tell that
        // the preference was not saved.
        homeInteractor.onDontShowProfilePopup(loginHeader, new DontShowProfilePopup() {
            @Override
            public void onSuccess(String message) {
                homeView.onDontShowPropfilePopupSuccess();
                homeView.hideProgress();
            }

            @Override
            public void onFailure(Throwable t) {
                homeView.hideProgress();
            }
        });
    }

    /**
     * Update user plan expiry dialog popup preference
     */
    @Override
    public void onDontShowPlanExpiryPopup() {
        homeView.showProgress();
        HashMap<String, String> loginHeader = SharedPreferenceController.getInstance().getLoginHeader(context);
        // Mirrors onDontShowProfilePopup but notifies onDontShowPlanExpirePopupSuccess.
        homeInteractor.onDontShowPlanExpiryPopup(loginHeader, new DontShowPlanExpiryPopup() {
            @Override
            public void onSuccess(String message) {
                homeView.onDontShowPlanExpirePopupSuccess();
                homeView.hideProgress();
            }

            @Override
            public void onFailure(Throwable t) {
                homeView.hideProgress();
            }
        });
    }
    @Override
    public void getSideMenuItems() {
        HashMap<String, String> loginHeader = SharedPreferenceController.getInstance().getLoginHeader(context);
        homeInteractor.getSideMenuItems(loginHeader, new SideMenuItems() {
            @Override
            public void onSuccess(List<SideMenuItem> sideMenuItems) {
                homeView.onGetSideMenuItems(sideMenuItems);
            }

            @Override
            public void onFailure(Throwable t) {
                // onSideMenuItemsFailure takes no argument, so the possibly null Throwable never
                // reaches the view.
                homeView.onSideMenuItemsFailure();
            }
        });
    }

    @Override
    public void getUserActiveProducts() {
        HashMap<String, String> loginHeader = SharedPreferenceController.getInstance().getLoginHeader(context);
        // Both callbacks call hideProgress and end any indicator the view is showing, although
        // this method does not call showProgress itself.
        homeInteractor.getUserActiveProducts(loginHeader, new UserActiveProductsList() {
            @Override
            public void onSuccess(List<Product> products) {
                homeView.onUserActiveProductLoaded(products);
                homeView.hideProgress();
            }

            @Override
            public void onFailure(Throwable t) {
                homeView.hideProgress();
            }
        });
    }
}
