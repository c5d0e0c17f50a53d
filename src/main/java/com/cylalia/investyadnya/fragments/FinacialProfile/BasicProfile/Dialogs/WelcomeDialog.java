/*
 * Shows a title-less dialog whose message, if one was set, is written in once the window exists;
 * the OK button dismisses it.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.BasicProfile.Dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylalia.investyadnya.R;

/**
 * Greeting shown over the financial profile at the first login.
 */
public class WelcomeDialog extends Dialog {
    @BindView(R.id.message)
    TextView message;
    Spanned messageText;

    public WelcomeDialog(Context context) {
        super(context);
    }

    /**
     * Stored until show(), so set it before showing.
     */
    public void setMessage(Spanned messageText) {
        this.messageText = messageText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android rejects feature requests after content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_welcome);
        ButterKnife.bind(this);
    }

    @Override
    public void show() {
        // super.show() comes first so onCreate has bound the message view. A null messageText
        // leaves the layout's own text in place.
        super.show();
        if (messageText != null) {
            message.setText(messageText);
        }
    }

    @OnClick(R.id.okButton)
    void onOkClick() {
        dismiss();
    }
}
