/*
 * Declares the two splash network calls, each reporting its result through the passed callback
 * instead of a return value.
 */
package com.cylalia.investyadnya.splash;

import android.content.Context;

import java.util.Map;

public interface SplashInteractor {
    void checkConfiguration(Map<String, String> headerMap, Context context, SplashPresenter.SplashInterface spla_interface);
    void checkChoicePreference(Map<String, String> headerMap, SplashPresenter.ProfileInterface spla_interface);
}
