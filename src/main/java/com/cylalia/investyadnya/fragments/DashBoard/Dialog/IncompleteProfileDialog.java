/*
 * Tells the user that the profile is incomplete and offers three buttons: fill it in, cancel, or
 * stop the prompt from showing again. A caller may pass a styled message through setMessage before
 * show(). show() lets the base class run onCreate, which inflates and binds the layout, and then
 * replaces the layout's text with that message. Each button dismisses the dialog first; fill then
 * hands off to the activity, and don't-show to the presenter.
 */
package com.cylalia.investyadnya.fragments.DashBoard.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.investyadnya.HomeActivity;
import com.cylalia.investyadnya.investyadnya.HomePresenter;

public class IncompleteProfileDialog extends Dialog {
    Context context;
    @BindView(R.id.message)
    TextView message;
    Spanned messageText;
    /**
     * Only the two-argument constructor sets this; with the other constructors it stays null and
     * the don't-show button throws.
     */
    HomePresenter homePresenter;

    public IncompleteProfileDialog(Context context, HomePresenter homePresenter) {
        super(context);
        this.context = context;
        this.homePresenter = homePresenter;
    }

    public IncompleteProfileDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected IncompleteProfileDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public void setMessage(Spanned messageText) {
        this.messageText = messageText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_incomplete_profile);
        ButterKnife.bind(this);
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show() because message is bound only once onCreate has run; a null
        // message keeps the layout's own text.
        if (messageText != null) {
            message.setText(messageText);
        }
    }

    @OnClick({R.id.cancelButton, R.id.fillButton, R.id.dontShow})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.cancelButton:
                dismiss();
                break;
            case R.id.fillButton:
                // The context must be a HomeActivity for the cast below to succeed.
                dismiss();
                ((HomeActivity) context).openFinancialProfile();
                break;
            case R.id.dontShow:
                dismiss();
                homePresenter.onDontShowProfilePopup();
                break;
        }
    }
}
