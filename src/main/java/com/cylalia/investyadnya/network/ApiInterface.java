/*
 * Declares the app's HTTP calls to its backend as a Retrofit service interface. Retrofit generates
 * the implementation at runtime, building each request from the annotations: the relative path,
 * the HTTP verb, the fixed headers, and how each argument is placed in the query string, path,
 * form body, multipart body or a body written by the converter. Apart from login, checkUserEmail,
 * signUp and uploadImage, every method takes a header map the caller fills for each request. Many
 * calls return a raw ResponseBody for the caller to parse. Others decode straight into model
 * classes through whatever converter the Retrofit instance was built with.
 */
package com.cylalia.investyadnya.network;

import com.cylalia.investyadnya.bean.AdviceBean;
import com.cylalia.investyadnya.bean.ConfigBean;
import com.cylalia.investyadnya.bean.FinanceMetadataMobileBean;
import com.cylalia.investyadnya.model.AllCompaniesFilterModel;
import com.cylalia.investyadnya.model.AllFundsByFilterModel;
import com.cylalia.investyadnya.model.AllSectorModel;
import com.cylalia.investyadnya.model.BasicProfileModel;
import com.cylalia.investyadnya.model.Book;
import com.cylalia.investyadnya.model.Comments;
import com.cylalia.investyadnya.model.DashBoardModel;
import com.cylalia.investyadnya.model.EquityStock;
import com.cylalia.investyadnya.model.ModelPortfolioModel;
import com.cylalia.investyadnya.model.MutualFundsAndNav;
import com.cylalia.investyadnya.model.Notification;
import com.cylalia.investyadnya.model.Parents;
import com.cylalia.investyadnya.model.Product;
import com.cylalia.investyadnya.model.RiskProfileModel;
import com.cylalia.investyadnya.model.SideMenuItem;
import com.cylalia.investyadnya.model.SubscriptionVideo;
import com.cylalia.investyadnya.model.UserFamilyProfile;
import com.cylalia.investyadnya.model.UserModel;
import com.cylalia.investyadnya.model.UserProfileCompleteStatus;
import com.cylalia.investyadnya.model.UserRiskProfile;
import com.cylalia.investyadnya.model.assetsModels.AllAssets;
import com.cylalia.investyadnya.model.assetsModels.EPFAsset;
import com.cylalia.investyadnya.model.assetsModels.EquityAsset;
import com.cylalia.investyadnya.model.assetsModels.FixedIncomeAsset;
import com.cylalia.investyadnya.model.assetsModels.MutualFundAsset;
import com.cylalia.investyadnya.model.assetsModels.NPSAsset;
import com.cylalia.investyadnya.model.assetsModels.OtherAsset;
import com.cylalia.investyadnya.model.assetsModels.PPFAsset;
import com.cylalia.investyadnya.model.expenseModel.ExpenseData;
import com.cylalia.investyadnya.model.goalsModels.AllGoals;
import com.cylalia.investyadnya.model.goalsModels.ChildEducationGoal;
import com.cylalia.investyadnya.model.goalsModels.ChildMarriageGoal;
import com.cylalia.investyadnya.model.goalsModels.DreamCarType;
import com.cylalia.investyadnya.model.goalsModels.EducationPlaces;
import com.cylalia.investyadnya.model.goalsModels.InternationalVacationType;
import com.cylalia.investyadnya.model.goalsModels.OtherGoal;
import com.cylalia.investyadnya.model.goalsModels.ParentSupportGoal;
import com.cylalia.investyadnya.model.goalsModels.PurchaseGoal;
import com.cylalia.investyadnya.model.goalsModels.RetirementGoal;
import com.cylalia.investyadnya.model.goalsModels.VacationsGoal;
import com.cylalia.investyadnya.model.incomeModel.IncomeData;
import com.cylalia.investyadnya.model.insuranceModels.Insurance;
import com.cylalia.investyadnya.model.insuranceModels.InsuranceData;
import com.cylalia.investyadnya.model.liabilityModels.Liability;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Implemented by Retrofit.create; the paths here resolve against the base URL of that Retrofit
 * instance. Each method only builds a Call, and nothing is sent until execute() or enqueue() runs.
 * A Call runs once, so use clone() to retry. Raw ResponseBody results must be closed by the caller
 * to release the connection.
 */
public interface ApiInterface {
    /**
     * Sends the credentials as a form body. With encoded=false Retrofit percent-encodes each
     * value, so a password "p&q" goes out as "p%26q" and cannot split into an extra field. A null
     * username or password drops that field instead of failing. Unlike most calls, this one sends
     * no header map.
     */
    @FormUrlEncoded
    @Headers({"Content-Type: application/x-www-form-urlencoded","Accept: application/json","User-Agent: Android"})
    @POST("loginMobile")
    Call<UserModel> login(@Field(value = "username",encoded = false) String userName, @Field(value = "password",encoded = false)String password);
    /**
     *
     * Check User Email Id
     */
    @GET("checkUserEmail")
    Call<String> checkUserEmail(@Query(value = "email", encoded = false) String email);
    /**
     *
     * For SignUp
     */
    @FormUrlEncoded
    @Headers({"Content-Type: application/x-www-form-urlencoded","Accept: application/json","User-Agent: Android"})
    @POST("registerUser")
    Call<String> signUp(@FieldMap Map<String, String> body);
    /**
     * The offset is an Integer, so passing null leaves "offset" out of the URL rather than sending
     * it empty. Each result row comes back as an untyped Object array whose element order is set
     * by the server, not by any model class.
     */
    @GET("getSubscribedVideoList")
    Call<List<Object[]>> getSubscribedVideoList(@HeaderMap Map<String, String> headers, @Query("offset") Integer offset,@Query("category") String category);
    @GET("searchSubscriptionVideo")
    Call<List<Object[]>> searchSubscriptionVideo(@HeaderMap Map<String, String> headers, @Query("searchString") String searchString);
    /**
     * The id goes as a string query value, so any non-numeric text reaches the server unchanged
     * apart from percent-encoding.
     */
    @GET("searchSubscriptionVideoByIdApp")
    Call<SubscriptionVideo> searchSubscriptionVideoById(@HeaderMap Map<String, String> headers, @Query("videoId") String videoId);
    @GET("searchEquityStocks")
    Call<List<EquityStock>> searchEquity(@HeaderMap Map<String, String> headers, @Query("searchString") String searchString);
    @GET("searchMutualFunds")
    Call<List<MutualFundsAndNav>> searchMutualFunds(@HeaderMap Map<String, String> headers, @Query("searchString") String searchString);
    /**
     * Decodes a JSON array of strings. The converter must produce List<String>, so an
     * object-shaped response fails during parsing.
     */
    @GET("getUserExpiredPlan")
    Call<List<String>> getUserExpiredPlan(@HeaderMap Map<String, String> headers);
    @GET("getUserProfileCompleteStatus")
    Call<UserProfileCompleteStatus> getUserProfileCompleteStatus(@HeaderMap Map<String, String> headers);
    /**
     * The Comments object is written as JSON by the converter, and the reply is decoded back into
     * a Comments instance. The explicit Content-Type matches what a JSON converter would set
     * anyway.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("sendMessage")
    Call<Comments> sendMessage(@HeaderMap Map<String,String> headers, @Body Comments comment);

    /**
     * The time is passed through as the caller formatted it; nothing here parses or checks it. A
     * null userId drops that parameter.
     */
    @GET("getUserComments")
    Call<List<Comments>> getUserComments(@HeaderMap Map<String, String> headers, @Query("time") String time,@Query("userId") Long userId);
    /**
     * Pass the id of the newest comment already held, not a timestamp.
     */
    @GET("getNewUserComments")
    Call<List<Comments>> getNewUserComments(@HeaderMap Map<String, String> headers, @Query("lastId") Long lastId,@Query("userId") Long userId);
    /**
     * A primitive int query is always sent, so the first page is requested with offset=0 and the
     * parameter can never be omitted.
     */
    @GET("getAllNotifications")
    Call<List<Notification>> getNotifications(@HeaderMap Map<String, String> headers,@Query("offset") int offset);

    @FormUrlEncoded
    @POST("saveNotificationTokens")
    Call<ResponseBody> saveNotificationTokens(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> body);
    /**
     * The notification is serialized whole as the JSON body. No explicit Content-Type is declared,
     * so the converter's media type is used.
     */
    @POST("updateNotificationReadStatus")
    Call<ResponseBody> updateNotificationReadStatus(@HeaderMap Map<String, String> headers, @Body Notification notification);
    /**
     * From here on, many list calls return a raw ResponseBody. The caller reads and parses it and
     * must close it, even when the response is not successful.
     */
    @GET("getAllRatings")
    Call<ResponseBody> getAllRatings(@HeaderMap Map<String, String> headers, @Query("offset") int offset);
    @GET("getAllModelPortfolioInvestorTypeList")
    Call<ResponseBody> getAllModelPortfolioInvesTypeList(@HeaderMap Map<String, String> headers);
    @GET("getAllFixedIncomeCompoundingFrequencies")
    Call<ResponseBody> getAllFixedIncomeCompoundingFrequencies(@HeaderMap Map<String, String> headers);
    @GET("getPlanAmountHashMap")
    Call<ResponseBody> getPlanAmountHashMap(@HeaderMap Map<String, String> headers);
    /**
     * The filter model becomes the POST body through the converter. Which fields the server reads
     * depends on how AllCompaniesFilterModel serializes.
     */
    @POST("getAllCompaniesByFilterParams")
    Call<ResponseBody> getAllCompaniesByFilterParams(@HeaderMap Map<String, String> headers, @Body AllCompaniesFilterModel body);

    @GET("getWatchlists")
    Call<ResponseBody> getWatchlists(@HeaderMap Map<String, String> headers, @Query("type") String type);
    @GET("getAllSector")
    Call<ResponseBody> getAllSector(@HeaderMap Map<String, String> headers, @Query("offset") int offset);
    @POST("getAllSectorsByFilterParams")
    Call<ResponseBody> getAllSectorsByFilterParams(@HeaderMap Map<String, String> headers, @Body AllSectorModel body);

    /**
     * The query key is spelled exactly as the server expects, so it must not be changed to match
     * the Java parameter name.
     */
    @GET("getPortfolio")
    Call<ResponseBody> getPortfolio(@HeaderMap Map<String, String> headers, @Query("investerTypeId") int investerTypeId);
    @GET("getAllPortfoliosForLoggedInUser")
    Call<ResponseBody> getAllPortfoliosForLoggedInUser(@HeaderMap Map<String, String> headers);
    @GET("getAllInvestors")
    Call<ResponseBody> getAllInvestors(@HeaderMap Map<String, String> headers);
    @GET("getInvestorDetailsById")
    Call<ResponseBody> getInvestorDetailsById(@HeaderMap Map<String, String> headers, @Query("investorId") int investorId);
    @GET("getStrategicAllocationByInvestorId")
    Call<ResponseBody> getStrategicAllocationByInvestorId(@HeaderMap Map<String, String> headers, @Query("investorId") int investorId);
    @GET("getInvestorPortfolioDetails")
    Call<ResponseBody> getInvestorPortfolioDetails(@HeaderMap Map<String, String> headers, @Query("investorId") int investorId);
    /**
     * Unlike most calls in this group, this result is decoded into a Book model instead of raw
     * bytes.
     */
    @GET("geteBookByIdApp")
    Call<Book> geteBookById(@HeaderMap Map<String, String> headers, @Query("bookId") String bookId);
    /**
     * The same untyped-row shape as the video list. A null offset is omitted from the URL.
     */
    @GET("geteBooksByPagination")
    Call<List<Object[]>> getEBookList(@HeaderMap Map<String, String> headers, @Query("offset") Integer offset);
    /**
     * One company id is sent under the plural key. For example, (h, 15, 2, 10) builds
     * getCompanyLatestNewsByIds?companyIds=15&pageNo=2&pageSize=10.
     */
    @GET("getCompanyLatestNewsByIds")
    Call<ResponseBody> getCompanyLatestNewsByIds(@HeaderMap Map<String, String> headers,@Query("companyIds")long companyId,@Query("pageNo")long pageNo,@Query("pageSize") long limit);
    @GET("getUserActiveProducts")
    Call<List<Product>> getUserActiveProducts(@HeaderMap Map<String, String> headers);
    /**
     * Update Plan Expiry Preferences
     *  */
    @POST("updateUserPlanExpiryPref")
    Call<ResponseBody> updateUserPlanExpiryPref(@HeaderMap Map<String, String> headers,@Query("pref") String msg);

    /**
     * Update owner user's profile completion popup preferences
     *  */
    @POST("updateUserProfileCompletionPopup")
    Call<ResponseBody> updateUserProfileCompletionPopup(@HeaderMap Map<String, String> headers,@Query("pref") String msg);

    /**
     * Update owner user's remember choice
     *  */
    @POST("updateUserRememberChoice")
    Call<ResponseBody> updateUserRememberChoice(@HeaderMap Map<String, String> headers, @Query("pref") String msg);

    /**
     * Returns the finance metadata as a typed bean, which saveFinanceMetadataProfile below updates
     * using form fields.
     */
    @GET("getAssumptions")
    Call<FinanceMetadataMobileBean> getAssumptions(@HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @POST("saveFinanceMetadataProfile")
    Call<String> saveFinanceMetadataProfile(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> body);

    /**
     * A parameterless GET, and the path alone selects what the server does. The String reply has
     * the same converter requirement as the save call above.
     */
    @GET("setDefaultFinanceMetadata")
    Call<String> setDefaultFinanceMetadata(@HeaderMap Map<String, String> headers);

    @GET("getOccupationTypeList")
    Call<List<String>> getOccupationTypeList(@HeaderMap Map<String, String> headers);

    @GET("getParentSupportList")
    Call<Parents> getParentSupportList(@HeaderMap Map<String, String> headers);

    @GET("getInsuranceTypes")
    Call<List<String>> getInsuranceTypes(@HeaderMap Map<String, String> headers);

    @GET("getLiabilitiesTypeList")
    Call<List<String>> getLiabilitiesTypeList(@HeaderMap Map<String, String> headers);

    @GET("getRiskProfileQuestionList")
    Call<RiskProfileModel> getRiskProfile(@HeaderMap Map<String, String> headers);

    @GET("getChildEduList")
    Call<List<String>> getChildEduList(@HeaderMap Map<String, String> headers);

    /**
     * childId is boxed, so null drops it from the query string.
     */
    @GET("getChildGradList")
    Call<List<String>> getChildGradList(@HeaderMap Map<String, String> headers, @Query("childId") Integer childId);

    @GET("getEducationPlaces")
    Call<EducationPlaces> getEducationPlaces(@HeaderMap Map<String, String> headers);

    @GET("getVacationTypeList")
    Call<List<String>> getVacationTypeList(@HeaderMap Map<String, String> headers);

    @GET("getInternationalVacationTypesList")
    Call<List<InternationalVacationType>> getInternationalVacationTypesList(@HeaderMap Map<String, String> headers);

    @GET("getDreamCarTypesList")
    Call<List<DreamCarType>> getDreamCarTypesList(@HeaderMap Map<String, String> headers);

    @GET("getPurchaseTypeList")
    Call<List<String>> getPurchaseTypeList(@HeaderMap Map<String, String> headers);

    /**
     * Uses the same myProfile path as getBasicProfile below. Here the reply is decoded as a list
     * of strings, so parsing succeeds only if the server's JSON has that shape.
     */
    @GET("myProfile")
    Call<List<String>> getRelations(@HeaderMap Map<String, String> headers);

    /**
     * For Profile screen
     */

    @GET("myProfile")
    Call<BasicProfileModel> getBasicProfile(@HeaderMap Map<String, String> headers);
    /**
     * For Profile updation
     */

    @FormUrlEncoded
    @POST("saveBasicProfile")
    Call<ResponseBody> saveBasicProfile(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> body);


    /**
     * Family Member screen
     */

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("deleteFamilyProfile")
    Call<ResponseBody> deleteFamilyProfile(@HeaderMap Map<String, String> headers, @Body UserFamilyProfile body);

    /**
     * Returns org.json's JSONObject, so this works only if the registered converter can produce
     * that type. Values in the Object-valued map are turned into strings and must not be null.
     */
    @FormUrlEncoded
    @POST("saveFamilyProfile")
    Call<JSONObject> saveFamilyProfileMobile(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> body);

    /**
     * Get All Assets
     */
    @GET("assets")
    Call<AllAssets> getAllAssets(@HeaderMap Map<String,String> headers);

    /**
     * This and the next few GETs each fetch one whole section (goals, advice, liabilities,
     * expenses, income, insurance) into its aggregate model in a single request.
     */
    @GET("goals")
    Call<AllGoals> getAllGoals(@HeaderMap Map<String,String> headers);

    @GET("advice")
    Call<AdviceBean> getAdvice(@HeaderMap Map<String,String> headers);

    @GET("liabilities")
    Call<List<Liability>> getAllLiabilities(@HeaderMap Map<String,String> headers);

    @GET("expenses")
    Call<ExpenseData> getAllExpenseData(@HeaderMap Map<String,String> headers);

    @GET("income")
    Call<IncomeData> getAllIncomeData(@HeaderMap Map<String,String> headers);

    @GET("insurance")
    Call<InsuranceData> getAllInsurance(@HeaderMap Map<String,String> headers);

    /**
     * The query key keeps its capital letters exactly. A primitive int means the id is always
     * sent.
     */
    @GET("getFundDetailsByStockId")
    Call<ResponseBody> getFundDetailsByStockId(@HeaderMap Map<String,String> headers,@Query("CompanyID") int companyId);

    @GET("getOverallFundDetailsByStockId")
    Call<ResponseBody> getOverallFundDetailsByStockId(@HeaderMap Map<String,String> headers,@Query("CompanyID") int companyId);

    @GET("getTotalAmcCalculations")
    Call<ResponseBody> getTotalAmcCalculations(@HeaderMap Map<String,String> headers);

    /**
     * Both offset and blogType are sent. A null blogType is left out of the URL, while offset
     * always appears.
     */
    @GET("getBlogsByBlogTypeAndCompanyAndInvestorTypeAndSector")
    Call<ResponseBody> getBlogsByBlogTypeAndCompanyAndInvTypeAndSector(@HeaderMap Map<String, String> headers, @Query("offset") int offset,@Query("blogType") String blogType);

    /**
     * The same path as getCompanyAndInvestorTypeAndSector and getBlogAttaByBlogCompInvestorSector,
     * but it never sends isFromAllAttachaments.
     */
    @GET("getBlogAttachamentsByBlogTypeAndCompanyAndInvestorTypeAndSector")
    Call<ResponseBody> getBlogAttachamentCompanyAndInvestorTypeAndSector(@HeaderMap Map<String, String> headers, @Query("offset") int offset,@Query("blogType") String blogType);

    /**
     * A POST whose values all travel in the query string, so Retrofit sends an empty request body.
     * The primitive boolean is always written as "true" or "false".
     */
    @POST("getFreeBookAsAttachamentsByCompanyAndSector")
    Call<ResponseBody> getCompanyInvestorSectorFreeBookAsAttachamen(@HeaderMap Map<String, String> headers, @Query("offset") int offset,@Query("blogType") String blogType,@Query("isFromAllAttachaments") boolean isFromAll);

    /**
     * The same path as the call above it, but the primitive boolean always adds
     * isFromAllAttachaments to the URL.
     */
    @GET("getBlogAttachamentsByBlogTypeAndCompanyAndInvestorTypeAndSector")
    Call<ResponseBody> getCompanyAndInvestorTypeAndSector(@HeaderMap Map<String, String> headers, @Query("offset") int offset,@Query("blogType") String blogType,@Query("isFromAllAttachaments") boolean isFromAll);

    /**
     * This and getAssetAllocation both decode into ModelPortfolioModel, so each fills only the
     * fields its response carries.
     */
    @GET("getAllInvestorsPortfolioDetails")
    Call<ModelPortfolioModel>getAllInvestorsPortfolioDetails(@HeaderMap Map<String,String> headers);

    @GET("getAssetAllocation")
    Call<ModelPortfolioModel> getAssetAllocation(@HeaderMap Map<String,String> headers);

    /**
     * yearFilter is sent verbatim. modelPortfolioId is a primitive and is always present.
     */
    @GET("getModelPortfolioReturnsGraphData")
    Call<ResponseBody> getModelPortfolioReturnsGraphData(@HeaderMap Map<String,String> headers,@Query("modelPortfolioId") int modelPortfolioId,@Query("yearFilter") String yearFilter);

    @GET("getModelPortfolioReturnsForTable")
    Call<ResponseBody>getModelPortfolioReturnsForTable(@HeaderMap Map<String,String> headers,@Query("modelPortfolioId") int modelPortfolioId);
    /**
     * PPF data
     */

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("deletePpfAsset")
    Call<ResponseBody> deletePpfAsset(@HeaderMap Map<String, String> headers, @Body PPFAsset body);
    /**
     * Saves as form fields from a string map, while the delete above sends a whole PPFAsset as
     * JSON. The save and delete calls for this asset type use different encodings.
     */
    @FormUrlEncoded
    @POST("savePpfAsset")
    Call<ResponseBody> savePpf(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> body);
    /**
     * EPF data
     */

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("deleteEpfAsset")
    Call<ResponseBody> deleteEpfAsset(@HeaderMap Map<String, String> headers, @Body EPFAsset body);
    @FormUrlEncoded
    @POST("saveEpfAsset")
    Call<ResponseBody> saveEpf(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> body);
    /**
     * MutualFunds data
     */

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("deleteMutualFundAsset")
    Call<ResponseBody> deleteMutualFundAsset(@HeaderMap Map<String, String> headers, @Body MutualFundAsset body);
    /**
     * The list is sent as a JSON array. A null detailedInfoCheck drops that query parameter, so
     * the server sees only the list.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("saveMutualFundDetails")
    Call<ResponseBody> saveMutualFund(@HeaderMap Map<String, String> headers,@Body List<MutualFundAsset> body,@Query("detailedInfoCheck") Boolean detailedInfoCheck);
    /**
     * Insurance data
     */

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("deleteInsurance")
    Call<ResponseBody> deleteInsurance(@HeaderMap Map<String, String> headers, @Body Insurance body);
    /**
     * Form-encoded save. Every map entry must be non-null, or Retrofit throws before sending.
     */
    @FormUrlEncoded
    @POST("saveInsurance")
    Call<ResponseBody> saveInsurance(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> body);
    /**
     * Fixed Deposit data
     */

    @DELETE("deleteFixedIncomeAsset/{assetId}")
    Call<ResponseBody> deleteFixedIncomeAsset(@HeaderMap Map<String, String> headers, @Path("assetId") Long assetId);
    /**
     * Saves a fixed deposit as form fields. The delete above puts the id in the path instead:
     * assetId 42 becomes DELETE deleteFixedIncomeAsset/42, and a null id makes Retrofit throw.
     */
    @FormUrlEncoded
    @POST("saveFixedDepositAsset")
    Call<ResponseBody> saveFixDeposit(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> body);
    /**
     * A separate endpoint that takes a full FixedIncomeAsset as JSON, rather than the string map
     * used by saveFixDeposit.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("saveFixedIncomeAsset")
    Call<ResponseBody> saveFixedIncomeAsset(@HeaderMap Map<String, String> headers, @Body FixedIncomeAsset body);
    /**
     * OtherAsset data
     */

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("deleteOtherAsset")
    Call<ResponseBody> deleteOtherAsset(@HeaderMap Map<String, String> headers, @Body OtherAsset body);
    /**
     * Overloaded by saveOtherAsset(headers, OtherAsset) near the end. Java picks the form version
     * for a Map argument and the JSON version, which hits save-other-asset, for an OtherAsset.
     */
    @FormUrlEncoded
    @POST("saveOtherAsset")
    Call<ResponseBody> saveOtherAsset(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> body);
    /**
     * NPS data
     */

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("deleteNpsAsset")
    Call<ResponseBody> deleteNpsAsset(@HeaderMap Map<String, String> headers, @Body NPSAsset body);
    /**
     * Form-encoded NPS save, the counterpart of the JSON delete above.
     */
    @FormUrlEncoded
    @POST("saveNpsAsset")
    Call<ResponseBody> saveNPS(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> body);
    /**
     * Equity data
     */

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("deleteEquityAsset")
    Call<ResponseBody> deleteEquityAsset(@HeaderMap Map<String, String> headers, @Body EquityAsset body);
    /**
     * Same endpoint as saveEquityAssetDetails, but without the flag. It behaves like calling that
     * method with detailedInfoCheck null, since a null query value is omitted.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("saveEquityAssetDetails")
    Call<ResponseBody> saveEquity(@HeaderMap Map<String, String> headers, @Body List<EquityAsset> body);
    /**
     * Passing true or false adds detailedInfoCheck to the URL, while null leaves the request
     * identical to saveEquity.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("saveEquityAssetDetails")
    Call<ResponseBody> saveEquityAssetDetails(@HeaderMap Map<String, String> headers, @Body List<EquityAsset> body,@Query("detailedInfoCheck") Boolean detailedInfoCheck);
    /**
     * Expenses data
     */

    @FormUrlEncoded
    @POST("saveExpenses")
    Call<ResponseBody> saveExpense(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> body);
    /**
     * Income data
     */

    @FormUrlEncoded
    @POST("saveIncome")
    Call<ResponseBody> saveIncome(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> body);

    /**
     * Risk Profile data
     */

    @POST("saveRiskProfile")
    Call<ResponseBody> saveRiskProfile(@HeaderMap Map<String, String> headers, @Body List<UserRiskProfile> body);
    /**
     * Liabilities data
     */

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("deleteLiabilities")
    Call<ResponseBody> deleteLiabilities(@HeaderMap Map<String, String> headers, @Body Liability body);
    @FormUrlEncoded
    @POST("saveLiabilities")
    Call<ResponseBody> saveLiabilities(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> body);
    /**
     * Change Password
     */

    @FormUrlEncoded
    @POST("changePassword")
    Call<String> changePassword(@HeaderMap Map<String, String> headers,@Field("oldPassword") String oldPwd,@Field("newPassword") String newPwd);
    /**
     * Goals
     */

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("deleteRetirementGoal")
    Call<ResponseBody> deleteRetirementGoal(@HeaderMap Map<String, String> headers, @Body RetirementGoal body);
    /**
     * From here, each goal type pairs a JSON delete taking the model with a form-encoded save
     * taking a string map.
     */
    @FormUrlEncoded
    @POST("saveRetirementGoal")
    Call<ResponseBody> saveRetirementGoal(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> body);

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("deleteChildEducationGoal")
    Call<ResponseBody> deleteChildEducationGoal(@HeaderMap Map<String, String> headers, @Body ChildEducationGoal body);
    @FormUrlEncoded
    @POST("saveChildEducationGoal")
    Call<ResponseBody> saveChildEducationGoal(@HeaderMap Map<String, String> headers, @FieldMap  Map<String, String> body);

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("deleteChildMarriageGoal")
    Call<ResponseBody> deleteChildMarriageGoal(@HeaderMap Map<String, String> headers, @Body ChildMarriageGoal body);
    @FormUrlEncoded
    @POST("saveChildMarriageGoal")
    Call<ResponseBody> saveChildMarriageGoal(@HeaderMap Map<String, String> headers, @FieldMap  Map<String, String> body);

    /**
     * Goal ranks go as form fields. The reply is decoded as a String, not as raw bytes.
     */
    @FormUrlEncoded
    @POST("saveGoalRank")
    Call<String> saveGoalRank(@HeaderMap Map<String,String> headers,@FieldMap Map<String, String> body);

    /**
     * A GET with only headers; the path alone triggers the reset on the server.
     */
    @GET("setDefaultGoalRank")
    Call<String> setDefaultGoalRank(@HeaderMap Map<String, String> headers);

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("deleteParentSupportGoal")
    Call<ResponseBody> deleteParentSupportGoal(@HeaderMap Map<String, String> headers, @Body ParentSupportGoal body);
    @FormUrlEncoded
    @POST("saveParentSupportGoal")
    Call<ResponseBody> saveParentSupportGoal(@HeaderMap Map<String, String> headers, @FieldMap  Map<String, String> body);

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("deleteOtherGoal")
    Call<ResponseBody> deleteOtherGoal(@HeaderMap Map<String, String> headers, @Body OtherGoal body);
    @FormUrlEncoded
    @POST("saveOtherGoal")
    Call<ResponseBody> saveOtherGoal(@HeaderMap Map<String, String> headers, @FieldMap  Map<String, String> body);

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("deleteVacationGoal")
    Call<ResponseBody> deleteVacationGoal(@HeaderMap Map<String, String> headers, @Body VacationsGoal body);
    @FormUrlEncoded
    @POST("saveVacationGoal")
    Call<ResponseBody> saveVacationGoal(@HeaderMap Map<String, String> headers, @FieldMap  Map<String, String> body);

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("deletePurchaseGoal")
    Call<ResponseBody> deletePurchaseGoal(@HeaderMap Map<String, String> headers, @Body PurchaseGoal body);
    @FormUrlEncoded
    @POST("savePurchaseGoal")
    Call<ResponseBody> savePurchaseGoal(@HeaderMap Map<String, String> headers, @FieldMap  Map<String, String> body);

    /**
     * The token goes in the query string, percent-encoded. A null token is left out of the URL.
     */
    @GET("getConfig")
    Call<ConfigBean> getConfig(@HeaderMap Map<String, String> headers,@Query("firebaseToken") String firebaseToken);

    @GET("dashboard")
    Call<DashBoardModel> getDashBoard(@HeaderMap Map<String, String> headers);

    /**
     * fundManagerId is a primitive int and is always sent.
     */
    @GET("getSchemesManagedAndFundManagerDetails")
    Call<ResponseBody> getSchemesManagedAndFundManagerDetails(@HeaderMap Map<String,String> headers,@Query("fundManagerId")int fundmngr);

    /**
     * planType is sent exactly as the caller supplied it. A null drops it from the query string.
     */
    @GET("getMfCategoriesTrailingReturns")
    Call<ResponseBody> getMfCategoriesTrailingReturns(@HeaderMap Map<String,String> headers,@Query("planType") String planTyp);

    /**
     * Offset paging with a category string. This call and the two update calls below use the same
     * pair of parameters on different paths.
     */
    @GET("getMfDashboardUpdates")
    Call<ResponseBody> getMfDashboardUpdates(@HeaderMap Map<String, String> headers, @Query("offset") int offset,@Query("companyUpdateCategory") String companyUpdateCategory);

    @GET("getCompanyUpdates")
    Call<ResponseBody> getCompanyUpdates(@HeaderMap Map<String,String> headers,@Query("offset")int offset,@Query("companyUpdateCategory") String companyUpdate);

    @GET("getModelPortfolioCompanyUpdates")
    Call<ResponseBody> getModelPortfolioCompanyUpdates(@HeaderMap Map<String,String> headers,@Query("offset")int offset,@Query("companyUpdateCategory") String companyUpdate);

    /**
     * Only an offset is sent besides the headers. It is a primitive, so it is always present.
     */
    @GET("getLiveStockData")
    Call<ResponseBody> getLiveStockData(@HeaderMap Map<String,String> headers, @Query("offset")int offset);

    @GET("getAllAMCFundDetails")
    Call<ResponseBody> getAllAMCFundDetails(@HeaderMap Map<String,String> headers);
    /**
     * The "public/" prefix is part of the relative path and still resolves against the base URL.
     * Headers are sent here as well.
     */
    @POST("public/getAllFundsByFilterParams")
    Call<ResponseBody> getAllFundsByFilterParams(@HeaderMap Map<String,String> headers,@Body AllFundsByFilterModel body);
    /**
     * A GET that carries deviceType in the query. The reply is decoded as a String.
     */
    @GET("deleteFirebaseToken")
    Call<String> deleteFirebaseToken(@HeaderMap Map<String, String> headers,@Query("deviceType") String deviceType);
    /**
     * Another "public/" path, paged by a primitive offset that is always sent.
     */
    @GET("public/getMfFundCompanyClass")
    Call<ResponseBody> getMfFundCompanyClass(@HeaderMap Map<String,String> headers, @Query("offset") int offset);

    /**
     * Overloaded with the Boolean version below on the same path. A primitive boolean argument
     * selects this method and always sends isFromAllArticle. A Boolean object or null selects the
     * other.
     */
    @GET("getBlogsByBlogTypeAndFilterCount")
    Call<ResponseBody> getBlogsByBlogTypeAndFilterCount(@HeaderMap Map<String, String> headers, @Query("blogType") String blogType, @Query("isFromAllArticle")boolean isFromAllArticle,
                                                        @Query("isFreeOrPaid") String isFreeOrPaid, @Query("isWithVideoOrWithoutVideo") String isWithVideoOrWithoutVideo);

    /**
     * Boolean isFromAllArticle is boxed, so null omits it. For example, offset 0 with only
     * blogType set gives offset=0&blogType=... and no filter keys.
     */
    @GET("getBlogsByBlogTypeAndFilterOptions")
    Call<ResponseBody> getBlogsByBlogTypeAndFilterOptions(@HeaderMap Map<String, String> headers, @Query("offset") int offset,@Query("blogType") String blogType, @Query("isFromAllArticle")Boolean isFromAllArticle,
                                                          @Query("isFreeOrPaid") String isFreeOrPaid, @Query("isWithVideoOrWithoutVideo") String isWithVideoOrWithoutVideo,@Query("sortBy") String sortBy);

    /**
     * Same request as the primitive overload above, except that a null isFromAllArticle drops that
     * parameter from the URL.
     */
    @GET("getBlogsByBlogTypeAndFilterCount")
    Call<ResponseBody> getBlogsByBlogTypeAndFilterCount(@HeaderMap Map<String, String> headers, @Query("blogType") String blogType, @Query("isFromAllArticle")Boolean isFromAllArticle,
                                                        @Query("isFreeOrPaid") String isFreeOrPaid, @Query("isWithVideoOrWithoutVideo") String isWithVideoOrWithoutVideo);

    /**
     * The boxed counterpart of getCompanyAndInvestorTypeAndSector on the same path. A null
     * isFromAll leaves the flag out.
     */
    @GET("getBlogAttachamentsByBlogTypeAndCompanyAndInvestorTypeAndSector")
    Call<ResponseBody> getBlogAttaByBlogCompInvestorSector(@HeaderMap Map<String, String> headers, @Query("offset") int offset, @Query("blogType") String blogType, @Query("isFromAllAttachaments") Boolean isFromAll);

    @GET
    Call<ResponseBody> downloadFileWithDynamicUrlSync(@HeaderMap Map<String, String> headers, @Url String fileURL);

    /**
     * Decoded into a map of untyped values. Callers must cast each entry to whatever type the
     * converter produced.
     */
    @GET("getUserPlanDetails ")
    Call<HashMap<String, Object>> getUserPlanDetails(@HeaderMap Map<String, String> headers);

    @GET("getUserPlan")
    Call<ResponseBody> getUserPlan(@HeaderMap Map<String, String> headers);

    /**
     * Returns plan names as plain strings, while getUserPlan above returns the raw body.
     */
    @GET("getUserPlans")
    Call<List<String>> getUserPlans(@HeaderMap Map<String, String> headers);
    /**
     * Drives the mobile menu from server data decoded into SideMenuItem models.
     */
    @GET("getAllMobileMenu")
    Call<List<SideMenuItem>> getAllMobileMenu(@HeaderMap Map<String, String> headers);

    /**
     * The leading slash makes Retrofit resolve the path from the host root, dropping any path in
     * the base URL. No header map is sent with this call.
     */
    @Multipart
    @POST("/upload")
    Call<String> uploadImage(@Part MultipartBody.Part filePart);

    /**
     * Multipart with three named parts built by the converter from the Long and String values,
     * plus a file part that carries its own name and content type. The reply is decoded as a Long.
     */
    @Multipart
    @POST("uploadAttachement")
    Call<Long> uploadAttachement(@HeaderMap Map<String, String> headers, @Part("lastCommentTime") Long lasstCommentTime,@Part("userId") Long userId,@Part("vdoThumbImage") String vdoThumb,@Part MultipartBody.Part filePart);

    /**
     * From here, endpoints with hyphenated paths take model objects as JSON bodies and declare no
     * Content-Type, so the converter supplies it.
     */
    @POST("save-equity-asset-details")
    Call<ResponseBody> saveEquityAssets(@HeaderMap Map<String, String> headers, @Body EquityAsset body);

    /**
     * The map is written as a single JSON object of string keys and values. The key name the
     * server reads is whatever the caller puts in the map.
     */
    @POST("delete-equity-asset-new")
    Call<ResponseBody> deleteEquityFundAssets(@HeaderMap Map<String, String> headers, @Body Map<String,String> equityFundId);

    /**
     * Sends the full list as a JSON array. Unlike saveMutualFund, it never sends
     * detailedInfoCheck.
     */
    @POST("save-mutual-fund-details")
    Call<ResponseBody> saveMutualFundAssets(@HeaderMap Map<String, String> headers,@Body List<MutualFundAsset> body);

    /**
     * Like the equity delete, this identifies the fund by a string map serialized as a JSON
     * object.
     */
    @POST("delete-mutual-fund-asset")
    Call<ResponseBody> deleteMutualFundAssets(@HeaderMap Map<String, String> headers, @Body Map<String,String> mutualFundId);

    /**
     * The hyphenated EPF save sends the whole model, whereas saveEpf sends form fields to a
     * different path.
     */
    @POST("save-epf-asset")
    Call<ResponseBody> saveEPFAsset(@HeaderMap Map<String, String> headers, @Body EPFAsset body);

    @POST("delete-epf-asset")
    Call<ResponseBody> deleteEpfAssetNew(@HeaderMap Map<String, String> headers, @Body EPFAsset body);

    @POST("save-ppf-asset")
    Call<ResponseBody> savePPFAsset(@HeaderMap Map<String, String> headers, @Body PPFAsset body);

    @POST("delete-ppf-asset")
    Call<ResponseBody> deletePpfAssetNew(@HeaderMap Map<String, String> headers, @Body PPFAsset body);

    @POST("save-nps-asset")
    Call<ResponseBody> saveNPSAsset(@HeaderMap Map<String, String> headers, @Body NPSAsset body);

    @POST("delete-nps-asset")
    Call<ResponseBody> deleteNpsAssetNew(@HeaderMap Map<String, String> headers, @Body NPSAsset body);

    /**
     * Overloads the form-based saveOtherAsset. Java chooses this one only when the argument's
     * static type is OtherAsset.
     */
    @POST("save-other-asset")
    Call<ResponseBody> saveOtherAsset(@HeaderMap Map<String, String> headers, @Body OtherAsset body);

    /**
     * Named with "New" to avoid clashing with deleteOtherAsset, which has the same parameter types
     * but posts to deleteOtherAsset.
     */
    @POST("delete-other-asset")
    Call<ResponseBody> deleteOtherAssetNew(@HeaderMap Map<String, String> headers, @Body OtherAsset body);

}
