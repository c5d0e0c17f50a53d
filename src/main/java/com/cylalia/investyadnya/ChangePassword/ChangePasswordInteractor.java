/*
 * Contract for sending a password change with headers and parameters, reporting through the
 * presenter's callback.
 */
package com.cylalia.investyadnya.ChangePassword;

import java.util.Map;

public interface ChangePasswordInteractor {
    void onChangePassword(Map headers, Map<String, String> params, final ChangePasswordPresenter.OnChangePassword onChangePassword);
}
