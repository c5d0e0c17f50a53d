/*
 * Contract where changePassword starts the request and OnChangePassword carries back its string
 * result or failure.
 */
package com.cylalia.investyadnya.ChangePassword;

public interface ChangePasswordPresenter{
    interface OnChangePassword {
        void onSuccess(String passwordChanged);

        void onFailure(Throwable t);
    }

    void changePassword(String oldPassword, String newPassword);
}
