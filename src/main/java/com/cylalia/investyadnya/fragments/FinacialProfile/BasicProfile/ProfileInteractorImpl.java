/*
 * Runs the profile screen's network calls through ApiClient's Retrofit service and reports each
 * outcome to a callback supplied by the presenter. Each method takes the login header map and
 * either converts or passes on a request body, then enqueues the call asynchronously. Success
 * means the HTTP status equals HttpStatusCode.OK's code and nothing else. Failure has three paths:
 * any other status, a transport error from Retrofit, or an exception thrown while the call is
 * being prepared or enqueued. The class has no fields, so calls share no state and can run in any
 * order.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.BasicProfile;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.cylalia.investyadnya.common.APIResponse;
import com.cylalia.investyadnya.common.HttpStatusCode;
import com.cylalia.investyadnya.model.BasicProfileModel;
import com.cylalia.investyadnya.model.UserFamilyProfile;
import com.cylalia.investyadnya.model.UserModel;
import com.cylalia.investyadnya.network.ApiClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileInteractorImpl implements ProfileInteractor {
    @Override
    public void fetchBasicProfileData(Map<String, String> header, ProfilePresenter.BasicProfileInterface basicProfileInterface) {
        // The try covers only the synchronous part, such as ApiClient.get() or enqueue throwing.
        // Errors that happen during the request itself arrive in the Callback's onFailure instead.
        try {
            ApiClient.get().getBasicProfile(header).enqueue(new Callback<BasicProfileModel>() {
                @Override
                public void onResponse(Call<BasicProfileModel> call, Response<BasicProfileModel> response) {
                    // Only the exact OK code counts as success. Any other status becomes a failure
                    // whose message is HttpStatusCode.checkStatusCode's text for that code.
                    if (response.code() == HttpStatusCode.OK.getCode()) {
                        BasicProfileModel basicProfileModel = response.body();
                        // The body is handed on exactly as Retrofit converted it; the interactor
                        // does not check it or copy it.
                        basicProfileInterface.onSuccess(basicProfileModel);
                    } else {
                        basicProfileInterface.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
                    }

                }

                @Override
                public void onFailure(Call<BasicProfileModel> call, Throwable t) {
                    // Transport errors are passed through unchanged and keep their own type and
                    // message, unlike the catch below, which builds a new Throwable.
                    basicProfileInterface.onFailure(t);
                }
            });
        } catch (Exception e) {
            // Only the message survives here. The exception's type, cause and stack trace are
            // dropped, and the message may be null.
            basicProfileInterface.onFailure(new Throwable(e.getMessage()));
        }
    }

    @Override
    public void addSpouseData(Map<String, String> header, UserFamilyProfile userFamilyProfile, APIResponse apiResponse) {
        try {
            // A new mapper is built on each call. Its two settings drop null properties, so the
            // request map holds only the fields set on the profile; a profile with two non-null
            // fields and every other field null becomes a two-entry map.
            ObjectMapper mapper = new ObjectMapper();
            // This drops null values inside Map-typed properties, which NON_NULL inclusion on its
            // own does not cover.
            mapper.configure(SerializationFeature.WRITE_NULL_MAP_VALUES, false);
            mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);

            // convertValue goes through Jackson serialization, so the keys are JSON property names
            // and nested objects become nested maps or lists. A conversion error throws
            // IllegalArgumentException, which the catch reports as a failure.
            HashMap<String, Object> userSpouseFamilyMap = mapper.convertValue(userFamilyProfile, HashMap.class);

            // All three family-add methods send the same object type to this same endpoint, so
            // nothing in the method marks the record as spouse, parent or child; that must come
            // from the UserFamilyProfile contents. The response is typed JSONObject, but only its
            // status is read.
            ApiClient.get().saveFamilyProfileMobile(header, userSpouseFamilyMap).enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    if (response.code() == HttpStatusCode.OK.getCode()) {
                        apiResponse.onSuccess();
                    } else {
                        apiResponse.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
                    }
                }

                @Override
                public void onFailure(Call<JSONObject> call, Throwable t) {
                    apiResponse.onFailure(t);
                }
            });
        } catch (Exception e) {
            apiResponse.onFailure(new Throwable(e.getMessage()));
        }
    }

    @Override
    public void addParentData(Map<String, String> header, UserFamilyProfile userFamilyProfile, APIResponse apiResponse) {
        try {
            // Same null-dropping conversion as addSpouseData.
            ObjectMapper mapper = new ObjectMapper();
            mapper.configure(SerializationFeature.WRITE_NULL_MAP_VALUES, false);
            mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);

            HashMap<String, Object> userParentFamilyMap = mapper.convertValue(userFamilyProfile, HashMap.class);

            // Same endpoint and status handling as addSpouseData.
            ApiClient.get().saveFamilyProfileMobile(header, userParentFamilyMap).enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    if (response.code() == HttpStatusCode.OK.getCode()) {
                        apiResponse.onSuccess();
                    } else {
                        apiResponse.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
                    }
                }

                @Override
                public void onFailure(Call<JSONObject> call, Throwable t) {
                    apiResponse.onFailure(t);
                }
            });
        } catch (Exception e) {
            apiResponse.onFailure(new Throwable(e.getMessage()));
        }
    }

    @Override
    public void addChildrenData(Map<String, String> header, UserFamilyProfile userFamilyProfile, APIResponse apiResponse) {
        try {
            // Same null-dropping conversion as addSpouseData.
            ObjectMapper mapper = new ObjectMapper();
            mapper.configure(SerializationFeature.WRITE_NULL_MAP_VALUES, false);
            mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);

            HashMap<String, Object> userChildrenFamilyMap = mapper.convertValue(userFamilyProfile, HashMap.class);

            // Same endpoint and status handling as the other family-add methods.
            ApiClient.get().saveFamilyProfileMobile(header, userChildrenFamilyMap).enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    if (response.code() == HttpStatusCode.OK.getCode()) {
                        apiResponse.onSuccess();
                    } else {
                        apiResponse.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
                    }
                }

                @Override
                public void onFailure(Call<JSONObject> call, Throwable t) {
                    apiResponse.onFailure(t);
                }
            });
        } catch (Exception e) {
            apiResponse.onFailure(new Throwable(e.getMessage()));
        }
    }

    @Override
    public void updateBasicProfile(Map<String, String> header, UserModel userModel, APIResponse apiResponse) {
        try {
            // The same null-dropping conversion is applied to the UserModel, so only its non-null
            // fields are sent.
            ObjectMapper mapper = new ObjectMapper();
            mapper.configure(SerializationFeature.WRITE_NULL_MAP_VALUES, false);
            mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);

            HashMap<String, Object> userModelSaveMobileMap = mapper.convertValue(userModel, HashMap.class);

            // This goes to a different endpoint from the family records. The ResponseBody is never
            // read; the status alone decides the outcome.
            ApiClient.get().saveBasicProfile(header, userModelSaveMobileMap).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.code() == HttpStatusCode.OK.getCode()) {
                        apiResponse.onSuccess();
                    } else {
                        apiResponse.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    apiResponse.onFailure(t);
                }
            });
        } catch (Exception e) {
            apiResponse.onFailure(new Throwable(e.getMessage()));
        }
    }

    @Override
    public void deleteFamilyProfile(Map<String, String> header, UserFamilyProfile userFamilyProfile, APIResponse apiResponse) {
        try {
            // Unlike the add methods, the profile object is handed to Retrofit as it is. Its
            // serialization therefore follows ApiClient's converter, not the null-dropping mapper
            // used above.
            ApiClient.get().deleteFamilyProfile(header, userFamilyProfile).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.code() == HttpStatusCode.OK.getCode()) {
                        apiResponse.onSuccess();
                    } else {
                        apiResponse.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    apiResponse.onFailure(t);
                }
            });
        } catch (Exception e) {
            apiResponse.onFailure(new Throwable(e.getMessage()));
        }
    }

    @Override
    public void getOccupationTypeList(Map<String, String> header, ProfilePresenter.OccupationInterface occupationInterface) {
        try {
            // The response is expected as a plain list of strings, with no wrapper object.
            ApiClient.get().getOccupationTypeList(header).enqueue(new Callback<List<String>>() {
                @Override
                public void onResponse(Call<List<String>> call, Response<List<String>> response) {
                    if (response.code() == HttpStatusCode.OK.getCode()) {
                        // The list is passed on unchanged, without any check or copy.
                        occupationInterface.onSuccess(response.body());
                    } else {
                        occupationInterface.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
                    }
                }

                @Override
                public void onFailure(Call<List<String>> call, Throwable t) {
                    occupationInterface.onFailure(t);
                }
            });
        } catch (Exception e) {
            // Like the other catches, this keeps only the exception's message.
            occupationInterface.onFailure(new Throwable(e.getMessage()));
        }
    }
}
