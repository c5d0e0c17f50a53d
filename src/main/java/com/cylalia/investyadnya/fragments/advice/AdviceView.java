/*
 * Screen contract for advice: it starts loading, receives the result, shows messages and reports
 * progress.
 */
package com.cylalia.investyadnya.fragments.advice;

import com.cylalia.investyadnya.bean.AdviceBean;
import com.cylalia.investyadnya.common.ProgressInterface;

public interface AdviceView extends ProgressInterface {
    void getAdvice();

    void onAdviceLoaded(AdviceBean adviceBean);

    void showMessage(String message);
}
