/*
 * Sends a login request and reports the outcome to the given OnLogin callback.
 */
package com.cylalia.investyadnya.Login;

public interface LoginInteractor {
    void login(String email, String password, LoginPresenter.OnLogin onLogin);
}
