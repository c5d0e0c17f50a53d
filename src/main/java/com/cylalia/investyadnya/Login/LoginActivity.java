/*
 * Collects e-mail and password, checks that both are non-empty, and hands them to a
 * LoginPresenterImpl built over a LoginInteractorImpl; the activity is both the view the presenter
 * reports to and the context it stores into. On success it records a first-login flag when the
 * launching intent carried "firsttime", opens HomeActivity and finishes; on failure it shows a
 * toast.
 */
package com.cylalia.investyadnya.Login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.common.BaseActivity;
import com.cylalia.investyadnya.investyadnya.HomeActivity;
import com.cylalia.investyadnya.util.SharedPreferenceController;
import com.cylalia.investyadnya.util.Util;

/**
 * Signs the user in. Reached from the slider with extra "firsttime" ("first" or "firstlogin"),
 * which marks a first login, or from logout without it.
 */
public class LoginActivity extends BaseActivity implements LoginView {

    @BindView(R.id.emailEditText)
    EditText emailEditText;
    @BindView(R.id.passwordEditText)
    EditText passwordEditText;
    @BindView(R.id.loginButton)
    Button loginButton;

    LoginPresenter loginPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        loginPresenter = new LoginPresenterImpl(this, this, new LoginInteractorImpl());
        // Splash (on a 401) and logout keep the last e-mail under OLD_EMAIL.
        String oldEmail = SharedPreferenceController.getInstance().getValue(this, "OLD_EMAIL");
        if (Util.checkForNullAndEmptyString(oldEmail)) {
            emailEditText.setText(oldEmail);
        }
    }

    @OnClick(R.id.loginButton)
    void onClick(View view) {
        // The e-mail is trimmed, but the password is sent exactly as typed, spaces included.
        String email = emailEditText.getText().toString().trim();
        String password = passwordEditText.getText().toString();
        // The e-mail is checked first, so with both fields empty only the e-mail error shows.
        if (email.isEmpty()) {
            emailEditText.setError("Please enter your e-mail.");
            return;
        }
        if (password.isEmpty()) {
            passwordEditText.setError("Please enter your password.");
            return;
        }
        Util.hideKeyboard(this);
        loginPresenter.login(email, password);
    }

    @Override
    public void onLoginSuccess() {
        // Any non-null value sets the flag, not only the two values the slider sends.
        if (getIntent().getStringExtra("firsttime") != null) {
            // HomeActivity opens the first-time profile and the welcome dialog once, then clears it.
            SharedPreferenceController.getInstance().setBooleanValue(this, "FIRST_LOGIN", true);
        }
        startActivity(new Intent(this, HomeActivity.class));
        // Finishing removes the login screen, so Back from HomeActivity does not return here.
        finish();
    }

    @Override
    public void onLoginFailure(String error) {
        // The message can be null, for example when the caught exception or the network failure
        // carried none, hence the fallback text.
        Toast.makeText(this, error != null ? error : "Login failed.", Toast.LENGTH_SHORT).show();
    }
}
