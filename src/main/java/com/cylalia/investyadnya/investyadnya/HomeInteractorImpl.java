/*
 * Turns each HomeInteractor request into an asynchronous Retrofit call on the client from
 * ApiClient.get() and passes the outcome to the matching HomePresenter callback. Most methods
 * build the call with the caller's header and enqueue it. In onResponse they treat HTTP OK, via
 * HttpStatusCode, as success and any other code as a failure whose message comes from
 * HttpStatusCode.checkStatusCode. The side menu and active product calls instead judge by the body
 * alone. The class holds no state, so calls may be issued in any order and may overlap.
 */
package com.cylalia.investyadnya.investyadnya;

import com.cylalia.investyadnya.common.HttpStatusCode;
import com.cylalia.investyadnya.model.NotificationTokens;
import com.cylalia.investyadnya.model.Product;
import com.cylalia.investyadnya.model.SideMenuItem;
import com.cylalia.investyadnya.model.UserProfileCompleteStatus;
import com.cylalia.investyadnya.network.ApiClient;
import com.cylalia.investyadnya.util.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeInteractorImpl implements HomeInteractor {
    @Override
    public void fetchRelations(Map<String, String> header, final HomePresenter.RelationsInterface relationsInterface) {
        try {
            // enqueue returns at once and the callback runs when the server replies, so the caller
            // only has the list once onSuccess fires.
            ApiClient.get().getRelations(header).enqueue(new Callback<List<String>>() {
                @Override
                public void onResponse(Call<List<String>> call, Response<List<String>> response) {
                    if (response.code() == HttpStatusCode.OK.getCode()) {
                        // A fresh ArrayList is built because RelationsInterface.onSuccess requires
                        // an ArrayList while Retrofit hands back a List. As a result, a 200 with a
                        // null body yields an empty list rather than a failure.
                        ArrayList<String> relationsList = new ArrayList<>();
                        if (response.body() != null)
                            relationsList.addAll(response.body());
                        relationsInterface.onSuccess(relationsList);
                    } else
                        relationsInterface.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
                }

                @Override
                public void onFailure(Call<List<String>> call, Throwable t) {
                    // Network or conversion errors arrive here and are passed through unchanged,
                    // so the presenter sees the original Throwable.
                    relationsInterface.onFailure(t);
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while creating or enqueuing the call land here, not those
            // raised later inside the callbacks. The message is copied into a new Throwable, which
            // drops the original type and stack trace.
            relationsInterface.onFailure(new Throwable(e.getMessage()));
        }
    }

    @Override
    public void getUserPlanData(Map<String, String> header, final HomePresenter.UserPlanInterface userPlanInterface) {
        try{
            ApiClient.get().getUserPlans(header).enqueue(new Callback<List<String>>() {
                @Override
                public void onResponse(Call<List<String>> call, Response<List<String>> response) {
                    // Example: a 200 reply carrying ["A","B"] goes to onSuccess, while a 500 reply
                    // goes to onFailure with the message HttpStatusCode.checkStatusCode(500)
                    // returns.
                    if (response.code() == HttpStatusCode.OK.getCode()) {
                        List<String> relationsList = response.body();
                        // Unlike fetchRelations, a 200 with no body is reported as a failure with
                        // the message "Data not found." instead of an empty list.
                        if(relationsList == null){
                            userPlanInterface.onFailure(new Throwable("Data not found."));
                            return;
                        }
                        // The list is passed on exactly as Retrofit returned it, without copying.
                        userPlanInterface.onSuccess(relationsList);
                    } else
                        userPlanInterface.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
                }

                @Override
                public void onFailure(Call<List<String>> call, Throwable t) {
                    userPlanInterface.onFailure(t);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void getPlanAmountHashMap(Map<String, String> header, final HomePresenter.PlanAmountInterface planAmountInterface) {
        try{
            ApiClient.get().getPlanAmountHashMap(header).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.code() == HttpStatusCode.OK.getCode()) {
                        // The raw ResponseBody is handed on unparsed and is not checked for null
                        // here, so the receiver must read and interpret it.
                        planAmountInterface.onSuccess(response.body());
                    } else
                        planAmountInterface.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    planAmountInterface.onFailure(t);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void saveNotificationTokens(Map<String, String> header, NotificationTokens tokens) {
        try{
            // The token object is first passed through Util.processParameters, and its result is
            // what the API call receives. The reply is reported to no one, so callers get no
            // confirmation either way.
            ApiClient.get().saveNotificationTokens(header,Util.processParameters(tokens)).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.code() == HttpStatusCode.OK.getCode()) {

                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void getProfileCompleteStatus(Map<String, String> header, final HomePresenter.UserProfileCompleteStatusInterface userProfileCompleteStatusInterface) {
        try {
            ApiClient.get().getUserProfileCompleteStatus(header).enqueue(new Callback<UserProfileCompleteStatus>() {
                @Override
                public void onResponse(Call<UserProfileCompleteStatus> call, Response<UserProfileCompleteStatus> response) {
                    if (response.code() == HttpStatusCode.OK.getCode()) {
                        // A 200 with a null body becomes a "Data not found." failure, so onSuccess
                        // always receives a non-null status.
                        UserProfileCompleteStatus status = response.body();
                        if(status == null){
                            userProfileCompleteStatusInterface.onFailure(new Throwable("Data not found."));
                            return;
                        }
                        userProfileCompleteStatusInterface.onSuccess(status);
                    } else
                        userProfileCompleteStatusInterface.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
                }

                @Override
                public void onFailure(Call<UserProfileCompleteStatus> call, Throwable t) {
                    userProfileCompleteStatusInterface.onFailure(t);
                }
            });
        } catch (Exception e) {
           userProfileCompleteStatusInterface.onFailure(new Throwable(e.getMessage()));
        }
    }

    @Override
    public void updateUserRememberChoice(Map<String, String> header, String rememberChoiceStatus, final HomePresenter.RememberChoiceInterface rememberChoiceInterface) {
        try{
            // rememberChoiceStatus is sent exactly as received, with no validation here.
            ApiClient.get().updateUserRememberChoice(header,rememberChoiceStatus).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.code() == HttpStatusCode.OK.getCode()) {
                        // Success delivers response.message(), the HTTP reason phrase, not the
                        // response body.
                        rememberChoiceInterface.onSuccess(response.message());
                    } else
                        rememberChoiceInterface.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    rememberChoiceInterface.onFailure(t);
                }
            });

        }catch (Exception e){
            rememberChoiceInterface.onFailure(new Throwable(e.getMessage()));
        }
    }

    /**
     * Get user expired plans list from server
     * @param header request header after login
     * @param userExpiredPlanStatus callback receiving the expired plan list
     */
    @Override
    public void getUserExpredPlans(Map<String, String> header, final HomePresenter.UserExpiredPlanStatus userExpiredPlanStatus) {
        try{
            ApiClient.get().getUserExpiredPlan(header).enqueue(new Callback<List<String>>() {
                @Override
                public void onResponse(Call<List<String>> call, Response<List<String>> response) {
                    // Success needs all three conditions: status OK, a body, and at least one
                    // entry. Example: a 200 reply with [] goes to onFailure with a message built
                    // from code 200, so an empty list and a server error both surface as failures.
                    if (response.code() == HttpStatusCode.OK.getCode() && response.body() != null && response.body().size()>0) {
                        userExpiredPlanStatus.onSuccess(response.body());
                    } else
                        userExpiredPlanStatus.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
                }

                @Override
                public void onFailure(Call<List<String>> call, Throwable t) {
                    userExpiredPlanStatus.onFailure(t);
                }
            });
        }catch (Exception e){
            userExpiredPlanStatus.onFailure(new Throwable(e.getMessage()));
        }
    }

    /**
     * Update user preference for profile popup
     * @param header request header after login
     * @param dontShowProfilePopup response
     */
    @Override
    public void onDontShowProfilePopup(Map<String, String> header, final HomePresenter.DontShowProfilePopup dontShowProfilePopup) {
        try{
            // The preference value is fixed to the string "true", so this method can only switch
            // the profile popup off.
            ApiClient.get().updateUserProfileCompletionPopup(header,"true").enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.code() == HttpStatusCode.OK.getCode()) {
                        // As in updateUserRememberChoice, success carries the HTTP reason phrase,
                        // not the body.
                        dontShowProfilePopup.onSuccess(response.message());
                    } else
                        dontShowProfilePopup.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    dontShowProfilePopup.onFailure(t);
                }
            });
        }catch (Exception e){
            dontShowProfilePopup.onFailure(new Throwable(e.getMessage()));
        }
    }

    /**
     * Update user preference for plan expiry popup
     * @param header request header after login
     * @param dontShowPlanExpiryPopup response
     */
    @Override
    public void onDontShowPlanExpiryPopup(Map<String, String> header, final HomePresenter.DontShowPlanExpiryPopup dontShowPlanExpiryPopup) {
        try{
            // Same pattern as onDontShowProfilePopup: the plan expiry preference is always sent as
            // "true".
            ApiClient.get().updateUserPlanExpiryPref(header,"true").enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.code() == HttpStatusCode.OK.getCode()) {
                        dontShowPlanExpiryPopup.onSuccess(response.message());
                    } else
                        dontShowPlanExpiryPopup.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    dontShowPlanExpiryPopup.onFailure(t);
                }
            });

        }catch (Exception e){
            dontShowPlanExpiryPopup.onFailure(new Throwable(e.getMessage()));
        }
    }

    @Override
    public void getSideMenuItems(Map<String, String> header, final HomePresenter.SideMenuItems sideMenuItems) {
        try{
            ApiClient.get().getAllMobileMenu(header).enqueue(new Callback<List<SideMenuItem>>() {
                @Override
                public void onResponse(Call<List<SideMenuItem>> call, Response<List<SideMenuItem>> response) {
                    // The HTTP status code is not inspected. Any reply with a non-empty list
                    // counts as success, and anything else, including a 200 with an empty list, is
                    // a failure.
                    if(response.body()!=null && response.body().size()>0)
                        sideMenuItems.onSuccess(response.body());
                    else {
                        // onFailure receives null here, so implementations of
                        // SideMenuItems.onFailure must not dereference the Throwable.
                        sideMenuItems.onFailure(null);
                    }
                }

                @Override
                public void onFailure(Call<List<SideMenuItem>> call, Throwable t) {
                    sideMenuItems.onFailure(t);
                }
            });

        }catch (Exception e){
            // Here the original exception is passed on as it is, instead of being rewrapped with
            // only its message as in fetchRelations.
            sideMenuItems.onFailure(e);
        }
    }

    @Override
    public void getUserActiveProducts(Map<String, String> header, final HomePresenter.UserActiveProductsList userActiveProductList) {
        try{
            ApiClient.get().getUserActiveProducts(header).enqueue(new Callback<List<Product>>() {
                @Override
                public void onResponse(Call<List<Product>> call, Response<List<Product>> response) {
                    // As with the side menu, only a non-empty body decides success; the status
                    // code is not checked.
                    if(response.body()!=null && response.body().size()>0)
                        userActiveProductList.onSuccess(response.body());
                    else {
                        // Passes a null Throwable, the same rule as in getSideMenuItems.
                        userActiveProductList.onFailure(null);
                    }
                }

                @Override
                public void onFailure(Call<List<Product>> call, Throwable t) {
                    userActiveProductList.onFailure(t);
                }
            });

        }catch (Exception e){
            userActiveProductList.onFailure(e);
        }
    }
}
