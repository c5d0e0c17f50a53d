/*
 * Sets up a WebView with JavaScript, pinch zoom, cookies, a cleared cache and download handling,
 * then loads the page passed in the fragment's arguments. The URL gets the signed-in user's mobile
 * token appended as a query parameter, and a cookie is set for that URL just before the load.
 * Setup runs once per created view, from onCreateView after binding.
 */
package com.cylalia.investyadnya.fragments.PortfolioTracker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.common.CommonUtil;
import com.cylalia.investyadnya.model.UserModel;
import com.cylalia.investyadnya.util.ChromeClient;
import com.cylalia.investyadnya.util.SharedPreferenceController;

/**
 * Web screen for the server-driven side-menu entries (Portfolio Tracker, Calculator): loads the
 * "url" argument with the user's mobile token.
 */
public class PortfolioTrackerFragment extends Fragment {

    @BindView(R.id.portfolioTrackerWebView)
    public WebView portfolioTrackerWebView;

    /**
     * The framework recreates fragments through this public no-argument constructor, so input
     * arrives only through the arguments bundle.
     */
    public PortfolioTrackerFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_portfolio_tracker, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        portfolioTrackerWebView.getSettings().setJavaScriptEnabled(true);
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        portfolioTrackerWebView.getSettings().setBuiltInZoomControls(true);
        portfolioTrackerWebView.getSettings().setDisplayZoomControls(false);
        CommonUtil.clearWebViewAllCache(getContext(), portfolioTrackerWebView);
        CommonUtil.setupWebviewProperties(portfolioTrackerWebView);
        CookieManager.getInstance().setAcceptCookie(true);
        portfolioTrackerWebView.setWebChromeClient(new ChromeClient(getActivity()));
        portfolioTrackerWebView.setWebViewClient(new WebViewClient());
        CommonUtil.downloadFileFromWebview(portfolioTrackerWebView, getContext());

        // No arguments bundle means no URL, which skips the load below.
        String url = getArguments() != null ? getArguments().getString("url") : null;
        UserModel userModel = SharedPreferenceController.getInstance().getUser(getContext());
        // Like the other web screens, nothing is loaded without a URL and a mobile token.
        if (url != null && userModel != null && userModel.getMobileToken() != null) {
            CookieManager.getInstance().setCookie(url, "isMobileApp");
            // The separator depends on whether a query already exists: "/page" becomes
            // "/page?mobileToken=abc", while "/page?x=1" becomes "/page?x=1&mobileToken=abc".
            portfolioTrackerWebView.loadUrl(url + (url.contains("?") ? "&" : "?") + "mobileToken=" + userModel.getMobileToken());
        }
    }
}
