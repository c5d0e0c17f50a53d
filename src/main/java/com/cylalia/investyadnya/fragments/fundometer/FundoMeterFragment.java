/*
 * Shows the mutual-fund web tools in a WebView and picks which page to load from fragment
 * arguments and the user's plans. init reads the mobile token and stored plans, turns off caching,
 * installs the clients, sets isFundometerSubscribed, copies the "blogURL" and "fundometerUrl"
 * arguments into fields, and calls openFundoMeterScreen. That method maps fundometerUrl to one
 * known page, and falls back to openArticlesScreen when fundometerUrl is absent. WebClientCustom
 * re-runs the same choice when the site root loads, asks HomeActivity to refresh plans after a
 * payment credit, and hands social-share links to CommonUtil. Every load reuses the mobileToken
 * field built in init, so init must run before any load.
 */
package com.cylalia.investyadnya.fragments.fundometer;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.common.CommonConstants;
import com.cylalia.investyadnya.common.CommonUtil;
import com.cylalia.investyadnya.investyadnya.HomeActivity;
import com.cylalia.investyadnya.util.ChromeClient;
import com.cylalia.investyadnya.util.SharedPreferenceController;

import java.util.ArrayList;

public class FundoMeterFragment extends Fragment {

    @BindView(R.id.fundometer_Webview)
    public WebView fundometer_Webview;

    /**
     * Holds a ready-made query fragment, "mobileToken=" plus the token, which is appended after
     * "?" in every URL this fragment loads.
     */
    private String mobileToken = null;
    private ArrayList<String> userPlans = null;
    public String blogURL = null;
    public String fundometerUrl = null;
    /**
     * Gates the dashboard, watchlist and stocks-held pages. It stays false when no plans are
     * stored.
     */
    private Boolean isFundometerSubscribed = false;

    public FundoMeterFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_fundo_meter, container, false);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        ButterKnife.bind(this, view);

        init();

        return view;
    }

    void init() {

        mobileToken = "mobileToken=" + SharedPreferenceController.getInstance().getUser(getContext()).getMobileToken();
        userPlans = SharedPreferenceController.getInstance().getUserPlans(getContext());
        fundometer_Webview.getSettings().setJavaScriptEnabled(true);
        fundometer_Webview.getSettings().setBuiltInZoomControls(true);
        fundometer_Webview.getSettings().setDisplayZoomControls(false);
        // Together with the no-cache mode and clearCache, this makes each page fetch fresh content
        // rather than a stored copy.
        fundometer_Webview.getSettings().setAppCacheEnabled(false);
        fundometer_Webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        fundometer_Webview.clearCache(true);
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setCookie(CommonConstants.fundometerDashboardURL, "isMobileApp");
        fundometer_Webview.setWebChromeClient(new ChromeClient(getActivity()));
        fundometer_Webview.setWebViewClient(new WebClientCustom());
        CommonUtil.setupWebviewProperties(fundometer_Webview);
        // Remote WebView debugging is enabled only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled(
                (getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        CommonUtil.downloadFileFromWebview(fundometer_Webview, getContext());
        // Re-reads the plans with the activity as context and replaces the value read a few lines
        // above. That earlier value is not used in between.
        userPlans = SharedPreferenceController.getInstance().getUserPlans(getActivity());
        if (userPlans != null)
            isFundometerSubscribed = userPlans.contains(CommonConstants.PLANS.MUTUAL_FUND_YADNYA.name());

        // Without arguments, both URLs stay null and openFundoMeterScreen falls through to the
        // article list.
        if (getArguments() != null) {
            blogURL = getArguments().getString("blogURL");
            fundometerUrl = getArguments().getString("fundometerUrl");
        }
        openFundoMeterScreen();

    }

    /**
     * Loads the page matching fundometerUrl. The checks run in order and the first match wins, so
     * a URL that contains two of the constants opens the earlier one. For example, a dashboard URL
     * from a user with no Mutual Fund Yadnya plan skips the dashboard branch, and unless a later
     * constant also appears in it, lands on unpaidFundoMeterURL.
     */
    public void openFundoMeterScreen() {
        if (fundometerUrl != null) {
            // Each branch appends "&v=" plus the current time in milliseconds to the URL it loads,
            // so every load has a unique URL and is not served from cache.
            if (fundometerUrl.contains(CommonConstants.paidFundoMeterURL)) {
                fundometer_Webview.loadUrl(CommonConstants.paidFundoMeterURL + "?" + mobileToken + "&v=" + System.currentTimeMillis());
            } else if (isFundometerSubscribed && fundometerUrl.contains(CommonConstants.fundometerDashboardURL)) {
                fundometer_Webview.loadUrl(CommonConstants.fundometerDashboardURL + "?" + mobileToken + "&v=" + System.currentTimeMillis());
            } else if (isFundometerSubscribed && fundometerUrl.contains(CommonConstants.fundometerWatchlist)) {
                fundometer_Webview.loadUrl(CommonConstants.fundometerWatchlist + "?" + mobileToken + "&v=" + System.currentTimeMillis());
            } else if (fundometerUrl.contains(CommonConstants.fundometerMutualFundReturns)) {
                fundometer_Webview.loadUrl(CommonConstants.fundometerMutualFundReturns + "?" + mobileToken + "&v=" + System.currentTimeMillis());
            } else if (fundometerUrl.contains(CommonConstants.fundometerFundManager)) {
                fundometer_Webview.loadUrl(CommonConstants.fundometerFundManager + "?" + mobileToken + "&v=" + System.currentTimeMillis());
            } else if (fundometerUrl.contains(CommonConstants.fundometerFundScreens)) {
                fundometer_Webview.loadUrl(CommonConstants.fundometerFundScreens + "?" + mobileToken + "&v=" + System.currentTimeMillis());
            } else if (fundometerUrl.equals(CommonConstants.fundometermutualsipclEnhancement)) {
                fundometer_Webview.loadUrl(CommonConstants.fundometermutualsipclEnhancement + "?" + mobileToken + "&v=" + System.currentTimeMillis());
            } else if (fundometerUrl.contains(CommonConstants.fundometermutualsipcalculator)) {
                fundometer_Webview.loadUrl(CommonConstants.fundometermutualsipcalculator + "?" + mobileToken + "&v=" + System.currentTimeMillis());
            } else if (fundometerUrl.contains(CommonConstants.fundometerAmc)) {
                fundometer_Webview.loadUrl(CommonConstants.fundometerAmc + "?" + mobileToken + "&v=" + System.currentTimeMillis());
            } else if (fundometerUrl.contains(CommonConstants.fundometermutualportfoliooverlap)) {
                fundometer_Webview.loadUrl(CommonConstants.fundometermutualportfoliooverlap + "?" + mobileToken + "&v=" + System.currentTimeMillis());
            } else if (isFundometerSubscribed && fundometerUrl.contains(CommonConstants.fundometerStockHeldbymf)) {
                fundometer_Webview.loadUrl(CommonConstants.fundometerStockHeldbymf + "?" + mobileToken + "&v=" + System.currentTimeMillis());
            } else if (fundometerUrl.contains(CommonConstants.fundometerMutualFundArticles)) {
                fundometer_Webview.loadUrl(CommonConstants.fundometerMutualFundArticles + "?" + mobileToken + "&v=" + System.currentTimeMillis());
            } else
                fundometer_Webview.loadUrl(CommonConstants.unpaidFundoMeterURL + "?" + mobileToken + "&v=" + System.currentTimeMillis());
        } else
            openArticlesScreen();
    }

        private void openArticlesScreen() {
            if (blogURL != null) {
                if (blogURL.isEmpty()) {
                    fundometer_Webview.loadUrl("https://portal.example/rest/".replace("rest/", "") + "mutual-fund" + blogURL + "?" + mobileToken);
                } else {
                    fundometer_Webview.loadUrl(CommonConstants.blogfundoURL + blogURL + "?" + mobileToken + "&v=" + System.currentTimeMillis());
                }
            } else
                fundometer_Webview.loadUrl(CommonConstants.blogfundoURL + "?" + mobileToken);
        }

        class WebClientCustom extends WebViewClient {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // When the site redirects to its bare root, the fragment re-runs its own page
                // choice with the unchanged fundometerUrl and token.
                if (url.equals("https://portal.example/")) {
                    openFundoMeterScreen();
                }

                // A URL that carries "paymentStatus=Credit" marks a completed payment, so the
                // host's stored plans are refreshed. The cast requires the host activity to be
                // HomeActivity, and the null check skips this once the fragment is detached.
                if (url.contains("paymentStatus=Credit") && getActivity() != null) {
                    ((HomeActivity) getActivity()).refreshUserPlans();
                }
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // When CommonUtil handles the URL as a social share, returning true keeps the
                // WebView from loading it. For WhatsApp links the WebView also steps back one
                // page. Any other URL returns false and loads in place.
                if (CommonUtil.shareBySocialMedia(getContext(), url)) {
                    if (url.contains("whatsapp")) {
                        fundometer_Webview.goBack();
                    }
                    return true;
                }

                return false;
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                // Hide the site's navigation bar and header on every resource load
                try {
                    // The script hides only the first element of each class. Errors thrown inside
                    // the page script are not raised as Java exceptions here.
                    fundometer_Webview.loadUrl("javascript:(function() { " +
                            "document.getElementsByClassName('navbar')[0].style.display='none'; " +
                            "document.getElementsByClassName('clearfix')[0].style.display='none'; })();");
                } catch (Exception e) {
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

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
        }

        @Override
        public void onDetach() {
            super.onDetach();
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Dropping "blogURL" means a view recreated from the same arguments sees a null
            // blogURL. If fundometerUrl is also null, it then opens the base blog page rather than
            // the previous article.
            if (getArguments() != null) {
                getArguments().remove("blogURL");
            }
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
        }

        @Override
        public void onResume() {
            super.onResume();
        }
    }
