/*
 * Defines the advice presenter's request and the callback contract for its success or failure.
 */
package com.cylalia.investyadnya.fragments.advice;

import com.cylalia.investyadnya.bean.AdviceBean;

public interface AdvicePresenter {
    void getAdvice();

    interface AdviceInterface {
        void onSuccess(AdviceBean adviceBean);

        void onFailure(Throwable throwable);
    }
}
