/*
 * Shows a plan-purchase page inside a WebView and reports a completed payment back to the host
 * activity. The page URL comes from the "buyPlanUrl" argument. ReportFragment in this package sets
 * that argument before it opens this fragment. init() clears saved WebView credentials, configures
 * the WebView, attaches a cookie and loads the URL. WebClientCustom then keeps http and https
 * navigation inside the WebView, hides the page's 'topnav' element, and calls
 * HomeActivity.refreshUserPlans() when a page URL containing "paymentStatus=Credit" starts
 * loading.
 */
package com.cylalia.investyadnya.fragments.report;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.HttpAuthHandler;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.webkit.WebViewDatabase;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.common.CommonUtil;
import com.cylalia.investyadnya.investyadnya.HomeActivity;
import com.cylalia.investyadnya.util.Util;

public class PaymentFragment extends Fragment {

    @BindView(R.id.reportWebView)
    WebView reportWebView;
    /**
     * Set from the fragment arguments on every onCreateView; init() does nothing unless
     * Util.checkForNullAndEmptyString accepts this value.
     */
    String buyPlanUrl;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment, container, false);
        // getArguments() must hold a Bundle here; ReportFragment always attaches one with the
        // "buyPlanUrl" key before the transaction.
        buyPlanUrl = getArguments().getString("buyPlanUrl");
        // The resize mode is set on the host activity's window, not on this fragment, and nothing
        // in this class resets it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Binding has to come before init(), because init() uses reportWebView.
        ButterKnife.bind(this, view);
        init();

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isResumed() is true only after onCreateView has bound reportWebView, so init() cannot
        // reach a null WebView from this path.
        if (isVisibleToUser && isResumed()) {
            /**
             * Only re-initialise manually if the fragment is already resumed
             */
            init();
        }
    }

    void init() {
        if(Util.checkForNullAndEmptyString(buyPlanUrl)) {
            // Saved form entries, site passwords and HTTP auth credentials are removed before the
            // payment page loads, so a previous user's details are not offered again.
            WebViewDatabase webViewDatabase = WebViewDatabase.getInstance(getActivity());
            if (webViewDatabase != null) {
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
            reportWebView.getSettings().setJavaScriptEnabled(true);
            reportWebView.setWebViewClient(new WebClientCustom());
            CommonUtil.setupWebviewProperties(reportWebView);
            CookieManager.getInstance().setAcceptCookie(true);
            // The cookie is set before loadUrl so that the first request for buyPlanUrl already
            // carries "isMobileApp".
            CookieManager.getInstance().setCookie(buyPlanUrl,"isMobileApp");
            reportWebView.loadUrl(buyPlanUrl);
            // Remote WebView debugging is switched on only when the installed app has
            // FLAG_DEBUGGABLE set in its ApplicationInfo.
            WebView.setWebContentsDebuggingEnabled((reportWebView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
    }

    /**
     * Routes navigation, hides the page header and detects a credited payment for reportWebView.
     */
    class WebClientCustom extends WebViewClient {


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The check is a plain substring match on every page start, redirects included, so
            // each matching load triggers another plan refresh.
            if(url.contains("paymentStatus=Credit")) {
                // getActivity() returns null once the fragment is detached, and in that case the
                // refresh is skipped.
                if(getActivity() != null) {
                    ((HomeActivity) getActivity()).refreshUserPlans();
                }
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // http and https addresses stay in the WebView. Any other scheme is handed to the
            // system. When no installed app handles that scheme, the link is ignored.
            if (URLUtil.isNetworkUrl(url)) {
                return false;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            return true;
        }

        // Hides the page's top navigation bar inside the app
        @Override
        public void onLoadResource (WebView view, String url) {
            try {
                // This runs once for every resource the page loads, such as each image or script,
                // so the header stays hidden while the page builds; the try block only catches
                // Java-side exceptions from loadUrl, not script errors inside the page.
                reportWebView.loadUrl("javascript:(function() { " +
                        "document.getElementById('topnav').style.display='none'; })()");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError( view, request, errorResponse );
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            super.onReceivedHttpAuthRequest( view, handler, host, realm );
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished( view, url );
        }
    }
}
