/*
 * Drives one login attempt: it shows progress and runs the interactor. On success it stores the
 * credentials as request headers, together with the returned user, before telling the view.
 */
package com.cylalia.investyadnya.Login;

import android.content.Context;
import android.util.Base64;

import com.cylalia.investyadnya.model.UserModel;
import com.cylalia.investyadnya.util.SharedPreferenceController;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenterImpl implements LoginPresenter {
    LoginView loginView;
    LoginInteractor loginInteractor;
    Context context;

    public LoginPresenterImpl(Context context, LoginView loginView, LoginInteractor loginInteractor) {
        this.context = context;
        this.loginView = loginView;
        this.loginInteractor = loginInteractor;
    }

    @Override
    public void login(final String email, final String password) {
        // Each outcome below hides progress before it notifies the view.
        loginView.showProgress();
        loginInteractor.login(email, password, new OnLogin() {
            @Override
            public void onSuccess(UserModel userModel) {
                // The same Basic header ChangePasswordPresenterImpl rebuilds after a password change.
                Map<String, String> headers = new HashMap<>();
                String user = email + ":" + password;
                // Base64.DEFAULT wraps long output and ends it with a newline; stripping every \n
                // keeps the header on a single line.
                headers.put("Authorization", "Basic " + Base64.encodeToString(user.getBytes(), Base64.DEFAULT).replace("\n", ""));
                headers.put("User-Agent", "Android");
                // Stored before onLoginSuccess, so the screen it opens can already read the header
                // and the user.
                SharedPreferenceController.getInstance().storeLoginHeader(context, headers);
                SharedPreferenceController.getInstance().storeUser(context, userModel);
                loginView.hideProgress();
                loginView.onLoginSuccess();
            }

            @Override
            public void onFailure(Throwable t) {
                loginView.hideProgress();
                // Passes the raw message, which may be null.
                loginView.onLoginFailure(t.getMessage());
            }
        });
    }
}
