/*
 * Shows the e-learning web page inside a WebView and bridges it to native screens. onCreateView
 * inflates the layout, has ButterKnife fill freeVideosWebview through
 * ELearningFragment_ViewBinding, and then calls init, which configures the WebView, sets a cookie
 * and loads the e-learn URL with the user's mobile token. WebClientCustom keeps https pages on the
 * portal.example host inside the WebView and hands every other URL to an ACTION_VIEW intent.
 * WebAppInterface is exposed to page script as "app", so the page can open a video in
 * VideoFullScreenActivity.
 */
package com.cylalia.investyadnya.fragments.eLearning;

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
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.common.CommonUtil;
import com.cylalia.investyadnya.subscriptionvideo.VideoFullScreenActivity;
import com.cylalia.investyadnya.util.ChromeClient;
import com.cylalia.investyadnya.util.SharedPreferenceController;

public class ELearningFragment extends Fragment {

    @BindView(R.id.freeVideosWebview)
    public WebView freeVideosWebview;

    public ELearningFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_free_videos, container, false);
        // Resizes the activity window when the soft keyboard opens, so form fields in the page are
        // not hidden behind it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Must run before init, because init uses freeVideosWebview and the field stays null until
        // binding fills it.
        ButterKnife.bind(this, view);

        init();

        return view;
    }

    private void init() {

        freeVideosWebview.getSettings().setJavaScriptEnabled(true);
        CookieManager.getInstance().setAcceptCookie(true);

        CookieManager.getInstance().setCookie("https://portal.example/rest/".replace("/rest", "") + "e-learn", "isMobileApp");
        freeVideosWebview.clearCache(true);
        freeVideosWebview.setWebViewClient(new WebClientCustom());
        freeVideosWebview.setWebChromeClient(new ChromeClient(getActivity()));
        // The flag test turns remote WebView debugging on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled(
                (getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        CommonUtil.downloadFileFromWebview(freeVideosWebview, getContext());

        // Enable the JavaScript and image load
        freeVideosWebview.getSettings().setLoadsImagesAutomatically(true);
        freeVideosWebview.getSettings().setJavaScriptEnabled(true);
        freeVideosWebview.getSettings().setAllowFileAccess(false);
        freeVideosWebview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        freeVideosWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        freeVideosWebview.getSettings().setPluginState(WebSettings.PluginState.ON);
        freeVideosWebview.getSettings().setMediaPlaybackRequiresUserGesture(false);
        // Page script reaches this object as window.app, and it can call only the methods marked
        // @JavascriptInterface, which here means openVideo.
        freeVideosWebview.addJavascriptInterface(new WebAppInterface(getActivity()), "app");

        freeVideosWebview.loadUrl(
                "https://portal.example/rest/".replace("/rest", "") + "e-learn"+"?mobileToken=" + SharedPreferenceController.getInstance().getUser(getContext()).getMobileToken()+"&device=Android");

    }

    /**
     * Routes navigation for the e-learning WebView, and sends the bare site root back to the
     * e-learn page.
     */
    class WebClientCustom extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The exact-match test fires only for the bare root URL, and reloads e-learn without
            // the token and device query parameters.
            if (url.equals("https://portal.example/")) {
                freeVideosWebview.loadUrl("https://portal.example/rest/".replace("/rest", "") + "e-learn");
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            // Returning false lets the WebView load https portal.example links itself. The scheme
            // and host are compared without regard to case.
            if ("https".equalsIgnoreCase(uri.getScheme())
                    && "portal.example".equalsIgnoreCase(uri.getHost())) {
                return false;
            }
            try {
                // Any other URL, such as a mailto or external site, goes to whatever app handles
                // ACTION_VIEW. If no app exists, the exception is only logged, and returning true
                // still stops the WebView from loading it.
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            return true;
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
        public void onLoadResource(WebView view, String url) {
        }
    }

    public class WebAppInterface {
        Context mContext;


        /**
         * Instantiate the interface and set the context
         */
        WebAppInterface(Context c) {
            mContext = c;


        }

        /**
         * Called by page script with the id of the video to play. The id is forwarded as the
         * "videoId" extra, and the activity is started from the fragment's current context.
         */
        @JavascriptInterface
        public void openVideo(String videoId) {

            Intent intent = new Intent(getContext(),
                    VideoFullScreenActivity.class);
            intent.putExtra("videoId", videoId);
            getContext().startActivity(intent);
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
