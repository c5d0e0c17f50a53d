/*
 * Connects the advice view to the interactor: it shows progress, requests advice with the stored
 * login header, and sends the result or error message back to the view.
 */
package com.cylalia.investyadnya.fragments.advice;

import android.content.Context;

import com.cylalia.investyadnya.bean.AdviceBean;
import com.cylalia.investyadnya.util.SharedPreferenceController;

public class AdvicePresenterImpl implements AdvicePresenter {

    Context context;
    AdviceView adviceView;
    AdviceInteractor adviceInteractor;

    public AdvicePresenterImpl(Context context, AdviceView adviceView, AdviceInteractor adviceInteractor) {
        this.context = context;
        this.adviceView = adviceView;
        this.adviceInteractor = adviceInteractor;
    }

    @Override
    public void getAdvice() {
        // Progress is shown before the request starts, and each callback path below hides it
        // again.
        adviceView.showProgress();
        // The login header from SharedPreferenceController serves as the request's input map, so
        // the call carries the current session's values.
        adviceInteractor.getAdvice(SharedPreferenceController.getInstance().getLoginHeader(context), new AdviceInterface() {
            @Override
            public void onSuccess(AdviceBean adviceBean) {
                // The bean is delivered before progress is hidden, so the view has its data by the
                // time the loading indicator disappears.
                adviceView.onAdviceLoaded(adviceBean);
                adviceView.hideProgress();
            }

            @Override
            public void onFailure(Throwable t) {
                // On failure progress is hidden first, then the throwable's message, which may be
                // null, is passed on for display.
                adviceView.hideProgress();
                adviceView.showMessage(t.getMessage());
            }
        });
    }
}
