/*
 * Sends the user's financial goals to a server through the shared ApiClient: one call fetches
 * every goal, and each of seven goal kinds has a save call and a delete call. Every method starts
 * an asynchronous Retrofit request and returns at once, so the outcome arrives later through the
 * callback passed in: GoalsInterface for the fetch and APIStringResponse for the rest. Before
 * sending, several methods null out nested fields on the goal object. Save calls pass the goal
 * through Util.processParameters, while delete calls send the object as it is. Each reply is
 * sorted into success or failure by its status code and, for text replies, by the reply text.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Goals;

import com.cylalia.investyadnya.common.APIStringResponse;
import com.cylalia.investyadnya.common.HttpStatusCode;
import com.cylalia.investyadnya.model.goalsModels.AllGoals;
import com.cylalia.investyadnya.model.goalsModels.ChildEducationGoal;
import com.cylalia.investyadnya.model.goalsModels.ChildMarriageGoal;
import com.cylalia.investyadnya.model.goalsModels.OtherGoal;
import com.cylalia.investyadnya.model.goalsModels.ParentSupportGoal;
import com.cylalia.investyadnya.model.goalsModels.PurchaseGoal;
import com.cylalia.investyadnya.model.goalsModels.RetirementGoal;
import com.cylalia.investyadnya.model.goalsModels.VacationsGoal;
import com.cylalia.investyadnya.network.ApiClient;
import com.cylalia.investyadnya.util.Util;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no fields, so one instance can serve overlapping requests. All per-call state lives in the
 * parameters that each anonymous callback captures.
 */
public class GoalsInteractorImpl implements GoalsInteractor
{

    /**
     * Fetches the full goal list. headerMap goes to the API call unchanged, and goalsInterface is
     * final so the anonymous callback below can capture it.
     */
    @Override
    public void getAllGoals(HashMap<String, String> headerMap, final GoalsPresenter.GoalsInterface goalsInterface)
    {
        try
        {
            // enqueue returns immediately, and Retrofit later calls exactly one of onResponse or
            // onFailure. This method therefore reports nothing synchronously except through the
            // catch below.
            ApiClient.get().getAllGoals(headerMap).enqueue(new Callback<AllGoals>() {
                @Override
                public void onResponse(Call<AllGoals> call, Response<AllGoals> response) {
                    // Only the exact code of HttpStatusCode.OK counts as success. Any other code,
                    // even another success code, becomes a failure whose message comes from
                    // checkStatusCode.
                    if(response.code() == HttpStatusCode.OK.getCode())
                    {
                        // The AllGoals object that Retrofit parsed from the body goes straight to
                        // the caller.
                        goalsInterface.onSuccess(response.body());
                    }
                    else
                        goalsInterface.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
                }

                // Reached when no HTTP reply was obtained, such as on a network error or a failed
                // body conversion. The original Throwable is passed on without wrapping.
                @Override
                public void onFailure(Call<AllGoals> call, Throwable t) {
                    goalsInterface.onFailure(t);
                }
            });
        }
        catch (Exception e)
        {
            // Covers only exceptions thrown while building or enqueueing the call, not those
            // inside the callbacks, which run later. Wrapping keeps only the message, so the
            // exception type and stack trace are lost and the message may be null.
            goalsInterface.onFailure(new Throwable(e.getMessage()));
        }
    }

    /**
     * Saves a child-education goal. The caller learns the outcome only through apiStringResponse,
     * which receives the server's reply text on success.
     */
    @Override
    public void saveChildEducation(HashMap<String, String> headerMap, ChildEducationGoal childEducationGoal, final APIStringResponse apiStringResponse)
    {
        try
        {
            // Both setters run on the caller's own object, not a copy, before processParameters
            // sees it. Whatever they change stays in effect after this method returns.
            childEducationGoal.setUserFamilyProfile(null);
            childEducationGoal.setChildEducationType(null);
            // Save calls send Util.processParameters(goal) rather than the goal itself, unlike the
            // delete calls further down.
            ApiClient.get().saveChildEducationGoal(headerMap, Util.processParameters(childEducationGoal)).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Here the body is read as raw text rather than parsed into a model as in
                    // getAllGoals, so success depends on both the status and the text.
                    if(response.code() == HttpStatusCode.OK.getCode())
                    {
                        // result starts as an empty string so it is never null when compared
                        // below, even if reading the body throws.
                        String result = "";
                        try
                        {
                            // ResponseBody.string() reads the whole body and closes it, so each
                            // reply's body can be read only once.
                            result = response.body().string();
                        }
                        catch (IOException e)
                        {
                            // A read error is only printed, and execution falls through with
                            // result still empty.
                            e.printStackTrace();
                        }

                        // The comparison ignores case, so FAILED or Failed also counts as failure.
                        // Any other text, an empty result included, goes to onSuccess.
                        if(result.equalsIgnoreCase("failed"))
                        {
                            apiStringResponse.onFailure(new Throwable(result));
                        }
                        else
                        {
                            // The raw reply text is the value the caller receives on success.
                            apiStringResponse.onSuccess(result);
                        }

                    }
                    else
                        apiStringResponse.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
                }

                // No HTTP reply was received, so the status and text checks above are skipped
                // entirely.
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    apiStringResponse.onFailure(t);
                }
            });
        }
        catch (Exception e)
        {
            // Reached only if building or enqueueing the request throws, for instance inside
            // processParameters.
            apiStringResponse.onFailure(new Throwable(e.getMessage()));
        }
    }

    /**
     * Same request and reply handling as saveChildEducation, applied to a child-marriage goal.
     */
    @Override
    public void saveChildMarriage(HashMap<String, String> headerMap, ChildMarriageGoal childMarriageGoal, final APIStringResponse apiStringResponse)
    {
        try{
            // Unlike saveChildEducation, only userFamilyProfile is nulled before the goal is
            // processed.
            childMarriageGoal.setUserFamilyProfile(null);
            // The request goes to saveChildMarriageGoal, and the headers pass through unchanged.
            ApiClient.get().saveChildMarriageGoal(headerMap, Util.processParameters(childMarriageGoal)).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Example: a 500 reply never reaches the text check, and the caller gets
                    // onFailure carrying whatever checkStatusCode returns for 500.
                    if(response.code() == HttpStatusCode.OK.getCode())
                    {
                        String result = "";
                        try
                        {
                            result = response.body().string();
                        }
                        catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                        // The Throwable carries the body text itself, so its message is the word
                        // received, in whatever case the server sent it.
                        if(result.equalsIgnoreCase("failed"))
                        {
                            apiStringResponse.onFailure(new Throwable(result));
                        }
                        else
                        {
                            apiStringResponse.onSuccess(result);
                        }
                    }
                    else
                        apiStringResponse.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));

                }

                // Transport errors reach the caller as the original Throwable, not rewrapped like
                // the synchronous errors below.
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                        apiStringResponse.onFailure(t);
                }
            });
        }
        catch (Exception e)
        {
            apiStringResponse.onFailure(new Throwable(e.getMessage()));
        }
    }

    /**
     * Unlike most save methods, sends the retirement goal without nulling any of its fields first.
     */
    @Override
    public void saveRetirement(HashMap<String, String> headerMap, RetirementGoal retirementGoal, final APIStringResponse apiStringResponse)
    {
        try{

            // Any exception thrown by processParameters while the call is built is caught below
            // and reported through onFailure rather than propagated.
            ApiClient.get().saveRetirementGoal(headerMap, Util.processParameters(retirementGoal)).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if(response.code() == HttpStatusCode.OK.getCode())
                    {
                        String result = "";
                        try
                        {
                             result= response.body().string();
                        }
                        catch (IOException e)
                        {
                            e.printStackTrace();
                        }

                        // Example: a body of failed yields onFailure with message failed, while a
                        // body of ok yields onSuccess with ok.
                        if(result.equalsIgnoreCase("failed"))
                            apiStringResponse.onFailure(new Throwable(result));
                        else
                            apiStringResponse.onSuccess(result);
                    }
                    else
                        apiStringResponse.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    apiStringResponse.onFailure(t);
                }
            });
        }
        catch (Exception e)
        {
            // Only the message of the caught exception reaches the caller.
            apiStringResponse.onFailure(new Throwable(e.getMessage()));
        }
    }

    /**
     * Saves a purchase goal. The public method is named for car or home, but the endpoint it calls
     * is savePurchaseGoal.
     */
    @Override
    public void saveCarHome(HashMap<String, String> headerMap, PurchaseGoal purchaseGoal, final APIStringResponse apiStringResponse)
    {
        try{
            // dreamCarTypes is nulled on the caller's object before processing. deleteCarHome
            // nulls the same field before its request.
            purchaseGoal.setDreamCarTypes(null);
            ApiClient.get().savePurchaseGoal(headerMap, Util.processParameters(purchaseGoal)).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // A non-matching status skips the body entirely, so its text is never read.
                    if(response.code() == HttpStatusCode.OK.getCode())
                    {
                        String result = "";
                        try
                        {
                            result = response.body().string();
                        }
                        catch (IOException e)
                        {
                            e.printStackTrace();
                        }

                        // Braces are omitted, but the two branches behave exactly as in the other
                        // save methods.
                        if(result.equalsIgnoreCase("failed"))
                            apiStringResponse.onFailure(new Throwable(result));
                        else
                            apiStringResponse.onSuccess(result);
                    }
                    else
                        apiStringResponse.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Failures without a reply are forwarded unchanged.
                    apiStringResponse.onFailure(t);
                }
            });
        }
        catch (Exception e)
        {
            apiStringResponse.onFailure(new Throwable(e.getMessage()));
        }
    }

    /**
     * Saves a vacation goal after nulling internationalVacationTypes on the caller's object.
     */
    @Override
    public void saveVacation(HashMap<String, String> headerMap, VacationsGoal vacationsGoal, final APIStringResponse apiStringResponse)
    {

        try{
            vacationsGoal.setInternationalVacationTypes(null);
            // The headers and the processed goal go to saveVacationGoal. The network work happens
            // after this method has returned.
            ApiClient.get().saveVacationGoal(headerMap,Util.processParameters(vacationsGoal)).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Only a reply matching HttpStatusCode.OK has its body read.
                    if(response.code() == HttpStatusCode.OK.getCode())
                    {
                        String result = "";
                        try
                        {
                            // The body is consumed here, so nothing else can read this reply's
                            // body afterwards.
                            result = response.body().string();
                        }
                        catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                        // As in the other handlers, a 200 reply whose body is "failed" is
                        // reported as a failure.
                        if(result.equalsIgnoreCase("failed"))
                            apiStringResponse.onFailure(new Throwable(result));
                        else
                            apiStringResponse.onSuccess(result);
                    }
                    else
                        apiStringResponse.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    apiStringResponse.onFailure(t);
                }
            });
        }catch (Exception e)
        {
            // Covers setup errors only, not errors raised inside the callbacks.
            apiStringResponse.onFailure(new Throwable(e.getMessage()));
        }
    }

    /**
     * Saves a parent-support goal after nulling its family profile, as the child goal saves do.
     */
    @Override
    public void saveParentSupportGoal(HashMap<String, String> headerMap, final ParentSupportGoal parentSupportGoal, final APIStringResponse apiStringResponse)
    {

        try
        {
            // The profile is nulled on the object the caller passed in, so the caller's copy loses
            // it too.
            parentSupportGoal.setUserFamilyProfile(null);
            // The processed goal is sent to saveParentSupportGoal.
            ApiClient.get().saveParentSupportGoal(headerMap,Util.processParameters(parentSupportGoal)).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if(response.code() == HttpStatusCode.OK.getCode())
                    {
                        String result = "";
                        try
                        {
                            result = response.body().string();
                        }
                        catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                        // Failure is decided by the reply text even though the status already
                        // matched OK.
                        if(result.equalsIgnoreCase("failed"))
                        {
                            apiStringResponse.onFailure(new Throwable(result));
                        }
                        else
                        {
                            apiStringResponse.onSuccess(result);
                        }
                    }
                    else
                        apiStringResponse.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // The Throwable from Retrofit is passed on as it is.
                    apiStringResponse.onFailure(t);
                }
            });
        }
        catch (Exception e)
        {
            apiStringResponse.onFailure(new Throwable(e.getMessage()));
        }
    }

    /**
     * Like saveRetirement, sends the goal without clearing any field first.
     */
    @Override
    public void saveOtherGoal(HashMap<String, String> headerMap, OtherGoal otherGoal, final APIStringResponse apiStringResponse) {

        try
        {
            // The only preparation is processParameters, so the goal object itself is left as the
            // caller passed it.
            ApiClient.get().saveOtherGoal(headerMap,Util.processParameters(otherGoal)).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if(response.code() == HttpStatusCode.OK.getCode())
                    {
                        String result = "";
                        try
                        {
                            result = response.body().string();
                        }
                        catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                        // Any text other than failed, in any case, is treated as success and
                        // returned verbatim.
                        if(result.equalsIgnoreCase("failed"))
                        {
                            apiStringResponse.onFailure(new Throwable(result));
                        }
                        else
                        {
                            apiStringResponse.onSuccess(result);
                        }
                    }
                    else
                        apiStringResponse.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    apiStringResponse.onFailure(t);
                }
            });
        }
        catch (Exception e)
        {
            // Setup exceptions become a Throwable holding only their message.
            apiStringResponse.onFailure(new Throwable(e.getMessage()));
        }
    }

    /**
     * Deletes a child-education goal after nulling the same two fields that saveChildEducation
     * clears, again on the caller's object.
     */
    @Override
    public void deleteChildEducation(HashMap<String, String> headerMap, ChildEducationGoal childEducationGoal, final APIStringResponse apiStringResponse)
    {
        try{
            childEducationGoal.setUserFamilyProfile(null);
            childEducationGoal.setChildEducationType(null);
            // Delete calls hand the goal object straight to the API instead of running it through
            // Util.processParameters, so whatever that method does is not applied here.
            ApiClient.get().deleteChildEducationGoal(headerMap, childEducationGoal).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if(response.code() == HttpStatusCode.OK.getCode())
                    {
                        String result = "";
                        try
                        {
                            result = response.body().string();
                        }
                        catch (IOException e)
                        {
                            e.printStackTrace();
                        }

                        // The same text check as the save calls applies, so a delete answered with
                        // OK status and the text failed is reported as failed.
                        if(result.equalsIgnoreCase("failed"))
                        {
                            apiStringResponse.onFailure(new Throwable(result));
                        }
                        else
                        {
                            apiStringResponse.onSuccess(result);
                        }
                    }
                    else
                        apiStringResponse.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                       // A failed transport leaves the goal's nulled fields nulled, since they
                       // were changed before the request started.
                       apiStringResponse.onFailure(t);
                }
            });
        }
        catch (Exception e)
        {
            // Covers errors raised while the delete call is built or enqueued.
            apiStringResponse.onFailure(new Throwable(e.getMessage()));
        }
    }

    /**
     * Deletes a child-marriage goal. Only userFamilyProfile is nulled, matching saveChildMarriage.
     */
    @Override
    public void deleteChildMarriage(HashMap<String, String> headerMap, ChildMarriageGoal childMarriageGoal, final APIStringResponse apiStringResponse)
    {
        try{
            childMarriageGoal.setUserFamilyProfile(null);

            // The goal object itself, not processed parameters, is sent to
            // deleteChildMarriageGoal.
            ApiClient.get().deleteChildMarriageGoal(headerMap,childMarriageGoal).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if(response.code() == HttpStatusCode.OK.getCode())
                    {
                        String result = "";
                        try
                        {
                            result = response.body().string();
                        }
                        catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                        // Example: a body of Failed, with any capitalisation, produces onFailure
                        // whose message is Failed.
                        if(result.equalsIgnoreCase("failed"))
                        {
                            apiStringResponse.onFailure(new Throwable(result));
                        }
                        else
                        {
                            apiStringResponse.onSuccess(result);
                        }
                    }
                    else
                        apiStringResponse.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    apiStringResponse.onFailure(t);
                }
            });
        }
        catch (Exception e)
        {
            apiStringResponse.onFailure(new Throwable(e.getMessage()));
        }
    }

    /**
     * Sends the retirement goal to deleteRetirementGoal with nothing on it nulled, matching
     * saveRetirement.
     */
    @Override
    public void deleteRetirement(HashMap<String, String> headerMap, RetirementGoal retirementGoal, final APIStringResponse apiStringResponse)
    {
        try{
            ApiClient.get().deleteRetirementGoal(headerMap,retirementGoal).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if(response.code() == HttpStatusCode.OK.getCode())
                    {
                        String result = "";
                        try
                        {
                           result = response.body().string();
                        }
                        catch (IOException e)
                        {
                            e.printStackTrace();
                        }

                        // Any other body text, including an empty one, is passed to onSuccess.
                        if(result.equalsIgnoreCase("failed"))
                        {
                            apiStringResponse.onFailure(new Throwable(result));
                        }
                        else
                        {
                            apiStringResponse.onSuccess(result);
                        }
                    }
                    else
                        apiStringResponse.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    apiStringResponse.onFailure(t);
                }
            });
        }
        catch (Exception e)
        {
            apiStringResponse.onFailure(new Throwable(e.getMessage()));
        }
    }

    /**
     * Deletes a purchase goal via deletePurchaseGoal after nulling dreamCarTypes, as saveCarHome
     * does.
     */
    @Override
    public void deleteCarHome(HashMap<String, String> headerMap, PurchaseGoal purchaseGoal, final APIStringResponse apiStringResponse)
    {
        try{
            purchaseGoal.setDreamCarTypes(null);
            // The goal object is sent directly, without processParameters.
            ApiClient.get().deletePurchaseGoal(headerMap,purchaseGoal).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if(response.code() == HttpStatusCode.OK.getCode())
                    {
                        String result = "";
                        try
                        {
                            result = response.body().string();
                        }
                        catch (IOException e)
                        {
                            e.printStackTrace();
                        }

                        // The reply text decides the outcome once the status matched OK.
                        if(result.equalsIgnoreCase("failed"))
                        {
                            apiStringResponse.onFailure(new Throwable(result));
                        }
                        else
                        {
                            apiStringResponse.onSuccess(result);
                        }
                    }
                    else
                        apiStringResponse.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    apiStringResponse.onFailure(t);
                }
            });
        }
        catch (Exception e)
        {
            apiStringResponse.onFailure(new Throwable(e.getMessage()));
        }
    }

    @Override
    public void deleteVacation(HashMap<String, String> headerMap, VacationsGoal vacationsGoal, final APIStringResponse apiStringResponse)
    {
        try{
            // As in saveVacation, a delete that returns 200 with "failed" is reported as a
            // failure.
            vacationsGoal.setInternationalVacationTypes(null);
            // The vacation goal, with its international types already nulled, is sent to
            // deleteVacationGoal as an object.
            ApiClient.get().deleteVacationGoal(headerMap,vacationsGoal).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if(response.code() == HttpStatusCode.OK.getCode())
                    {
                        String result = "";
                        try
                        {
                            result = response.body().string();
                        }
                        catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                        if(result.equalsIgnoreCase("failed"))
                        {
                            apiStringResponse.onFailure(new Throwable(result));
                        }
                        else
                        {
                            apiStringResponse.onSuccess(result);
                        }
                    }
                    else
                        apiStringResponse.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    apiStringResponse.onFailure(t);
                }
            });
        }
        catch (Exception e)
        {
            apiStringResponse.onFailure(new Throwable(e.getMessage()));
        }
    }

    /**
     * Deletes a parent-support goal after nulling its family profile on the caller's object.
     */
    @Override
    public void deleteParentSupportGoal(HashMap<String ,String> headerMap, ParentSupportGoal parentSupportGoal, final APIStringResponse apiStringResponse)
    {
        try
        {
            parentSupportGoal.setUserFamilyProfile(null);
            // Unlike saveParentSupportGoal, the goal goes to the API unprocessed.
            ApiClient.get().deleteParentSupportGoal(headerMap,parentSupportGoal).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if(response.code() == HttpStatusCode.OK.getCode())
                    {
                        String result = "";
                        try
                        {
                            result = response.body().string();
                        }
                        catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                        // Only the exact word failed, ignoring case, marks the delete as failed.
                        if(result.equalsIgnoreCase("failed"))
                        {
                            apiStringResponse.onFailure(new Throwable(result));
                        }
                        else
                        {
                            apiStringResponse.onSuccess(result);
                        }
                    }
                    else
                        apiStringResponse.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    apiStringResponse.onFailure(t);
                }
            });
        }
        catch (Exception e)
        {
            apiStringResponse.onFailure(new Throwable(e.getMessage()));
        }
    }

    /**
     * Deletes a goal of the other kind without nulling anything first, matching saveOtherGoal.
     */
    @Override
    public void deleteOtherGoal(HashMap<String, String> headerMap, OtherGoal otherGoal, final APIStringResponse apiStringResponse) {
        try
        {
            // The goal object is passed to deleteOtherGoal as it is.
            ApiClient.get().deleteOtherGoal(headerMap,otherGoal).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if(response.code() == HttpStatusCode.OK.getCode())
                    {
                        String result = "";
                        try
                        {
                            result = response.body().string();
                        }
                        catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                        // The text check here is identical to the one in every other save and
                        // delete handler in this class.
                        if(result.equalsIgnoreCase("failed"))
                        {
                            apiStringResponse.onFailure(new Throwable(result));
                        }
                        else
                        {
                            apiStringResponse.onSuccess(result);
                        }
                    }
                    else
                        apiStringResponse.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    apiStringResponse.onFailure(t);
                }
            });
        }
        catch (Exception e)
        {
            // As in every method here, a setup exception reaches the caller through onFailure with
            // only its message kept.
            apiStringResponse.onFailure(new Throwable(e.getMessage()));
        }
    }
}
