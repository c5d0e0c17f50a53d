/*
 * Shows stock dashboard and article pages inside a WebView, choosing the URL from the fragment's
 * arguments, the user's plans and the stored mobile token. init configures the WebView, clears its
 * cache and cookies, sets an app cookie, and reads plans and arguments. It calls
 * redirectToStockScreen only when a mobile token exists. That method and openStockScreen pick the
 * page: unsubscribed users who ask for the dashboard get the unpaid page, and the token is
 * appended only for the app's own hosts. WebClientCustom hides site chrome by injecting script,
 * sends share links out of the WebView, and reruns the redirect when one specific page starts.
 */
package com.cylalia.investyadnya.fragments.Stock;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.common.CommonConstants;
import com.cylalia.investyadnya.common.CommonUtil;
import com.cylalia.investyadnya.util.ChromeClient;
import com.cylalia.investyadnya.util.SharedPreferenceController;

import java.util.ArrayList;

public class StockFragment extends Fragment {
    @BindView(R.id.stockWebView)
    public WebView stockWebView;

    public String stockUrl = null;
    private String articleUrl = null;
    /**
     * Holds the whole "mobileToken=..." query fragment, not the bare token. It stays null when the
     * user has no token.
     */
    private String mobileToken = null;
    private Boolean isStockPlanSubscribed = false;
    private ArrayList<String> userPlans = null;

    public StockFragment() {
        // Required empty public constructor
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stock, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    /**
     * Settings, the clients and the cookie are all set up before the first loadUrl, which happens
     * only at the end through redirectToStockScreen.
     */
    private void init() {
        stockWebView.getSettings().setJavaScriptEnabled(true);
        stockWebView.getSettings().setBuiltInZoomControls(true);
        stockWebView.getSettings().setDisplayZoomControls(false);
        CommonUtil.clearWebViewAllCache(getContext(), stockWebView);
        CommonUtil.setupWebviewProperties(stockWebView);

        CookieManager cookieManager = CookieManager.getInstance();
        // Clears every stored cookie before adding the isMobileApp cookie for the dashboard URL.
        cookieManager.removeAllCookie();
        cookieManager.setCookie(CommonConstants.stockDashboardUrl, "isMobileApp");

        stockWebView.setWebChromeClient(new ChromeClient(getActivity()));
        stockWebView.setWebViewClient(new WebClientCustom());

        CommonUtil.downloadFileFromWebview(stockWebView, getContext());

        // userPlans may be null, and in that case isStockPlanSubscribed keeps its false default.
        userPlans = SharedPreferenceController.getInstance().getUserPlans(getActivity());

        if (userPlans != null) {
            // The user counts as subscribed only when the plans list contains the name of
            // VIDEO_SUBSCRIPTION_PLAN.
            isStockPlanSubscribed = userPlans.contains(CommonConstants.PLANS.VIDEO_SUBSCRIPTION_PLAN.name());
        }

        if (getArguments() != null) {
            stockUrl = getArguments().getString("stockUrl");
            articleUrl = getArguments().getString("articleUrl");
        }

        // Without a mobile token nothing is loaded and mobileToken stays null.
        if (SharedPreferenceController.getInstance().getUser(getContext()).getMobileToken() != null) {
            mobileToken = "mobileToken=" + SharedPreferenceController.getInstance().getUser(getContext()).getMobileToken();
            redirectToStockScreen();
        }
    }

    /**
     * Public, and also called again from WebClientCustom.onPageStarted. It relies on init having
     * already set stockUrl, mobileToken and the subscription flag.
     */
    public void redirectToStockScreen() {
        if (stockUrl != null) {
            // Example: an unsubscribed user whose stockUrl contains the dashboard base, with token
            // abc, gets unpaidStockUrl + "?mobileToken=abc".
            if (!isStockPlanSubscribed && stockUrl.contains(CommonConstants.stockDashboardUrl)) {
                stockWebView.loadUrl(CommonConstants.unpaidStockUrl + "?" + mobileToken);
            } else if (stockUrl.contains("containsEbook=true")) {
                stockWebView.loadUrl(isAppHost(stockUrl) ? stockUrl + "&" + mobileToken : stockUrl);

            } else {
                // URLs on hosts that isAppHost rejects load unchanged and never receive the token.
                stockWebView.loadUrl(isAppHost(stockUrl) ? stockUrl + "?" + mobileToken : stockUrl);
            }
        } else {
            // When no stockUrl argument was given, the article section opens instead.
            openStockScreen();
        }
    }

    /**
     * Compares only the host, ignoring case, against the hosts of the three base URLs; scheme,
     * port and path are ignored. A URL that parses to no host returns false.
     */
    private boolean isAppHost(String url) {
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        String[] baseUrls = {CommonConstants.stockDashboardUrl, CommonConstants.stockArticleURL, CommonConstants.unpaidStockUrl};
        for (String baseUrl : baseUrls) {
            if (host.equalsIgnoreCase(Uri.parse(baseUrl).getHost())) {
                return true;
            }
        }
        return false;
    }


    /**
     * A subscribed user with an article opens that article, and without one opens the article base
     * URL. For everyone else, articleUrl is appended whatever its value.
     */
    private void openStockScreen() {
        if (userPlans != null && isStockPlanSubscribed) {
            if (articleUrl != null) {
                stockWebView.loadUrl(CommonConstants.stockArticleURL + articleUrl + "?" + mobileToken);
            } else {
                stockWebView.loadUrl(CommonConstants.stockArticleURL + "?" + mobileToken);
            }
        } else {
            stockWebView.loadUrl(CommonConstants.stockArticleURL + articleUrl + "?" + mobileToken);
        }
    }

    class WebClientCustom extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The comparison is exact, so a URL with a different path, query or missing trailing
            // slash does not trigger the redirect.
            if (url.equals("https://portal.example/")) {
                redirectToStockScreen();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // When shareBySocialMedia handles the URL, returning true keeps the WebView from
            // loading it. WhatsApp links also step the WebView back one page.
            if (CommonUtil.shareBySocialMedia(getContext(), url)) {
                if (url.contains("whatsapp")) {
                    stockWebView.goBack();
                }
                return true;
            } else {
                return false;
            }
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            // Runs on every resource load and hides the first navbar element and the first
            // footer-section element. If either is absent, the script fails inside the page rather
            // than throwing in Java.
            try {
                String javaScript = "javascript:(function() { document.getElementsByClassName('navbar')[0].style.display='none'; document.getElementsByClassName('footer-section')[0].style.display='none'; })();";
                stockWebView.loadUrl(javaScript);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
        }
    }
}
