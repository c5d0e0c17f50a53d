/*
 * Shows a subscriber's stock videos or eBooks in a paged list, or, for users without the video
 * subscription plan, a web page for buying that plan. Which branch is shown is decided in init
 * from the stored user plans. When the web page reports a successful payment, init runs again with
 * a locally added plan. Video and book loads go through the presenter, which reports back through
 * onStockSubscriptionVideoLoaded or onBooksLoaded. The shared offset field drives paging: it is
 * reset to 0 to replace the list, and it grows by each page's size to append. The category field
 * chooses which of the two loaders runs.
 */
package com.cylalia.investyadnya.fragments.Subscription;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.webkit.WebViewDatabase;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gun0912.tedpermission.PermissionListener;
import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.adapter.BooksRVAdapter;
import com.cylalia.investyadnya.adapter.StockSubscriptionRVAdapter;
import com.cylalia.investyadnya.common.CommonConstants;
import com.cylalia.investyadnya.common.CommonUtil;
import com.cylalia.investyadnya.common.SearchVideoAutoCompleteTextView;
import com.cylalia.investyadnya.fragments.Subscription.Dialog.StockSubscriptionFilterDialog;
import com.cylalia.investyadnya.investyadnya.HomeActivity;
import com.cylalia.investyadnya.util.SharedPreferenceController;
import com.cylalia.investyadnya.util.Util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * Acts as the presenter's view and as the pull-to-refresh listener; every load is keyed by the
 * current offset and category.
 */
public class StockSubscriptionFragment extends Fragment implements StockSubscriptionView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.subscribeLayout)
    FrameLayout subscribeLayout;

    @BindView(R.id.unsubscribeLayout)
    FrameLayout unsubscribeLayout;

    @BindView(R.id.subscriptionWebView)
    public WebView subscriptionWebView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.stockSubscriptionRV)
    RecyclerView stockSubscriptionRV;

    @BindView(R.id.noVideoLblTV)
    TextView noVideoLblTV;

    @BindView(R.id.searchView)
    SearchVideoAutoCompleteTextView searchView;


    /**
     * Holds the video or book adapter currently set on the list, so later pages can call
     * notifyDataSetChanged on it instead of building a new adapter.
     */
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;

    StockSubscriptionPresenter stockSubscriptionPresenter;

    /**
     * Accumulated pages of videos; offset 0 replaces the list and any later page is appended to
     * it.
     */
    List<Object[]> subscriptionVideoList;
    List<Object[]> bookList;
    /**
     * Plan names read from shared preferences in init, or, after a payment, extended locally with
     * the video plan.
     */
    List<String> userPlansList;

    /**
     * Set in onAttach(Context) and cleared in onDestroy; load callbacks touch the list adapter
     * only while it is true.
     */
    boolean isAttached = false;
    /**
     * Once a payment succeeds, this keeps init from reloading plans from preferences, which would
     * drop the plan added locally.
     */
    boolean isNowPaid = false;
    /**
     * Held in a one-element array so the anonymous scroll listener can change it; false means a
     * scroll-triggered page load is already in flight.
     */
    final boolean[] loading = {true};
    /**
     * Number of items already loaded, passed to the presenter as the start of the next page.
     */
    int offset = 0;
    /**
     * Index 5 of CommonConstants.VIDEO_CATEGORIES selects the eBook loader, and any other value
     * goes to the video loader with that category.
     */
    String category = "allVideo";

    /**
     * Handles the result of a storage permission request made from downloadFile; on grant it
     * retries the download with the stored fileUrl and fileName.
     */
    PermissionListener permissionlistener = new PermissionListener() {
        @Override
        public void onPermissionGranted() {
            Toast.makeText(getActivity(), "Permission Granted", Toast.LENGTH_SHORT).show();
            downloadFile(StockSubscriptionFragment.this.fileUrl,StockSubscriptionFragment.this.fileName);
        }

        @Override
        public void onPermissionDenied(ArrayList<String> deniedPermissions) {
            Toast.makeText(getActivity(), "Permission Denied\n" + deniedPermissions.toString(), Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Saved by downloadFile so the permission callback and onFileDownloaded can use them after the
     * asynchronous steps.
     */
    String fileUrl;
    String fileName;
    /**
     * Menu items; they stay null until onCreateOptionsMenu runs, which may happen after init.
     */
    MenuItem filter;
    MenuItem freeEBook;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Clears isAttached before tearing down the presenter, so any late load callback skips the
     * adapter work.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        isAttached = false;
        stockSubscriptionPresenter.onDestroy();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        isAttached = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stock_subscription, container, false);
        ButterKnife.bind(this, view);

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // The presenter is rebuilt on each view creation with a new interactor; onDestroy releases
        // it.
        stockSubscriptionPresenter = new StockSubscriptionPresenterImpl(getActivity(), this, new StockSubscriptionInteractorImpl());
        if (getArguments() != null) {
            String categoryValue = getArguments().getString("category");
            // An "eBook" argument makes the fragment open in book mode instead of the default
            // video category.
            if (Util.checkForNullAndEmptyString(categoryValue) && categoryValue.equals("eBook")) {
                category = CommonConstants.VIDEO_CATEGORIES[5];
            }
        }
        setHasOptionsMenu(true);
        init();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Offset is not reset here, so a resume after earlier loads asks for the page after the
        // items already shown.
        if (category.equals(CommonConstants.VIDEO_CATEGORIES[5])) {
            refreshBook();
        } else {
            refresh();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only fires a load once the fragment is both visible and resumed; this path always uses
        // the video loader.
        if (isVisibleToUser && isResumed()) {
            refresh();
        }
    }

    /**
     * Switches between the subscriber list and the purchase web page, and wires the list's
     * listeners; it is called from onCreateView and again after a successful payment.
     */
    void init() {
        searchView.setStockSubscriptionFragment(this);

        // After a payment this branch is skipped, so the locally added plan survives the second
        // init call.
        if (!isNowPaid) {
            userPlansList = SharedPreferenceController.getInstance().getUserPlans(getActivity());
        }

        if (CommonUtil.checkUserPlanIsPresent(userPlansList, CommonConstants.PLANS.VIDEO_SUBSCRIPTION_PLAN.toString())) {
            // Menu items exist only if the menu is already built; otherwise onCreateOptionsMenu
            // sets their visibility itself. The two items are assigned together, so freeEBook is
            // set whenever filter is.
            if (filter != null) {
                filter.setVisible(true);
                freeEBook.setVisible(true);
            }
            noVideoLblTV.setVisibility(View.INVISIBLE);
            subscribeLayout.setVisibility(View.VISIBLE);
            unsubscribeLayout.setVisibility(View.INVISIBLE);


            //get recycler view
            stockSubscriptionRV.setHasFixedSize(true);
            //use a linear layout manager
            mLayoutManager = new LinearLayoutManager(getContext());
            stockSubscriptionRV.setLayoutManager(mLayoutManager);

            // One-element arrays let the anonymous listener write these counts.
            final int[] pastVisiblesItems = new int[1];
            final int[] visibleItemCount = new int[1];
            final int[] totalItemCount = new int[1];

            stockSubscriptionRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Pages are fetched only on downward scrolls.
                    if (dy > 0) {
                        visibleItemCount[0] = mLayoutManager.getChildCount();
                        totalItemCount[0] = mLayoutManager.getItemCount();
                        pastVisiblesItems[0] = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                        if (loading[0]) {
                            // Triggers when the last item comes into view, for example 5 visible
                            // items starting at position 15 out of 20 total (5 + 15 >= 20).
                            if ((visibleItemCount[0] + pastVisiblesItems[0]) >= totalItemCount[0]) {
                                // Cleared before the request so further scroll events don't start
                                // duplicate loads; the append branch of the load callbacks sets it
                                // back to true.
                                loading[0] = false;
                                if (category.equals(CommonConstants.VIDEO_CATEGORIES[5])) {
                                    refreshBook();
                                } else {
                                    refresh();
                                }
                            }
                        }
                    }
                }
            });

            swipeRefreshLayout.setOnRefreshListener(this);

            //implement onItemSelected
            searchView.setItemSelected(new SearchVideoAutoCompleteTextView.OnItemSelected() {
                @Override
                public void onSelect(Object[] videoObject) {
                    // Guards against a selection arriving after the fragment has left its
                    // activity; clearing the text afterwards resets the search box.
                    if (getActivity() != null) {
                        ((HomeActivity) getActivity()).openSubscriptionDetail(videoObject);
                        searchView.setText("");
                    }
                }
            });

        } else {
            if (filter != null) {
                filter.setVisible(false);
                freeEBook.setVisible(false);
            }
            // Non-subscribers see only the web page that offers the plan.
            subscribeLayout.setVisibility(View.INVISIBLE);
            unsubscribeLayout.setVisibility(View.VISIBLE);

            //stop webview from keeping data
            WebViewDatabase webViewDatabase = WebViewDatabase.getInstance(getActivity());
            if ((webViewDatabase != null)) {
                if (webViewDatabase.hasFormData()) {
                    webViewDatabase.clearFormData();
                }

                if (webViewDatabase.hasUsernamePassword()) {
                    webViewDatabase.clearUsernamePassword();
                }

                if (webViewDatabase.hasHttpAuthUsernamePassword()) {
                    webViewDatabase.clearHttpAuthUsernamePassword();
                }
            }
            // JavaScript is needed both for the page itself and for the script that onLoadResource
            // injects.
            subscriptionWebView.getSettings().setJavaScriptEnabled(true);
            subscriptionWebView.setWebViewClient(new WebClientCustom());
            CommonUtil.setupWebviewProperties(subscriptionWebView);

            CookieManager.getInstance().setAcceptCookie(true);
            // The replace removes the "/rest" segment, so the plan details path sits directly
            // under the site root with the mobile client query appended.
            String stockSubscriptionURL = "https://portal.example/rest/".replace("/rest", "") + "stockPlanDetails" + "?client=mobileapp";
            CookieManager.getInstance().setCookie(stockSubscriptionURL, "isMobileApp");
            // Loads the same URL with the stored login headers attached to the request.
            subscriptionWebView.loadUrl("https://portal.example/rest/".replace("/rest", "") + "stockPlanDetails" + "?client=mobileapp", SharedPreferenceController.getInstance().getLoginHeader(getActivity()));
        }
    }

    // encodes a value as a URL query parameter so it cannot break out of the injected script
    private static String encodeQueryValue(String value) throws UnsupportedEncodingException {
        // String.valueOf turns a null value into the text "null" instead of throwing.
        return URLEncoder.encode(String.valueOf(value), "UTF-8");
    }

    /**
     * Watches the purchase page for payment results and rewrites its buy button with the user's
     * details.
     */
    class WebClientCustom extends WebViewClient {

        /**
         * A URL containing "paymentStatus=Credit" means the payment went through. The activity's
         * plans are refreshed, and init is rerun with the plan added locally so the subscriber
         * list replaces the web page. A video load is then posted 500 ms later. A redirect to the
         * bare site root is answered by reloading the plan details page with the login headers.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            //check if currently on payment success page after payment; if success : then need to refresh Dl layout and refresh stock subscription fragment; if cancelled do nothing
            if (url.contains("paymentStatus=Credit")) {
                //then refresh user plans
                if ((HomeActivity) getActivity() != null)
                    ((HomeActivity) getActivity()).refreshUserPlans();

                // The list can be null if init never read plans from preferences.
                if (userPlansList == null) {
                    userPlansList = new ArrayList<>();
                }

                userPlansList.add(CommonConstants.PLANS.VIDEO_SUBSCRIPTION_PLAN.toString());
                isNowPaid = true;
                init();
                // The Handler posts the delayed load on the current thread's looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refresh();
                    }
                }, 500);

            } else if (url.equals("https://portal.example/")) {
                //redirect to buy plan
                subscriptionWebView.loadUrl("https://portal.example/rest/".replace("/rest", "") + "stockPlanDetails" + "?client=mobileapp", SharedPreferenceController.getInstance().getLoginHeader(getActivity()));
            }
        }

        /**
         * Runs for every resource the page loads, so the buy button link is rewritten each time,
         * not just once. It targets the first element with the class custom-orange-btn, and the
         * name, email and phone are URL-encoded before they go into the script.
         */
        @Override
        public void onLoadResource(WebView view, String url) {
            try {
                subscriptionWebView.loadUrl("javascript:(function() { " +
                        "document.getElementsByClassName('custom-orange-btn')[0].href='" + "/buyPlan?" + "plan=stock" + "&name=" + encodeQueryValue(SharedPreferenceController.getInstance().getUser(getActivity()).getFullName()) +
                        "&email=" + encodeQueryValue(SharedPreferenceController.getInstance().getUser(getActivity()).getEmail()) +
                        "&mobileNumber=" + encodeQueryValue(SharedPreferenceController.getInstance().getUser(getActivity()).getPhoneNumber()) + "';" +
                        "})()");
            } catch (Exception e) {
                // An exception from encoding or from reading the user skips the rewrite for that
                // resource only.
                e.printStackTrace();
            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

    /**
     * Offset 0 means a fresh load that replaces both the list and the adapter. A later page is
     * appended, and the existing adapter is notified instead.
     */
    @Override
    public void onStockSubscriptionVideoLoaded(List<Object[]> videoList) {

        noVideoLblTV.setVisibility(View.INVISIBLE);

        // The empty message appears only when the first page is empty; an empty later page just
        // ends the paging.
        if (videoList.isEmpty() && offset == 0) {
            noVideoLblTV.setVisibility(View.VISIBLE);
            noVideoLblTV.setText("No videos present for this category.");
        }

        if (subscriptionVideoList == null || offset == 0) {
            subscriptionVideoList = videoList;
        } else {
            subscriptionVideoList.addAll(videoList);
        }

        if (isAttached) {
            // A new adapter is also built when none is set yet, for example when the first
            // callback came while detached.
            if (offset == 0 || stockSubscriptionRV.getAdapter() == null) {
                // specify an adapter
                mAdapter = new StockSubscriptionRVAdapter(getContext(), subscriptionVideoList, this);
                stockSubscriptionRV.setAdapter(mAdapter);
            } else {
                mAdapter.notifyDataSetChanged();
                // Re-arms the scroll trigger only after an appended page has been shown.
                loading[0] = true;
            }
        }

        // Example: a first page of 10 moves offset from 0 to 10, and a second page of 10 moves it
        // to 20. An empty page leaves offset unchanged.
        if (!videoList.isEmpty()) {
            //increment the offset count
            offset += videoList.size();
        }
    }

    /**
     * Same paging rules as the video callback, but it uses the book list and BooksRVAdapter.
     */
    @Override
    public void onBooksLoaded(List<Object[]> bookList) {
        noVideoLblTV.setVisibility(View.INVISIBLE);

        if (bookList.isEmpty() && offset == 0) {
            noVideoLblTV.setVisibility(View.VISIBLE);
            noVideoLblTV.setText("No eBooks present.");
        }

        if (this.bookList == null || offset == 0) {
            this.bookList = bookList;
        } else {
            this.bookList.addAll(bookList);
        }

        if (isAttached) {
            if (offset == 0 || stockSubscriptionRV.getAdapter() == null) {
                // specify an adapter
                mAdapter = new BooksRVAdapter(getContext(), this.bookList, this);
                stockSubscriptionRV.setAdapter(mAdapter);
            } else {
                mAdapter.notifyDataSetChanged();
                loading[0] = true;
            }
        }

        if (!bookList.isEmpty()) {
            //increment the offset count
            offset += bookList.size();
        }
    }

    @Override
    public void refreshBook() {
        stockSubscriptionPresenter.loadBooks(offset);
    }

    @Override
    public void refresh() {
        stockSubscriptionPresenter.loadStockSubscriptionVideo(offset,category);
    }

    /**
     * If the permission is missing, the listener is handed to the permission check and the
     * download is retried in onPermissionGranted. The activity gets the name with ".pdf" added.
     */
    @Override
    public void downloadFile(String fileUrl,String fileName) {
        this.fileUrl = fileUrl;
        this.fileName = fileName;
        if (CommonUtil.isWriteStoragePermissionGranted(getActivity(),permissionlistener)) {
            ((HomeActivity)getActivity()).downloadFile(fileUrl,StockSubscriptionFragment.this.fileName + ".pdf");
        }
    }

    /**
     * Writes the file under the stored fileName, which has no ".pdf" suffix added here.
     */
    @Override
    public void onFileDownloaded(ResponseBody responseBody) {
        CommonUtil.writeResponseBodyToDisk(getContext(),responseBody,StockSubscriptionFragment.this.fileName,false);
    }

    @Override
    public void showProgress() {
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).showProgress();
        }
    }

    @Override
    public void hideProgress() {
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).hideProgress();
        }
    }

    @Override
    public void onRefresh() {
        // Resetting offset before loading makes the callback replace the list instead of appending
        // to it.
        offset = 0;
        if (category.equals(CommonConstants.VIDEO_CATEGORIES[5])) {
            refreshBook();
        } else {
            refresh();
        }
        // The spinner is stopped at once; progress for the load is shown through showProgress and
        // hideProgress instead.
        swipeRefreshLayout.setRefreshing(false);
        //hide keyboard
        ((HomeActivity) getActivity()).hideKeyboard();
    }

    /**
     * Builds the shared home menu and shows the filter and eBook items only to users who have the
     * video plan.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.home, menu);

        filter = menu.findItem(R.id.filter);
        freeEBook = menu.findItem(R.id.freeEBook);
        if (userPlansList != null && CommonUtil.checkUserPlanIsPresent(userPlansList, CommonConstants.PLANS.VIDEO_SUBSCRIPTION_PLAN.toString())) {
            //set visible
            filter.setVisible(true);
            freeEBook.setVisible(true);
        } else {
            filter.setVisible(false);
            freeEBook.setVisible(false);
        }
        updateEBookIcon();
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // handle item selection
        switch (item.getItemId()) {
            case R.id.filter: {
                showFilterDialog();
                return super.onOptionsItemSelected(item);
            }
            case R.id.freeEBook: {
                // Toggles between book mode and category index 0, starting from offset 0 so the
                // new mode's first page replaces the list.
                offset = 0;
                if (category.equals(CommonConstants.VIDEO_CATEGORIES[5])) {
                    category = CommonConstants.VIDEO_CATEGORIES[0];
                    refresh();
                } else {
                    category = CommonConstants.VIDEO_CATEGORIES[5];
                    refreshBook();
                }
                updateEBookIcon();
                return super.onOptionsItemSelected(item);
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The icon shows the mode the button switches to: a video icon while books are shown, an eBook
     * icon otherwise.
     */
    private void updateEBookIcon() {
        if (freeEBook != null) {
            if (category.equals(CommonConstants.VIDEO_CATEGORIES[5])) {
                freeEBook.setIcon(R.drawable.ic_video_black);
            } else {
                freeEBook.setIcon(R.drawable.ic_ebook_black);
            }
        }
    }

    /**
     * Opens a non-cancelable dialog that starts from the current category. Its callback stores the
     * chosen category and reloads from offset 0, then closes the dialog.
     */
    private void showFilterDialog() {
        final StockSubscriptionFilterDialog stockSubscriptionFilterDialog = new StockSubscriptionFilterDialog(getActivity());
        stockSubscriptionFilterDialog.setCancelable(false);
        stockSubscriptionFilterDialog.setCallBack(category, new StockSubscriptionFilterDialog.StockSubscriptionFilterCallBack() {
            @Override
            public void onDataReceived(String data) {
                offset = 0;
                category = data;
                if (category.equals(CommonConstants.VIDEO_CATEGORIES[5])) {
                    refreshBook();
                } else {
                    refresh();
                }
                updateEBookIcon();
                stockSubscriptionFilterDialog.dismiss();
            }
        });
        stockSubscriptionFilterDialog.show();
    }


}
