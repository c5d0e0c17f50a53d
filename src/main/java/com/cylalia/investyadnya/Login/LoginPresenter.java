/*
 * Contract between the login screen and its request; OnLogin carries the interactor's result back
 * to the presenter.
 */
package com.cylalia.investyadnya.Login;

import com.cylalia.investyadnya.model.UserModel;

public interface LoginPresenter {
    interface OnLogin {
        void onSuccess(UserModel userModel);

        void onFailure(Throwable t);
    }

    void login(String email, String password);
}
