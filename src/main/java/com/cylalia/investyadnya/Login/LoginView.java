/*
 * Callbacks, besides progress, that the login presenter uses to report the outcome.
 */
package com.cylalia.investyadnya.Login;

import com.cylalia.investyadnya.common.ProgressInterface;

public interface LoginView extends ProgressInterface {
    void onLoginSuccess();

    void onLoginFailure(String error);
}
