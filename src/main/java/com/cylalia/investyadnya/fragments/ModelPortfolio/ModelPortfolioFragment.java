/*
 * Shows the site's model-portfolio and article pages in a WebView and picks the page from fragment
 * arguments. onCreateView binds the WebView and calls init. init reads the user's mobile token,
 * configures the WebView, installs WebClientCustom and WebChromeClientCustom, and reads the
 * "blogURL" and "portfolioUrl" arguments. It then calls openModelPortfolioScreen, which chooses
 * and loads a URL. WebClientCustom runs that same selection again when the site root loads,
 * refreshes the host's plans after a credited payment, and passes share links to CommonUtil. Pages
 * that open new windows get a child WebView inside the main one.
 */
package com.cylalia.investyadnya.fragments.ModelPortfolio;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.HttpAuthHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.common.CommonConstants;
import com.cylalia.investyadnya.common.CommonUtil;
import com.cylalia.investyadnya.investyadnya.HomeActivity;
import com.cylalia.investyadnya.util.SharedPreferenceController;

import java.util.ArrayList;

public class ModelPortfolioFragment extends Fragment {
    @BindView(R.id.modelPortfolioWebview)
    public WebView modelPortfolioWebview;
    /**
     * Holds the whole query pair, "mobileToken=" plus the stored token, so each URL only needs to
     * append it after "?".
     */
    private String mobileToken = null;
    private ArrayList<String> userPlans = null;
    /**
     * Set from the "blogURL" argument. Null selects the blog base page, empty selects the articles
     * listing, and any other value is appended to the blog base.
     */
    public String blogURL = null;
    /**
     * Set from the "portfolioUrl" argument. When it is non-null it picks a portfolio page by
     * substring match and takes precedence over blogURL.
     */
    public String portfolioUrl = null;
    /**
     * Kept in a field so popup WebViews created in WebChromeClientCustom reuse the same client.
     */
    WebClientCustom webClientCustom;
    WebChromeClientCustom webChromeClientCustom;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_model_portfolio, container, false);
        this.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    void init () {
        // Computed once each time the view is created; every URL built afterwards reuses this
        // value.
        mobileToken = "mobileToken=" + SharedPreferenceController.getInstance().getUser(this.getContext()).getMobileToken();
        userPlans = SharedPreferenceController.getInstance().getUserPlans(this.getContext());

        modelPortfolioWebview.clearView();
        modelPortfolioWebview.getSettings().setJavaScriptEnabled(true);
        modelPortfolioWebview.getSettings().setLoadWithOverviewMode(true);
        modelPortfolioWebview.getSettings().setUseWideViewPort(true);
        modelPortfolioWebview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        modelPortfolioWebview.getSettings().setDatabaseEnabled(true);
        modelPortfolioWebview.getSettings().setAllowContentAccess(true);
        modelPortfolioWebview.getSettings().setDomStorageEnabled(true);
        modelPortfolioWebview.getSettings().setLoadsImagesAutomatically(true);
        modelPortfolioWebview.getSettings().setSupportZoom(true);
        modelPortfolioWebview.getSettings().setBuiltInZoomControls(true);
        modelPortfolioWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        modelPortfolioWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        modelPortfolioWebview.getSettings().setPluginState(WebSettings.PluginState.ON);
        modelPortfolioWebview.getSettings().setSupportMultipleWindows(false);
        modelPortfolioWebview.getSettings().setAppCacheEnabled(true);
        // Passing true also deletes cached files on disk, so each view creation starts without
        // cached pages.
        modelPortfolioWebview.clearCache(true);
        modelPortfolioWebview.getSettings().setUseWideViewPort(true);
        modelPortfolioWebview.getSettings().setLoadWithOverviewMode(true);

        //Make cookies to know whether user access from website or mobile
        CookieManager.getInstance().setAcceptCookie(true);
        // Setting the cookie before any load means the first request already carries it.
        CookieManager.getInstance().setCookie(CommonConstants.unpaidModelPortfolioURL, "isMobileApp");

        //To load the webview which currently visible in the screen
        webClientCustom = new WebClientCustom();
        modelPortfolioWebview.setWebViewClient(webClientCustom);

        //Handles pages that open new windows
        webChromeClientCustom = new WebChromeClientCustom();
        modelPortfolioWebview.setWebChromeClient(webChromeClientCustom);

        CommonUtil.setupWebviewProperties(modelPortfolioWebview);

        //To load the webview content or updates in chrome://inspect/#devices browser
        if ((this.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        CommonUtil.downloadFileFromWebview(modelPortfolioWebview, this.getContext());

        // Without arguments both fields keep their old values. On first creation these are null,
        // so the blog base page loads.
        if (getArguments() != null) {
            blogURL = getArguments().getString("blogURL");
            portfolioUrl = getArguments().getString("portfolioUrl");
        }

        openModelPortfolioScreen();
    }

    /**
     * Public so a caller holding the fragment can set portfolioUrl or blogURL and reload. The
     * checks run in order and the first substring match wins. For example, a portfolioUrl that
     * contains both the paid URL and the dashboard URL loads the paid page.
     */
    public void openModelPortfolioScreen () {
        if (modelPortfolioWebview != null) {
            // Removes any popup WebViews that onCreateWindow added as children before the new page
            // loads.
            modelPortfolioWebview.removeAllViews();
        }
        if(portfolioUrl != null){
            if (portfolioUrl.contains(CommonConstants.modelPortfoliotransactionhistoryURL)) {
                modelPortfolioWebview.loadUrl(CommonConstants.modelPortfoliotransactionhistoryURL + "?" + mobileToken);
            }
            else if(portfolioUrl.contains(CommonConstants.paidModelPortfolioURL)){
                // Appending the millisecond clock as "v" makes each call request a different URL.
                modelPortfolioWebview.loadUrl(CommonConstants.paidModelPortfolioURL + "?" + mobileToken + "&v=" + System.currentTimeMillis());
            }
            else if(portfolioUrl.contains(CommonConstants.modelPortfolioAttachments)){
                modelPortfolioWebview.loadUrl(CommonConstants.modelPortfolioAttachments + "?" + mobileToken + "&v=" + System.currentTimeMillis());
            }
            else if(portfolioUrl.contains(CommonConstants.modelPortfolioDashboardURL)){
                modelPortfolioWebview.loadUrl(CommonConstants.modelPortfolioDashboardURL + "?" + mobileToken);
            }
            else
                modelPortfolioWebview.loadUrl(CommonConstants.unpaidModelPortfolioURL);
        }
        else
            openArticlesScreen();
    }

    private void openArticlesScreen () {
        if(blogURL != null) {
            if (blogURL.isEmpty())
                modelPortfolioWebview.loadUrl("https://portal.example/rest/".replace("rest/", "") + "model-portfolio-articles" + blogURL + "?" + mobileToken);
            else
                modelPortfolioWebview.loadUrl(CommonConstants.blogURL + blogURL + "?" + mobileToken);
        }
        else
            modelPortfolioWebview.loadUrl(CommonConstants.blogURL + "?" + mobileToken);
    }

    /*Webclient functionalty handling*/
    class WebClientCustom extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // A load that starts at the site root triggers the page selection again, so the user
            // returns to the page chosen from the arguments.
            if (url.equals("https://portal.example/")) {
                openModelPortfolioScreen();
            }

            // A URL carrying paymentStatus=Credit makes the host refresh its user plans. The host
            // must be a HomeActivity, because otherwise the cast throws ClassCastException.
            if (url.contains("paymentStatus=Credit")) {
                if (getActivity() != null && ((HomeActivity)getActivity()) != null) {
                    ((HomeActivity) getActivity()).refreshUserPlans();
                }
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // If CommonUtil.shareBySocialMedia reports that it handled the URL, returning true
            // stops the WebView from loading it. WhatsApp links also step the main view back one
            // history entry. Returning false lets the WebView load the URL itself.
            if (CommonUtil.shareBySocialMedia(getContext(), url)) {
                if (url.contains("whatsapp"))
                    modelPortfolioWebview.goBack();
                return true;
            } else
                return false;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            try {
                // This runs again on each resource load, hiding the first navbar and clearfix
                // elements as the page builds.
                modelPortfolioWebview.loadUrl("javascript:(function() { document.getElementsByClassName('navbar')[0].style.display='none'; document.getElementsByClassName('clearfix')[0].style.display='none'; })();");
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

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The request-based overload delegates to the string version, so both callback paths
            // apply the same share handling.
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Errors are only logged; no retry or fallback page is loaded.
            Log.d("WebView", error.toString());
        }

    }

    class WebChromeClientCustom extends WebChromeClient{
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            // Clearing children first keeps at most one popup inside the main WebView.
            modelPortfolioWebview.removeAllViews();
            WebView newView = new WebView(getContext());

            newView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            newView.clearView();
            newView.getSettings().setJavaScriptEnabled(true);
            newView.getSettings().setLoadWithOverviewMode(true);
            newView.getSettings().setUseWideViewPort(true);
            newView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            newView.getSettings().setDatabaseEnabled(true);
            newView.getSettings().setLoadsImagesAutomatically(true);
            newView.getSettings().setAllowContentAccess(true);
            newView.getSettings().setDomStorageEnabled(true);
            newView.getSettings().setUseWideViewPort(true);
            newView.getSettings().setLoadWithOverviewMode(true);
            newView.getSettings().setSupportZoom(false);
            newView.getSettings().setBuiltInZoomControls(false);
            newView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
            newView.getSettings().setPluginState(WebSettings.PluginState.ON);
            newView.getSettings().setSupportMultipleWindows(true);
            // Sharing webClientCustom routes the popup's navigation events to the same handlers,
            // and those handlers act on the main WebView.
            newView.setWebViewClient(webClientCustom);
            newView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onCloseWindow(WebView window) {
                    super.onCloseWindow(window);
                    newView.setVisibility(View.GONE);
                    newView.destroy();
                }
            });

            modelPortfolioWebview.addView(newView);
            // The WebViewTransport in resultMsg receives the new view, and sendToTarget completes
            // the request so the opened page loads there. Returning true confirms that a window
            // was created.
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(newView);
            resultMsg.sendToTarget();

            return true;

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
        // After this removal a later onCreateView reads null for "blogURL", so init resets blogURL
        // and the blog base page loads instead of the same article. portfolioUrl is kept.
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
