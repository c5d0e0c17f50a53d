/*
 * Hosts a WebView that shows the site's free-videos page and lets that page open videos in a
 * native screen. onCreateView inflates the layout, binds the WebView through ButterKnife and then
 * calls init. init sets a cookie, configures the WebView, installs WebClientCustom and
 * ChromeClient, exposes WebAppInterface to page scripts as "app", and loads the page last.
 * WebClientCustom sends the site root back to the free-videos page and hides site chrome.
 * WebAppInterface.openVideo hands a video id to VideoFullScreenActivity.
 */
package com.cylalia.investyadnya.fragments.FreeVideos;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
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
import com.cylalia.investyadnya.subscriptionvideo.VideoFullScreenActivity;
import com.cylalia.investyadnya.util.ChromeClient;

public class FreeVideosFragment extends Fragment {

    @BindView(R.id.freeVideosWebview)
    public WebView freeVideosWebview;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_free_videos, container, false);
        // Resize mode shrinks the window above the soft keyboard so focused page inputs stay
        // visible.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Binding fills freeVideosWebview through FreeVideosFragment_ViewBinding, so it must run
        // before init, which dereferences that field.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        freeVideosWebview.getSettings().setJavaScriptEnabled(true);

        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setCookie("https://portal.example/rest/".replace("/rest", "") + "freeVideosForMobile", "isMobileApp");

        //To disable caching of the webview
        freeVideosWebview.clearCache(true);

        //To load the webview which currently visible in the screen
        freeVideosWebview.setWebViewClient(new WebClientCustom());

        //To load the webview content in the full screen activity
        freeVideosWebview.setWebChromeClient(new ChromeClient(getActivity()));

        //To load the webview content/preview updates in chrome://inspect/#devices browser
        if ((getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        freeVideosWebview.getSettings().setLoadsImagesAutomatically(true);
        freeVideosWebview.getSettings().setJavaScriptEnabled(true);
        freeVideosWebview.getSettings().setAllowFileAccess(true);

        freeVideosWebview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        freeVideosWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        freeVideosWebview.getSettings().setPluginState(WebSettings.PluginState.ON);
        freeVideosWebview.getSettings().setMediaPlaybackRequiresUserGesture(false);
        // Page scripts reach this object as window.app, for example app.openVideo(id). It is added
        // before loadUrl so the first page load already sees it.
        freeVideosWebview.addJavascriptInterface(new WebAppInterface(getActivity()), "app");
        // Loading is the last step so the cookie, clients and interface are in place for the first
        // request.
        freeVideosWebview.loadUrl("https://portal.example/rest/".replace("/rest", "") + "freeVideosForMobile");
    }

    /*Webclient functionalty handling*/
    class WebClientCustom extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // A navigation that starts at the site root is replaced by a load of the free-videos
            // page, so the view does not stay on the home page.
            if (url.equals("https://portal.example/")) {
                freeVideosWebview.loadUrl("https://portal.example/rest/".replace("/rest", "") + "freeVideosForMobile");
            }
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            // This runs for every resource the page loads, so the script that hides the first
            // navbar and footer-section elements is applied again as the page builds. The catch
            // sees only Java exceptions, not script errors inside the page.
            try {
                freeVideosWebview.loadUrl("javascript:(function() { document.getElementsByClassName('navbar')[0].style.display='none'; document.getElementsByClassName('footer-section')[0].style.display='none'; })();");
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

    public class WebAppInterface {
        Context mContext;

        /** Instantiate the interface and set the context */
        WebAppInterface(Context c) {
            mContext = c;
        }

        /** Opens the given video in the full screen activity */
        @JavascriptInterface
        public void openVideo(String videoId) {
            // The WebView calls this on a background thread, not the UI thread. It uses the
            // fragment's getContext(), which is null once the fragment is detached. The id is
            // passed unchanged as the "videoId" extra.
            Intent intent = new Intent(getContext(), VideoFullScreenActivity.class);
            intent.putExtra("videoId", videoId);
            getContext().startActivity(intent);
        }
    }
}
