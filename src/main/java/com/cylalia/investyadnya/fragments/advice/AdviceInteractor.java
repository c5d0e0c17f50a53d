/*
 * Declares the single data call that fetches advice for a screen.
 */
package com.cylalia.investyadnya.fragments.advice;

import java.util.Map;

public interface AdviceInteractor {
    void getAdvice(Map<String, String> inputMap, AdvicePresenter.AdviceInterface adviceInterface);
}
