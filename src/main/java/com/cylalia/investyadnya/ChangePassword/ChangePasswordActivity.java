/*
 * Screen where a signed-in user changes their password. The button handler validates the three
 * fields locally, then passes the trimmed old and new passwords to a presenter, which answers
 * through the ChangePasswordView methods here. showProgress and hideProgress bracket the request.
 * A success message closes the screen, while a failure message leaves it open so the user can
 * retry.
 */
package com.cylalia.investyadnya.ChangePassword;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.util.ProgressBarHandler;
import com.cylalia.investyadnya.util.Util;

public class ChangePasswordActivity extends AppCompatActivity implements ChangePasswordView {

    @BindView(R.id.oldPasswordHelveticaEditText)
    AppCompatEditText oldPasswordHelveticaEditText;
    @BindView(R.id.newPasswordHelveticaEditText)
    AppCompatEditText newPasswordHelveticaEditText;
    @BindView(R.id.confirmPasswordHelveticaEditText)
    AppCompatEditText confirmPasswordHelveticaEditText;
    @BindView(R.id.toolbarChangePassword)
    Toolbar toolbarChangePassword;
    @BindView(R.id.changePasswordButton)
    Button changePasswordButton;

    /**
     * Created in onCreate with this activity as both the context and the view, so every result
     * comes back to the methods below.
     */
    ChangePasswordPresenter changePasswordPresenter;
    ProgressBarHandler dialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Must follow setContentView, because binding looks the bound views up in the layout just
        // inflated; before this call the @BindView fields are null.
        ButterKnife.bind(this);
        toolbarChangePassword.setTitle("Change Password");
        dialog = new ProgressBarHandler(this);
        changePasswordPresenter = new ChangePasswordPresenterImpl(this, this, new ChangePasswordInteractorImpl());
    }

    @OnClick(R.id.changePasswordButton)
    void onClick(View view) {
        if (validate()) {
            // The keyboard is hidden only once validation passes; a failed check leaves it open
            // beside the message dialog.
            Util.hideKeyboard(getApplicationContext());
            changePasswordPresenter.changePassword(oldPasswordHelveticaEditText.getText().toString().trim(), newPasswordHelveticaEditText.getText().toString().trim());
        }
    }

    /**
     * Runs the checks in order and stops at the first failure, showing its message and returning
     * false. Util.isValidPassword gates all three fields, including the old one. The two equality
     * checks compare trimmed text, so "abc123 " and "abc123" count as the same password.
     */
    boolean validate() {

        if (Util.isValidPassword(oldPasswordHelveticaEditText.getText().toString()) == false) {
            Util.showMessage(this, "Old Password", "Please enter old password.");
            return false;
        }
        if (Util.isValidPassword(newPasswordHelveticaEditText.getText().toString()) == false) {
            Util.showMessage(this, "New Password", "Password Must Have At Least One Letter, One Digit and Length Should Be Minimum 6 Characters Long");
            return false;
        }
        if (Util.isValidPassword(confirmPasswordHelveticaEditText.getText().toString()) == false) {
            Util.showMessage(this, "Confirm New Password", "Password Must Have At Least One Letter, One Digit and Length Should Be Minimum 6 Characters Long");
            return false;
        }
        if (newPasswordHelveticaEditText.getText().toString().trim().equals(confirmPasswordHelveticaEditText.getText().toString().trim()) == false) {
            Util.showMessage(this, "", "Password does not match.");
            return false;
        }
        if (oldPasswordHelveticaEditText.getText().toString().trim().equals(newPasswordHelveticaEditText.getText().toString().trim()) == true) {
            Util.showMessage(this, "", "This password is the same as your last password.");
            return false;
        }
        return true;
    }

    public void showProgress() {
        // Blocking touches on the window stops the button from starting a second request while one
        // is running; hideProgress must clear the flag again.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        dialog.show();
    }

    public void hideProgress() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        dialog.hide();
    }

    public void onPasswordChangeSuccessful(String responsed) {
        Toast.makeText(this, responsed, Toast.LENGTH_SHORT).show();
        finish();
    }

    public void onPasswordChangeFailure(String erroe) {
        Toast.makeText(this, erroe, Toast.LENGTH_SHORT).show();
    }
}
