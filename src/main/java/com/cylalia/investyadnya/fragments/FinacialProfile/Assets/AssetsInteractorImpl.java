/*
 * Sends fetch, save and delete requests for a user's assets through the Retrofit interface
 * returned by ApiClient.get(), and reports each outcome to the listener passed in. Every method
 * builds a Call and enqueues it, so it returns at once and the result arrives later only through
 * the listener. A reply counts as a success only when its code equals HttpStatusCode.OK. Any other
 * code goes to onFailure with the text HttpStatusCode.checkStatusCode gives for that code, and
 * transport errors pass Retrofit's Throwable through unchanged. The save methods also read the
 * body as text and treat the word "failed" as a failure. The class has no fields, so calls share
 * no state and may overlap freely.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Assets;

import com.cylalia.investyadnya.common.APIResponse;
import com.cylalia.investyadnya.common.APIStringResponse;
import com.cylalia.investyadnya.common.HttpStatusCode;
import com.cylalia.investyadnya.model.assetsModels.AllAssets;
import com.cylalia.investyadnya.model.assetsModels.EPFAsset;
import com.cylalia.investyadnya.model.assetsModels.EquityAsset;
import com.cylalia.investyadnya.model.assetsModels.FixedIncomeAsset;
import com.cylalia.investyadnya.model.assetsModels.MutualFundAsset;
import com.cylalia.investyadnya.model.assetsModels.NPSAsset;
import com.cylalia.investyadnya.model.assetsModels.OtherAsset;
import com.cylalia.investyadnya.model.assetsModels.PPFAsset;
import com.cylalia.investyadnya.network.ApiClient;
import com.cylalia.investyadnya.network.ApiInterface;
import com.cylalia.investyadnya.util.Util;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds nothing between calls: each method asks ApiClient.get() for the interface anew, so one
 * instance can serve several requests that are in flight at once.
 */
public class AssetsInteractorImpl implements AssetsInteractor {

    /**
     * Loads every asset in one request and hands the parsed AllAssets to onSuccess; the header map
     * is passed to the API call as given.
     */
    @Override
    public void fetchBasicAssetsData(Map<String,String> header,final AssetInterface assetInterface) {
        // This try only catches exceptions thrown while the call is built and enqueued, for
        // example from ApiClient.get(); errors during the request itself arrive later in onFailure
        // below.
        try {
            Call<AllAssets> call = ApiClient.get().getAllAssets(header);
            call.enqueue(new Callback<AllAssets>() {
                @Override
                public void onResponse(Call<AllAssets> call, Response<AllAssets> response) {
                    // Only the exact OK code counts as success; a reply with any other code goes
                    // to onFailure, carrying the text that checkStatusCode builds from that code.
                    if (response.code() == HttpStatusCode.OK.getCode()) {
                        AllAssets allAssets = response.body();
                        // With a null parsed body on an OK reply, neither onSuccess nor onFailure
                        // runs.
                        if (allAssets != null) {
                            assetInterface.onSuccess(allAssets);
                        }
                    } else {
                        assetInterface.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
                    }
                }

                @Override
                public void onFailure(Call<AllAssets> call, Throwable t) {
                    // Network and conversion errors from Retrofit are forwarded as the original
                    // Throwable, unlike the wrapped ones created elsewhere in this method.
                    assetInterface.onFailure(t);
                }
            });
        }catch (Exception e){
            // Only the message is kept, so the exception's type and stack trace are dropped; an
            // exception without a message yields a Throwable whose message is null.
            assetInterface.onFailure(new Throwable(e.getMessage()));
        }
    }

    /**
     * Posts one fixed-income asset; the reply body is read as plain text rather than parsed,
     * because the outcome is judged from that text.
     */
    @Override
    public void saveFixDeposit(Map mapHeader,final FixedIncomeAsset fixedIncomeAsset, final APIStringResponse apiResponse) {
        try {
            // The whole FixedIncomeAsset goes to the API method, whereas deleteFixDeposit sends
            // only its id.
            Call<ResponseBody> responseBodyCall = ApiClient.get().saveFixedIncomeAsset(mapHeader, fixedIncomeAsset);
            responseBodyCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if(response.code()==HttpStatusCode.OK.getCode()){
                        // Starts empty so that if string() throws IOException the check below
                        // still runs, and the empty string then goes to onSuccess.
                        String responseString="";
                        try {
                            // OkHttp's string() reads the whole body and closes it, so the body
                            // can be consumed only once.
                            responseString=response.body().string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Case-insensitive match on the whole text: "failed" or "FAILED" goes to
                        // onFailure with that text as the message, while "failed " with a trailing
                        // space, or any other text, goes to onSuccess.
                        if(responseString.equalsIgnoreCase("failed")){
                            apiResponse.onFailure(new Throwable(responseString));
                        }else{
                            apiResponse.onSuccess(responseString);
                        }
                    }else{
                        apiResponse.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    apiResponse.onFailure(t);
                }
            });
        }catch (Exception e){
            apiResponse.onFailure(new Throwable(e.getMessage()));
        }
    }

    /**
     * Saves a list of mutual fund assets in a single request, while deleteMutualFund removes one
     * asset per call.
     */
    @Override
    public void saveMutualFund(Map mapHeader,List<MutualFundAsset> mutualFundAsset, final APIStringResponse apiResponse) {
        try {
            // The list is handed to the API call as one argument; an empty list is not checked
            // here and is still sent.
            Call<ResponseBody> responseBodyCall = ApiClient.get().saveMutualFundAssets(mapHeader, mutualFundAsset);
            responseBodyCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if(response.code()==HttpStatusCode.OK.getCode()){
                        String responseString="";
                        try {
                            responseString=response.body().string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Same text rule as the other saves: a body equal to "failed", ignoring
                        // case, is a failure, and anything else, including an empty body, is a
                        // success.
                        if(responseString.equalsIgnoreCase("failed")){
                            apiResponse.onFailure(new Throwable(responseString));
                        }else{
                            apiResponse.onSuccess(responseString);
                        }
                    }else{
                        apiResponse.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    apiResponse.onFailure(t);
                }
            });
        }catch (Exception e){
            apiResponse.onFailure(new Throwable(e.getMessage()));
        }
    }

    /**
     * Saves one equity asset with the same rule as saveFixDeposit, an OK code and then the text
     * check; on success the listener receives the raw reply text.
     */
    @Override
    public void saveEquity(Map mapHeader,EquityAsset equityAsset, final APIStringResponse apiResponse) {
        try {
            Call<ResponseBody> responseBodyCall = ApiClient.get().saveEquityAssets(mapHeader, equityAsset);
            responseBodyCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if(response.code()==HttpStatusCode.OK.getCode()){
                        String responseString="";
                        try {
                            responseString=response.body().string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if(responseString.equalsIgnoreCase("failed")){
                            apiResponse.onFailure(new Throwable(responseString));
                        }else{
                            apiResponse.onSuccess(responseString);
                        }
                    }else{
                        apiResponse.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    apiResponse.onFailure(t);
                }
            });
        }catch (Exception e){
            apiResponse.onFailure(new Throwable(e.getMessage()));
        }
    }

    /**
     * Saves one PPF asset after clearing its family profile link.
     */
    @Override
    public void savePpf(Map mapHeader, PPFAsset ppfAsset, final APIStringResponse apiResponse) {
        try {
            // Sets the profile on the caller's own object to null before the call is built, so the
            // request carries no profile and the caller sees the field as null afterwards; because
            // this runs inside the try, a null ppfAsset lands in the catch and reaches onFailure.
            ppfAsset.setUserFamilyProfile(null);
            Call<ResponseBody> responseBodyCall = ApiClient.get().savePPFAsset(mapHeader, ppfAsset);
            responseBodyCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if(response.code()==HttpStatusCode.OK.getCode()){
                        String responseString="";
                        try {
                            responseString=response.body().string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if(responseString.equalsIgnoreCase("failed")){
                            apiResponse.onFailure(new Throwable(responseString));
                        }else{
                            apiResponse.onSuccess(responseString);
                        }
                    }else{
                        apiResponse.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    apiResponse.onFailure(t);
                }
            });
        }catch (Exception e){
            apiResponse.onFailure(new Throwable(e.getMessage()));
        }
    }

    /**
     * Saves one NPS asset; like savePpf, it clears the family profile first.
     */
    @Override
    public void saveNps(Map mapHeader, NPSAsset npsAsset, final APIStringResponse apiResponse) {
        try {
            // Changes the object that was passed in, so any screen still holding this asset after
            // the save finds its family profile already null.
            npsAsset.setUserFamilyProfile(null);
            Call<ResponseBody> responseBodyCall = ApiClient.get().saveNPSAsset(mapHeader, npsAsset);
            responseBodyCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if(response.code()==HttpStatusCode.OK.getCode()){
                        String responseString="";
                        try {
                            responseString=response.body().string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if(responseString.equalsIgnoreCase("failed")){
                            apiResponse.onFailure(new Throwable(responseString));
                        }else{
                            apiResponse.onSuccess(responseString);
                        }
                    }else{
                        apiResponse.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    apiResponse.onFailure(t);
                }
            });
        }catch (Exception e){
            apiResponse.onFailure(new Throwable(e.getMessage()));
        }
    }

    /**
     * Saves one other asset; unlike savePpf and saveNps, it sends the object as given, without
     * clearing any field.
     */
    @Override
    public void saveOtherAssets(Map mapHeader, OtherAsset otherAsset, final APIStringResponse apiResponse) {
        try {
            Call<ResponseBody> responseBodyCall = ApiClient.get().saveOtherAsset(mapHeader, otherAsset);
            responseBodyCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if(response.code()==HttpStatusCode.OK.getCode()){
                        String responseString="";
                        try {
                            responseString=response.body().string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if(responseString.equalsIgnoreCase("failed")){
                            apiResponse.onFailure(new Throwable(responseString));
                        }else{
                            apiResponse.onSuccess(responseString);
                        }
                    }else{
                        apiResponse.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    apiResponse.onFailure(t);
                }
            });
        }catch (Exception e){
            apiResponse.onFailure(new Throwable(e.getMessage()));
        }
    }

    /**
     * Saves one EPF asset as given; deleteEpf clears the family profile before its request, but
     * this save does not.
     */
    @Override
    public void saveEpf(Map mapHeader, EPFAsset epfAsset, final APIStringResponse apiResponse) {
        try {
            Call<ResponseBody> responseBodyCall = ApiClient.get().saveEPFAsset(mapHeader, epfAsset);
            responseBodyCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if(response.code()==HttpStatusCode.OK.getCode()){
                        String responseString="";
                        try {
                            responseString=response.body().string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if(responseString.equalsIgnoreCase("failed")){
                            apiResponse.onFailure(new Throwable(responseString));
                        }else{
                            apiResponse.onSuccess(responseString);
                        }
                    }else{
                        apiResponse.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    apiResponse.onFailure(t);
                }
            });
        }catch (Exception e){
            apiResponse.onFailure(new Throwable(e.getMessage()));
        }
    }

    /**
     * Deletes a fixed-income asset by id alone; the delete listeners take no argument on success,
     * so any reply body is ignored.
     */
    @Override
    public void deleteFixDeposit(Map header,FixedIncomeAsset fixedIncomeAsset,final APIResponse apiResponse) {
        try {
            // getId() runs inside the try, so a null asset reaches onFailure through the catch
            // instead of throwing to the caller.
            Call<ResponseBody> responseBodyCall = ApiClient.get().deleteFixedIncomeAsset(header, fixedIncomeAsset.getId());
            responseBodyCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // No text check here: an OK code alone counts as success, whatever the body
                    // says.
                    if(response.code()==HttpStatusCode.OK.getCode()){
                        apiResponse.onSuccess();
                    }else{
                        apiResponse.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    apiResponse.onFailure(t);
                }
            });
        }catch (Exception e){
            apiResponse.onFailure(new Throwable(e.getMessage()));
        }
    }

    /**
     * Deletes a single mutual fund asset, while saveMutualFund posts a list; callers removing
     * several assets call this once for each.
     */
    @Override
    public void deleteMutualFund(Map header, MutualFundAsset mutualFundAsset, final APIResponse apiResponse) {
        try {
            // The asset is turned into request parameters by Util.processParameters instead of
            // being sent as a body.
            Call<ResponseBody> responseBodyCall = ApiClient.get().deleteMutualFundAssets(header, Util.processParameters(mutualFundAsset));
            responseBodyCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if(response.code()==HttpStatusCode.OK.getCode()){
                        apiResponse.onSuccess();
                    }else{
                        apiResponse.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    apiResponse.onFailure(t);
                }
            });
        }catch (Exception e){
            apiResponse.onFailure(new Throwable(e.getMessage()));
        }
    }

    /**
     * Deletes one equity asset, turning it into request parameters through Util.processParameters
     * just as deleteMutualFund does.
     */
    @Override
    public void deleteEquity(Map header, EquityAsset equityAsset, final APIResponse apiResponse) {
        try {
            Call<ResponseBody> responseBodyCall = ApiClient.get().deleteEquityFundAssets(header, Util.processParameters(equityAsset));
            responseBodyCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if(response.code()==HttpStatusCode.OK.getCode()){
                        apiResponse.onSuccess();
                    }else{
                        apiResponse.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    apiResponse.onFailure(t);
                }
            });
        }catch (Exception e){
            apiResponse.onFailure(new Throwable(e.getMessage()));
        }
    }

    /**
     * Deletes one PPF asset by sending the whole object; unlike savePpf and deleteNps, this method
     * leaves the family profile in place.
     */
    @Override
    public void deletePpf(Map mapHeader, PPFAsset asset, final APIResponse apiResponse) {
        try {
            Call<ResponseBody> responseBodyCall = ApiClient.get().deletePpfAssetNew(mapHeader, asset);
            responseBodyCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if(response.code()==HttpStatusCode.OK.getCode()){
                        apiResponse.onSuccess();
                    }else{
                        apiResponse.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    apiResponse.onFailure(t);
                }
            });
        }catch (Exception e){
            apiResponse.onFailure(new Throwable(e.getMessage()));
        }
    }

    /**
     * Deletes one NPS asset by sending the whole object after clearing its family profile, the
     * same step saveNps takes.
     */
    @Override
    public void deleteNps(Map mapHeader, NPSAsset asset, final APIResponse apiResponse) {
        try {
            asset.setUserFamilyProfile(null);
            Call<ResponseBody> responseBodyCall = ApiClient.get().deleteNpsAssetNew(mapHeader, asset);
            responseBodyCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if(response.code()==HttpStatusCode.OK.getCode()){
                        apiResponse.onSuccess();
                    }else{
                        apiResponse.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    apiResponse.onFailure(t);
                }
            });
        }catch (Exception e){
            apiResponse.onFailure(new Throwable(e.getMessage()));
        }
    }

    /**
     * Deletes one other asset, sending the object unchanged.
     */
    @Override
    public void deleteOtherAssets(Map mapHeader, OtherAsset asset, final APIResponse apiResponse) {
        try {
            Call<ResponseBody> responseBodyCall = ApiClient.get().deleteOtherAssetNew(mapHeader, asset);
            responseBodyCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if(response.code()==HttpStatusCode.OK.getCode()){
                        apiResponse.onSuccess();
                    }else{
                        apiResponse.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    apiResponse.onFailure(t);
                }
            });
        }catch (Exception e){
            apiResponse.onFailure(new Throwable(e.getMessage()));
        }
    }

    /**
     * Deletes one EPF asset after clearing the family profile on the object that was passed in.
     */
    @Override
    public void deleteEpf(Map mapHeader, EPFAsset asset, final APIResponse apiResponse) {
        try {
            // The interface is fetched before the profile is cleared, so if ApiClient.get()
            // throws, the catch runs first and the asset is left unchanged.
            ApiInterface apiInterface = ApiClient.get();
            asset.setUserFamilyProfile(null);
            Call<ResponseBody> responseBodyCall = apiInterface.deleteEpfAssetNew(mapHeader, asset);
            responseBodyCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if(response.code()==HttpStatusCode.OK.getCode()){
                        apiResponse.onSuccess();
                    }else{
                        apiResponse.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    apiResponse.onFailure(t);
                }
            });
        }catch (Exception e){
            apiResponse.onFailure(new Throwable(e.getMessage()));
        }
    }

}
