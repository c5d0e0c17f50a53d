package com.cylalia.investyadnya;

import android.app.Application;

import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;

/**
 * Starts what the activities expect to be running: HomeActivity asks InternetAvailabilityChecker for its
 * instance, which exists only once it has been given the application context.
 */
public class InvestYadnyaApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity is created, so this init comes before
        // every getInstance call.
        InternetAvailabilityChecker.init(this);
    }
}
