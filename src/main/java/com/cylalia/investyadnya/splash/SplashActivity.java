/*
 * Decides where the app starts after a short splash. With a stored login header, it first asks the
 * presenter for the basic profile and saves the user and family profiles from it. Whether that
 * succeeds or fails, it then calls checkConfiguration, which fetches the config only when a user
 * is stored. Every outcome of that fetch (success, error message or 401) ends in callActivity.
 * callActivity opens HomeActivity if a user is still stored and SliderActivity otherwise.
 */
package com.cylalia.investyadnya.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.common.BaseActivity;
import com.cylalia.investyadnya.investyadnya.HomeActivity;
import com.cylalia.investyadnya.model.BasicProfileModel;
import com.cylalia.investyadnya.model.UserModel;
import com.cylalia.investyadnya.slider.SliderActivity;
import com.cylalia.investyadnya.util.SharedPreferenceController;

public class SplashActivity extends BaseActivity implements SplashView {


    SplashPresenter splashPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        splashPresenter = new SplashPresenterImpl(this,this,new SplashInteractorImpl());
        if (SharedPreferenceController.getInstance().getLoginHeader(getApplicationContext())!=null){
            checkChoicePreference();
        }else {
            checkConfiguration();
        }
    }


    /**
     * Waits 1500 ms on the main thread, then opens the next screen and finishes the splash.
     */
    public void callActivity(){
        int SPLASH_DELAY = 1500;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = null;
                // The user is read when the delay ends, not when it is posted, so a clear done in
                // onLoginFailed sends the app to the slider.
                if (SharedPreferenceController.getInstance().getUser(SplashActivity.this)!=null) {
                    intent = new Intent(SplashActivity.this, HomeActivity.class);
                }else{
                    intent = new Intent(SplashActivity.this, SliderActivity.class);
                }
                startActivity(intent);
                finish();
            }
        }, SPLASH_DELAY);
    }

    @Override
    public void checkConfiguration() {
        if (SharedPreferenceController.getInstance().getUser(this)!=null) {
           splashPresenter.checkConfiguration(getApplicationContext());
        }else{
            callActivity();
        }
    }



    @Override
    public void onLoginFailed() {
        // getUser is non-null here because the config request that reports 401 is made only when a
        // user is stored. The email is read before clear() and written back under OLD_EMAIL
        // afterwards.
        String email = SharedPreferenceController.getInstance().getUser(this).getEmail();
        SharedPreferenceController.getInstance().clear(this);
        SharedPreferenceController.getInstance().setValue(this, "OLD_EMAIL", email);
        callActivity();
    }

    @Override
    public void onSuccess() {
        callActivity();
    }

    @Override
    public void displayMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        // After an error message the app still moves on, exactly as on success.
        callActivity();
    }

    @Override
    public void checkChoicePreference() {
        splashPresenter.checkChoicePreference();
    }

    @Override
    public void onPreferenceSuccess(BasicProfileModel basicProfileModel) {
        // A null profile, for example a 200 with an empty body, skips storing and goes straight to
        // the config check.
        if (basicProfileModel == null) {
            checkConfiguration();
            return;
        }
        UserModel userModel = basicProfileModel.getUserModel();
        SharedPreferenceController.getInstance().storeUser(getApplicationContext(),userModel);
        SharedPreferenceController.getInstance().storeFamilyProfiles(getApplicationContext(),basicProfileModel.getUserFamilyProfiles());
        checkConfiguration();
    }

    @Override
    public void onPreferenceFailed() {
        checkConfiguration();
    }
}
