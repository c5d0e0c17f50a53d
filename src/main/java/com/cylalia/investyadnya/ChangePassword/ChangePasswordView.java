/*
 * Callbacks the password-change screen implements: progress from ProgressInterface, plus one
 * message for success and one for failure.
 */
package com.cylalia.investyadnya.ChangePassword;

import com.cylalia.investyadnya.common.ProgressInterface;

public interface ChangePasswordView extends ProgressInterface {
    public void onPasswordChangeSuccessful(String responsed);
    public void onPasswordChangeFailure(String erroe);
}
