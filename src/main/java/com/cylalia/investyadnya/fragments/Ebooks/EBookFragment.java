/*
 * Shows the e-book web page in a WebView and passes the stored user's name, email and phone number
 * as query parameters. onCreateView binds the WebView and then calls init. init builds the URL,
 * configures the WebView, sets a cookie and loads the page. The inner WebViewClient sends a visit
 * to the site's home page back to the e-book URL. On each resource load it injects a script that
 * hides the page's navigation bar and footer.
 */
package com.cylalia.investyadnya.fragments.Ebooks;

import android.content.pm.ApplicationInfo;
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

public class EBookFragment extends Fragment {

    /**
     * Built once in init and reused by the client whenever it reloads the e-book page.
     */
    private String ebookurl;
    /**
     * These default to empty strings, so when no user is stored the URL still carries all three
     * parameters, each with an empty value.
     */
    String fullName="";
    String email="";
    String mobileNumber="";
    @BindView(R.id.eBookWebView)
    public WebView eBookWebView;

    public EBookFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ebook, container, false);
        // Must run before init, because init dereferences eBookWebView.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    void init(){
        if(SharedPreferenceController.getInstance().getUser(getContext())!=null) {
            fullName = SharedPreferenceController.getInstance().getUser(getContext()).
                    getFullName();
            email = SharedPreferenceController.getInstance().getUser(getContext()).
                    getEmail();
            mobileNumber = SharedPreferenceController.getInstance().getUser(getContext()).
                    getPhoneNumber();
        }
        ebookurl=CommonConstants.eBooksURL+"?name="+Uri.encode(fullName)+"&email="+Uri.encode(email)+"&mobileNumber="+Uri.encode(mobileNumber)+"&client=mobileapp";
        eBookWebView.clearCache(true);
        // JavaScript must be on for the javascript: URLs that onLoadResource injects to run.
        eBookWebView.getSettings().setJavaScriptEnabled(true);
        CommonUtil.setupWebviewProperties(eBookWebView);
        CookieManager.getInstance().setAcceptCookie(true);
        // Attaches the isMobileApp cookie for the e-book URL before the page is loaded.
        CookieManager.getInstance().setCookie(ebookurl, "isMobileApp");
        // The client is set before loadUrl so its callbacks already apply to the first page load.
        eBookWebView.setWebViewClient(new WebClientCustom());
        // Remote debugging of web contents is turned on only when the app is flagged debuggable.
        WebView.setWebContentsDebuggingEnabled((eBookWebView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        eBookWebView.setWebChromeClient(new ChromeClient(getActivity()));
        eBookWebView.loadUrl(ebookurl);
        CommonUtil.downloadFileFromWebview(eBookWebView, getContext());
    }

    class WebClientCustom extends WebViewClient {
        /**
         * Does not call super. The check is exact string equality, so a home page URL that has a
         * query string or lacks the trailing slash is not redirected.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Landing on the site's home page sends the user back to the e-book page
            if(url.equals("https://portal.example/")) {
                eBookWebView.loadUrl(ebookurl);
            }
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            try{
                // Runs for every resource the page loads, so the elements are hidden again as
                // content arrives. Only the first element with each class is hidden. The catch
                // sees only Java exceptions from loadUrl; a missing element makes the script fail
                // inside the page instead.
                eBookWebView.loadUrl("javascript:(function() { " +
                        "document.getElementsByClassName('navbar')[0].style.display='none'; " +
                        "document.getElementsByClassName('footer-section')[0].style.display='none'; " +
                        "})();");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            // This override and the two after it only keep WebViewClient's default handling.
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
}
