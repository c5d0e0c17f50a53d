/*
 * Shows a contact page in a WebView. onCreateView inflates the layout, enables JavaScript and
 * applies the shared WebView settings from CommonUtil. It then attaches the chrome and view
 * clients and loads CommonConstants.contactUsURL.
 */
package com.cylalia.investyadnya.fragments.SupportChat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.common.CommonConstants;
import com.cylalia.investyadnya.common.CommonUtil;
import com.cylalia.investyadnya.util.ChromeClient;

/**
 * The web "Contact us" page; the chat itself is SupportChatFragment.
 */
public class ContactUsFragment extends Fragment {

    @BindView(R.id.supportChatWebView)
    WebView supportChatWebView;

    public ContactUsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_us, container, false);
        ButterKnife.bind(this, view);
        supportChatWebView.getSettings().setJavaScriptEnabled(true);
        CommonUtil.setupWebviewProperties(supportChatWebView);
        supportChatWebView.setWebChromeClient(new ChromeClient(getActivity()));
        // A plain WebViewClient keeps links opened from the page inside this WebView instead of
        // handing them to another app.
        supportChatWebView.setWebViewClient(new WebViewClient());
        // Loads last, so the first page already runs with JavaScript enabled and both clients in
        // place.
        supportChatWebView.loadUrl(CommonConstants.contactUsURL);
        return view;
    }
}
