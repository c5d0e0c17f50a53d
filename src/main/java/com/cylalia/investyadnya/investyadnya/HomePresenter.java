/*
 * Defines the home screen presenter's commands together with one callback interface per request.
 * Each callback pairs an onSuccess taking that request's result type with onFailure(Throwable).
 * HomeInteractorImpl invokes these callbacks once a reply arrives, and the presenter
 * implementation forwards results to the view. Nesting the callback types here lets both layers
 * share them.
 */
package com.cylalia.investyadnya.investyadnya;

import com.cylalia.investyadnya.model.NotificationTokens;
import com.cylalia.investyadnya.model.Product;
import com.cylalia.investyadnya.model.SideMenuItem;
import com.cylalia.investyadnya.model.UserProfileCompleteStatus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public interface HomePresenter {
    interface RelationsInterface {
        /**
         * Takes an ArrayList rather than a List, which is why the interactor copies the server
         * reply into a new ArrayList.
         */
        void onSuccess(ArrayList<String> allRelations);

        void onFailure(Throwable t);
    }

    void loadRelations();

    interface UserPlanInterface {
        void onSuccess(List<String> userPlanData);

        void onFailure(Throwable t);
    }

    void getUserPlansData();

    interface PlanAmountInterface {
        /**
         * Receives the raw, unparsed response body holding the plan amounts.
         */
        void onSuccess(ResponseBody responseBody);

        void onFailure(Throwable t);
    }

    void getPlanAmountHashMap();

    void saveNotificationTokens(NotificationTokens notificationTokens);

    interface UserProfileCompleteStatusInterface {
        void onSuccess(UserProfileCompleteStatus status);

        void onFailure(Throwable t);
    }

    void getUserProfileCompleteStatus();

    interface RememberChoiceInterface {
        /**
         * value is the HTTP reason phrase of the reply, not data from its body.
         */
        void onSuccess(String value);

        void onFailure(Throwable t);
    }

    void updateRememberChoice(String value);

    //expire plan status
    interface UserExpiredPlanStatus{
        /**
         * With HomeInteractorImpl this list is never empty; an empty reply is routed to onFailure
         * instead.
         */
        void onSuccess(List<String> expiredPlanName);

        void onFailure(Throwable t);
    }

    //expire plan status
    void getUserExpiredPlanStatus();

    interface DontShowProfilePopup {
        void onSuccess(String message);

        void onFailure(Throwable t);
    }

    //don't show user profile completion popup
    void onDontShowProfilePopup();

    interface DontShowPlanExpiryPopup {
        void onSuccess(String message);

        void onFailure(Throwable t);
    }

    //don't show user plan expiry popup
    void onDontShowPlanExpiryPopup();

    interface SideMenuItems{
        void onSuccess(List<SideMenuItem> sideMenuItems);
        /**
         * t may be null when the server returns an empty or missing list.
         */
        void onFailure(Throwable t);
    }
    void getSideMenuItems();

    interface UserActiveProductsList{
        void onSuccess(List<Product> products);
        /**
         * As with SideMenuItems, t is null when the product list is empty or missing.
         */
        void onFailure(Throwable t);
    }
    void getUserActiveProducts();

}
