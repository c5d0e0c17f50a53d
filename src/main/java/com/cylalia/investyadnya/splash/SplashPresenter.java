/*
 * Declares the presenter's two requests and the callbacks the interactor reports back through.
 * SplashInterface serves the config call and has a separate 401 path; ProfileInterface serves the
 * profile call.
 */
package com.cylalia.investyadnya.splash;

import android.content.Context;

import com.cylalia.investyadnya.bean.ConfigBean;
import com.cylalia.investyadnya.model.BasicProfileModel;

public interface SplashPresenter {

    void checkConfiguration(Context context);

    interface SplashInterface{
        void onSuccess(ConfigBean configBean);
        void onFailure(Throwable t);
        void onLoginFailed();
    }

    void checkChoicePreference();

    interface ProfileInterface{
        void onSuccess(BasicProfileModel basicProfileModel);
        void onFailure(Throwable t);
    }
}
