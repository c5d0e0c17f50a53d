/*
 * Connects SplashView to SplashInteractor. Each method reads the stored login header, starts the
 * matching interactor call and turns its callback into a view method. On a config success it
 * merges the saved Firebase token and the previous version code into the new config, stores it,
 * then tells the view to continue. Config failures become displayMessage or onLoginFailed. The
 * profile call forwards its body, or a plain failure, to the view.
 */
package com.cylalia.investyadnya.splash;

import android.content.Context;

import com.cylalia.investyadnya.bean.ConfigBean;
import com.cylalia.investyadnya.model.BasicProfileModel;
import com.cylalia.investyadnya.util.SharedPreferenceController;

import java.util.HashMap;

public class SplashPresenterImpl implements SplashPresenter {
    SplashView splashView;
    SplashInteractor splashInteractor;
    Context context;

    public SplashPresenterImpl(Context context, SplashView splashView, SplashInteractor splaInteractor) {
        this.context = context;
        this.splashView = splashView;
        this.splashInteractor = splaInteractor;
    }

    @Override
    public void checkConfiguration(Context context) {
        HashMap<String, String> header = SharedPreferenceController.getInstance().getLoginHeader(context);
        splashInteractor.checkConfiguration(header, context, new SplashInterface() {
            @Override
            public void onSuccess(ConfigBean configBean) {
                if (configBean != null) {
                    // Any exception in this block skips storeConfig but still reaches
                    // splashView.onSuccess below.
                    try {
                        ConfigBean storedConfig = SharedPreferenceController.getInstance().getConfig(context);
                        // The token is stored under FIREBASE_KEY_ACCESS_TOKEN; the _NEW_UPDATED key is only a boolean flag.
                        if (SharedPreferenceController.getInstance().getValue(context, "FIREBASE_KEY_ACCESS_TOKEN") != null) {

                            configBean.setFirebaseToken(SharedPreferenceController.getInstance().getValue(context, "FIREBASE_KEY_ACCESS_TOKEN"));

                        }
                        // Example: a stored version code of 5 and a new one of 6 give an old code
                        // of 5. With a stored 6 and a new 6, or with no stored config, the old
                        // code equals the new one. So old and new codes differ only after a
                        // version change.
                        if (storedConfig != null && !storedConfig.getVersionCode().equals(configBean.getVersionCode())) {
                            configBean.setOldVersionCode(storedConfig.getVersionCode());
                        } else {
                            configBean.setOldVersionCode(configBean.getVersionCode());
                        }

                        SharedPreferenceController.getInstance().storeConfig(context, configBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                // Runs after every 200, whether the body was null or storing failed, so the splash
                // always moves on.
                splashView.onSuccess();
            }


            @Override
            public void onFailure(Throwable t) {
                splashView.displayMessage(t.getMessage());
            }

            @Override
            public void onLoginFailed() {
                splashView.onLoginFailed();
            }
        });
    }

    @Override
    public void checkChoicePreference() {
        HashMap<String, String> header = SharedPreferenceController.getInstance().getLoginHeader(context);
        splashInteractor.checkChoicePreference(header, new ProfileInterface() {
            @Override
            public void onSuccess(BasicProfileModel basicProfileModel) {
                splashView.onPreferenceSuccess(basicProfileModel);
            }

            @Override
            public void onFailure(Throwable t) {
                // The failure's cause is dropped; the view only learns that the profile step
                // failed.
                splashView.onPreferenceFailed();
            }
        });
    }
}
