/*
 * Connects the view and the interactor. It builds the request from the stored login header and the
 * two passwords, shows progress, and on the reply hides progress and chooses the view's message. A
 * reply body of "success" also replaces the stored login header with one built from the new
 * password, so later requests authenticate with it.
 */
package com.cylalia.investyadnya.ChangePassword;

import android.content.Context;
import android.util.Base64;

import com.cylalia.investyadnya.util.SharedPreferenceController;

import java.util.HashMap;
import java.util.Map;

public class ChangePasswordPresenterImpl implements ChangePasswordPresenter {
    ChangePasswordView changePasswordView;
    ChangePasswordInteractor changePasswordInteractor;
    Context context;

    public ChangePasswordPresenterImpl(Context context, ChangePasswordView changePasswordView,
                                       ChangePasswordInteractor changePasswordInteractor) {
        this.context = context;
        this.changePasswordView = changePasswordView;
        this.changePasswordInteractor = changePasswordInteractor;
    }

    @Override
    public void changePassword(final String oldPassword, final String newPassword) {
        Map<String, String> headers = SharedPreferenceController.getInstance().getLoginHeader(context);

        Map<String, String> params = new HashMap<String, String>();
        // These keys must match the ones ChangePasswordInteractorImpl reads from params.
        params.put("oldPassword", oldPassword);
        params.put("newPassword", newPassword);
        changePasswordView.showProgress();
        changePasswordInteractor.onChangePassword(headers, params, new OnChangePassword() {
            @Override
            public void onSuccess(String passwordChanged) {
                if (changePasswordView != null) {
                    changePasswordView.hideProgress();
                    // The comparison ignores case, so "Success" also counts; any other body is
                    // reported as a wrong old password.
                    if (passwordChanged.equalsIgnoreCase("success")) {
                        String email = SharedPreferenceController.getInstance().getUser(context).getEmail();
                        Map<String, String> headers = new HashMap<>();
                        String user = email + ":" + newPassword;
                        String base64EncodedCredentials = "Basic " + Base64.encodeToString(user.getBytes(), Base64.DEFAULT).replace("\n", "");
                        headers.put("Authorization", base64EncodedCredentials);
                        headers.put("User-Agent", "Android");
                        // The old header is cleared before the new one is stored.
                        SharedPreferenceController.getInstance().clearLoginHeader();
                        SharedPreferenceController.getInstance().storeLoginHeader(context, headers);
                        changePasswordView.onPasswordChangeSuccessful("Your password changed successfully.");
                    } else {
                        changePasswordView.onPasswordChangeFailure("Your have entered wrong old password.");
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (changePasswordView != null) {
                    changePasswordView.hideProgress();
                    changePasswordView.onPasswordChangeFailure(t.getMessage());
                }
            }
        });
    }
}
