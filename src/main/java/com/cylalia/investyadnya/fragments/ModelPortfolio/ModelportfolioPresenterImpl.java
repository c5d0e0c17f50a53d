/*
 * Fetches model-portfolio data for one screen by sending asynchronous HTTP requests through
 * ApiClient and passing each result to a ModelPortfolioView. Every public method follows the same
 * path: get the login header from SharedPreferenceController using the stored context, build a
 * Retrofit Call, enqueue it, and on completion call the matching success or fail method on the
 * view along with hideProgress. The methods share no state beyond the constructor fields and can
 * be called in any order. Each request runs independently, so several can be in flight at once.
 * Two endpoints return a parsed ModelPortfolioModel; the others hand the view a raw ResponseBody.
 */
package com.cylalia.investyadnya.fragments.ModelPortfolio;

import android.app.Activity;
import android.content.Context;

import com.cylalia.investyadnya.model.ModelPortfolioModel;
import com.cylalia.investyadnya.network.ApiClient;
import com.cylalia.investyadnya.util.SharedPreferenceController;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter instance to perform all api calls
 */
public class ModelportfolioPresenterImpl implements ModelportfolioPresenter {
    /**
     * Receives every result. The success, fail and hideProgress calls all run inside callbacks
     * outside the try blocks, so a null view there would throw rather than reach a catch.
     */
    private ModelPortfolioView modelPortfolioView;
    /**
     * Used only as the argument to getLoginHeader. That method is called again for each request
     * rather than cached here, so each request asks for the header afresh.
     */
    Context context;
    Activity activity;

    /**
     * Only stores references and sends nothing. This class only ever hides progress, so showing it
     * before a request is left to the caller.
     */
    public ModelportfolioPresenterImpl(ModelPortfolioView modelPortfolioView, Context context, Activity activity) {
        this.modelPortfolioView = modelPortfolioView;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void getmodelportfoliinvestortype() {
        try {
            // The header is read and the call is built inside the try, so an exception from either
            // goes to the catch below instead of reaching the caller.
            Call<ResponseBody> call = ApiClient.get().getAllModelPortfolioInvesTypeList(SharedPreferenceController.getInstance().getLoginHeader(context));
            // enqueue returns at once and the callbacks run later when the request completes, so
            // this method returns before any result exists.
            call.enqueue(new Callback<ResponseBody>() {
                // Retrofit calls onResponse for any HTTP reply, error statuses included, so the
                // status check below decides the branch.
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // isSuccessful is true only for statuses 200 to 299. A 401 or a 500, for
                    // example, takes the else branch.
                    if (response.isSuccessful()) {
                        // The body reaches the view before hideProgress, so the content updates
                        // while the indicator is still showing. A raw OkHttp ResponseBody can be
                        // read only once and should be closed after reading.
                        modelPortfolioView.getmodelportinvestorSuccess(response.body());
                        modelPortfolioView.hideProgress();
                    } else {
                        // An error status only hides the progress. getmodelportinvestorFail is not
                        // called on this path, so after a 404 the view sees no fail call. The same
                        // holds for every method below.
                        modelPortfolioView.hideProgress();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // onFailure covers requests that got no HTTP response at all, such as a
                    // missing network or a timeout. Progress is hidden before the fail method
                    // runs.
                    modelPortfolioView.hideProgress();
                    modelPortfolioView.getmodelportinvestorFail();
                }
            });
        } catch (Exception e) {
            // Reached only if reading the header, building the call or enqueuing throws
            // synchronously. On this path the fail method runs but hideProgress does not.
            modelPortfolioView.getmodelportinvestorFail();
        }
    }

    @Override
    public void getBlogsByBlogTypeAndCompanyAndInvTypeAndSector() {
        try {
            // Passes 0 and the fixed string "ModelPortfolio", so every call asks for the same
            // data. The method takes no parameters, so requesting something else means changing
            // these literals.
            Call<ResponseBody> call = ApiClient.get().getBlogsByBlogTypeAndCompanyAndInvTypeAndSector(SharedPreferenceController.getInstance().getLoginHeader(context), 0, "ModelPortfolio");
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        modelPortfolioView.getBlogsByBlogTypeSuccess(response.body());
                        modelPortfolioView.hideProgress();
                    } else {
                        modelPortfolioView.hideProgress();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    modelPortfolioView.hideProgress();
                    modelPortfolioView.getBlogsByBlogTypeFail();
                }
            });
        } catch (Exception e) {
            modelPortfolioView.getBlogsByBlogTypeFail();
        }
    }

    @Override
    public void getModelPortfolioCompanyUpdates() {
        try {
            // Same flow as above, with 0 and the literal "Yadnya" as the fixed arguments. The
            // reply is passed on unparsed.
            Call<ResponseBody> call = ApiClient.get().getModelPortfolioCompanyUpdates(SharedPreferenceController.getInstance().getLoginHeader(context), 0, "Yadnya");
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        modelPortfolioView.getModelPortfolioCompanyUpdatesSuccess(response.body());
                        modelPortfolioView.hideProgress();
                    } else {
                        modelPortfolioView.hideProgress();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    modelPortfolioView.hideProgress();
                    modelPortfolioView.getModelPortfolioCompanyUpdatesFail();
                }
            });
        } catch (Exception e) {
            modelPortfolioView.getModelPortfolioCompanyUpdatesFail();
        }
    }

    @Override
    public void getAllInvestorsPortfolioDetails() {
        try {
            // Unlike the ResponseBody requests, this call is typed. The converter on ApiClient's
            // Retrofit instance turns the reply into a ModelPortfolioModel before onResponse runs.
            Call<ModelPortfolioModel> call = ApiClient.get().getAllInvestorsPortfolioDetails(SharedPreferenceController.getInstance().getLoginHeader(context));
            call.enqueue(new Callback<ModelPortfolioModel>() {
                @Override
                public void onResponse(Call<ModelPortfolioModel> call, Response<ModelPortfolioModel> response) {
                    if (response.isSuccessful()) {
                        // body() is already a parsed ModelPortfolioModel. For an empty 2xx reply
                        // such as 204, Retrofit returns null here, so the view has to cope with
                        // null.
                        modelPortfolioView.getAllInvestorsPortfolioDetailsSuccess(response.body());
                        modelPortfolioView.hideProgress();
                    } else {
                        modelPortfolioView.hideProgress();
                    }
                }

                @Override
                public void onFailure(Call<ModelPortfolioModel> call, Throwable t) {
                    // For this typed call, a reply that cannot be converted into
                    // ModelPortfolioModel also lands here rather than in onResponse.
                    modelPortfolioView.hideProgress();
                    modelPortfolioView.getAllInvestorsPortfolioDetailsFail();
                }
            });
        } catch (Exception e) {
            modelPortfolioView.getAllInvestorsPortfolioDetailsFail();
        }
    }

    @Override
    public void getAssetAllocation() {
        try {
            // Uses the same model class as getAllInvestorsPortfolioDetails. Both success methods
            // receive the same type and differ only in which endpoint filled it.
            Call<ModelPortfolioModel> call = ApiClient.get().getAssetAllocation(SharedPreferenceController.getInstance().getLoginHeader(context));
            call.enqueue(new Callback<ModelPortfolioModel>() {
                @Override
                public void onResponse(Call<ModelPortfolioModel> call, Response<ModelPortfolioModel> response) {
                    if (response.isSuccessful()) {
                        modelPortfolioView.getAssetAllocationSuccess(response.body());
                        modelPortfolioView.hideProgress();
                    } else {
                        modelPortfolioView.hideProgress();
                    }
                }

                @Override
                public void onFailure(Call<ModelPortfolioModel> call, Throwable t) {
                    modelPortfolioView.hideProgress();
                    modelPortfolioView.getAssetAllocationFail();
                }
            });
        } catch (Exception e) {
            modelPortfolioView.getAssetAllocationFail();
        }
    }

    @Override
    public void getBlogAttachamentCompanyAndInvestorTypeAndSector() {
        try {
            // Takes the same arguments as getBlogsByBlogTypeAndCompanyAndInvTypeAndSector (0 and
            // "ModelPortfolio") but targets a different ApiClient method.
            Call<ResponseBody> call = ApiClient.get().getBlogAttachamentCompanyAndInvestorTypeAndSector(SharedPreferenceController.getInstance().getLoginHeader(context), 0, "ModelPortfolio");
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        modelPortfolioView.getBlogAttachamentCompanyAndInvestorTypeAndSectorSuccess(response.body());
                        modelPortfolioView.hideProgress();
                    } else {
                        modelPortfolioView.hideProgress();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    modelPortfolioView.hideProgress();
                    modelPortfolioView.getBlogAttachamentCompanyAndInvestorTypeAndSectorFail();
                }
            });
        } catch (Exception e) {
            modelPortfolioView.getBlogAttachamentCompanyAndInvestorTypeAndSectorFail();
        }
    }

    @Override
    public void getPortfolio() {
        try {
            // The literal 4 is also passed by getModelPortfolioReturnsForTable,
            // getModelPortfolioReturnsGraphData, getInvestorDetailsById,
            // getInvestorPortfolioDetails and getStrategicAllocationByInvestorId. Changing it here
            // does not change it there; each of the six places needs its own edit.
            Call<ResponseBody> call = ApiClient.get().getPortfolio(SharedPreferenceController.getInstance().getLoginHeader(context), 4);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        modelPortfolioView.getPortfolioSuccess(response.body());
                        modelPortfolioView.hideProgress();
                    } else {
                        modelPortfolioView.hideProgress();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    modelPortfolioView.hideProgress();
                    modelPortfolioView.getPortfolioFail();
                }
            });
        } catch (Exception e) {
            modelPortfolioView.getPortfolioFail();
        }
    }

    @Override
    public void getModelPortfolioReturnsForTable() {
        try {
            // Fixed argument 4 again. The table data arrives as an unparsed body for the view to
            // read.
            Call<ResponseBody> call = ApiClient.get().getModelPortfolioReturnsForTable(SharedPreferenceController.getInstance().getLoginHeader(context), 4);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        modelPortfolioView.getModelPortfolioReturnsForTableSuccess(response.body());
                        modelPortfolioView.hideProgress();
                    } else {
                        modelPortfolioView.hideProgress();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    modelPortfolioView.hideProgress();
                    modelPortfolioView.getModelPortfolioReturnsForTableFail();
                }
            });
        } catch (Exception e) {
            modelPortfolioView.getModelPortfolioReturnsForTableFail();
        }
    }

    @Override
    public void getModelPortfolioReturnsGraphData() {
        try {
            // Besides 4, the string "oneMonth" is hard-coded, so this method always sends the same
            // value. Asking for anything else needs a new parameter or a separate method.
            Call<ResponseBody> call = ApiClient.get().getModelPortfolioReturnsGraphData(SharedPreferenceController.getInstance().getLoginHeader(context), 4, "oneMonth");
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        modelPortfolioView.getModelPortfolioReturnsGraphDataSuccess(response.body());
                        modelPortfolioView.hideProgress();
                    } else {
                        modelPortfolioView.hideProgress();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    modelPortfolioView.hideProgress();
                    modelPortfolioView.getModelPortfolioReturnsGraphDataFail();
                }
            });
        } catch (Exception e) {
            modelPortfolioView.getModelPortfolioReturnsGraphDataFail();
        }
    }

    @Override
    public void getInvestorDetailsById() {
        try {
            // The investor details also arrive as a raw body with the fixed 4, so any parsing
            // happens in the view's success method.
            Call<ResponseBody> call = ApiClient.get().getInvestorDetailsById(SharedPreferenceController.getInstance().getLoginHeader(context), 4);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        modelPortfolioView.getInvestorDetailsByIdSuccess(response.body());
                        modelPortfolioView.hideProgress();
                    } else {
                        modelPortfolioView.hideProgress();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    modelPortfolioView.hideProgress();
                    modelPortfolioView.getInvestorDetailsByIdFail();
                }
            });
        } catch (Exception e) {
            modelPortfolioView.getInvestorDetailsByIdFail();
        }
    }

    @Override
    public void getAllInvestors() {
        try {
            // Takes only the login header. Four other requests here do the same:
            // getmodelportfoliinvestortype, getAllInvestorsPortfolioDetails, getAssetAllocation
            // and getAllPortfoliosForLoggedInUser.
            Call<ResponseBody> call = ApiClient.get().getAllInvestors(SharedPreferenceController.getInstance().getLoginHeader(context));
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        modelPortfolioView.getAllInvestorsSuccess(response.body());
                        // Each request hides the progress when it completes. If several run at
                        // once, the first to finish hides the indicator while the others are still
                        // pending.
                        modelPortfolioView.hideProgress();
                    } else {
                        modelPortfolioView.hideProgress();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    modelPortfolioView.hideProgress();
                    modelPortfolioView.getAllInvestorsFail();
                }
            });
        } catch (Exception e) {
            modelPortfolioView.getAllInvestorsFail();
        }
    }

    @Override
    public void getAllPortfoliosForLoggedInUser() {
        try {
            // Takes no argument besides the header. The result therefore depends only on whatever
            // getLoginHeader returns for the stored context.
            Call<ResponseBody> call = ApiClient.get().getAllPortfoliosForLoggedInUser(SharedPreferenceController.getInstance().getLoginHeader(context));
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        modelPortfolioView.getAllPortfoliosForLoggedInUserSuccess(response.body());
                        modelPortfolioView.hideProgress();
                    } else {
                        modelPortfolioView.hideProgress();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    modelPortfolioView.hideProgress();
                    modelPortfolioView.getAllPortfoliosForLoggedInUserFail();
                }
            });
        } catch (Exception e) {
            modelPortfolioView.getAllPortfoliosForLoggedInUserFail();
        }
    }

    @Override
    public void getInvestorPortfolioDetails() {
        try {
            // Sends the same fixed 4 as getInvestorDetailsById but to a different ApiClient
            // method, and hands the reply to a separate success method.
            Call<ResponseBody> call = ApiClient.get().getInvestorPortfolioDetails(SharedPreferenceController.getInstance().getLoginHeader(context), 4);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        modelPortfolioView.getInvestorPortfolioDetailsSuccess(response.body());
                        modelPortfolioView.hideProgress();
                    } else {
                        modelPortfolioView.hideProgress();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    modelPortfolioView.hideProgress();
                    modelPortfolioView.getInvestorPortfolioDetailsFail();
                }
            });
        } catch (Exception e) {
            modelPortfolioView.getInvestorPortfolioDetailsFail();
        }
    }

    @Override
    public void getStrategicAllocationByInvestorId() {
        try {
            // Also sends 4. Like most requests here, its result reaches the view only as an
            // unparsed body.
            Call<ResponseBody> call = ApiClient.get().getStrategicAllocationByInvestorId(SharedPreferenceController.getInstance().getLoginHeader(context), 4);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        modelPortfolioView.getStrategicAllocationByInvestorIdSuccess(response.body());
                        modelPortfolioView.hideProgress();
                    } else {
                        modelPortfolioView.hideProgress();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    modelPortfolioView.hideProgress();
                    modelPortfolioView.getStrategicAllocationByInvestorIdFail();
                }
            });
        } catch (Exception e) {
            modelPortfolioView.getStrategicAllocationByInvestorIdFail();
        }
    }

    @Override
    public void getBlogsByBlogTypeAndFilterOptions() {
        try {
            // The request with the most arguments. 0, "ModelPortfolio", true, "All", "All" and
            // "Most+Commented" are all fixed, and the plus sign is passed exactly as written.
            Call<ResponseBody> call = ApiClient.get().getBlogsByBlogTypeAndFilterOptions(SharedPreferenceController.getInstance().getLoginHeader(context), 0, "ModelPortfolio", true, "All", "All", "Most+Commented");
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        modelPortfolioView.getBlogsByBlogTypeAndFilterOptionsSuccess(response.body());
                        modelPortfolioView.hideProgress();
                    } else {
                        modelPortfolioView.hideProgress();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    modelPortfolioView.hideProgress();
                    modelPortfolioView.getBlogsByBlogTypeAndFilterOptionsFail();
                }
            });
        } catch (Exception e) {
            modelPortfolioView.getBlogsByBlogTypeAndFilterOptionsFail();
        }
    }

    @Override
    public void getAllSector() {
        try {
            // Only the fixed 0 follows the header. Unlike the blog requests, there is no type
            // string.
            Call<ResponseBody> call = ApiClient.get().getAllSector(SharedPreferenceController.getInstance().getLoginHeader(context), 0);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        modelPortfolioView.getAllSectorSuccess(response.body());
                        modelPortfolioView.hideProgress();
                    } else {
                        modelPortfolioView.hideProgress();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    modelPortfolioView.hideProgress();
                    modelPortfolioView.getAllSectorFail();
                }
            });
        } catch (Exception e) {
            modelPortfolioView.getAllSectorFail();
        }
    }

    @Override
    public void getBlogsByBlogTypeAndFilterCount() {
        try {
            // Shares "ModelPortfolio", true, "All" and "All" with
            // getBlogsByBlogTypeAndFilterOptions but has no leading 0 and no "Most+Commented".
            // Keep the shared literals matching when editing either method.
            Call<ResponseBody> call = ApiClient.get().getBlogsByBlogTypeAndFilterCount(SharedPreferenceController.getInstance().getLoginHeader(context), "ModelPortfolio", true, "All", "All");
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        modelPortfolioView.getBlogsByBlogTypeAndFilterCountSuccess(response.body());
                        modelPortfolioView.hideProgress();
                    } else {
                        modelPortfolioView.hideProgress();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    modelPortfolioView.hideProgress();
                    modelPortfolioView.getBlogsByBlogTypeAndFilterCountFail();
                }
            });
        } catch (Exception e) {
            modelPortfolioView.getBlogsByBlogTypeAndFilterCountFail();
        }
    }

    @Override
    public void getBlogAttaByBlogCompInvestorSector() {
        try {
            // Passes 0, "ModelPortfolio" and true. The extra boolean is the only difference from
            // the argument list of getBlogAttachamentCompanyAndInvestorTypeAndSector.
            Call<ResponseBody> call = ApiClient.get().getBlogAttaByBlogCompInvestorSector(SharedPreferenceController.getInstance().getLoginHeader(context), 0, "ModelPortfolio", true);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        modelPortfolioView.getBlogAttaByBlogCompInvestorSectorSuccess(response.body());
                        modelPortfolioView.hideProgress();
                    } else {
                        modelPortfolioView.hideProgress();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    modelPortfolioView.hideProgress();
                    modelPortfolioView.getBlogAttaByBlogCompInvestorSectorFail();
                }
            });
        } catch (Exception e) {
            // As in every method, this catch calls the fail method without hiding the progress.
            modelPortfolioView.getBlogAttaByBlogCompInvestorSectorFail();
        }
    }
}
