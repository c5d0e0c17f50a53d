/*
 * Connects AssumptionView to AssumptionInteractor for the assumption settings screen. Each action
 * reads the login header from SharedPreferenceController through the stored context, shows
 * progress, and hands an anonymous callback to the interactor. On success the callback hides
 * progress and passes the result to the view. On failure it only hides progress, so the user sees
 * no error text. The view reference is the shared state: onDestroy clears it, and every callback
 * checks it first, so replies that arrive after destroy are dropped.
 */
package com.cylalia.investyadnya.fragments.Setting.assumption;

import android.content.Context;

import com.cylalia.investyadnya.bean.FinanceMetadataBean;
import com.cylalia.investyadnya.bean.FinanceMetadataMobileBean;
import com.cylalia.investyadnya.bean.GoalRankBean;
import com.cylalia.investyadnya.util.SharedPreferenceController;

import java.util.HashMap;

public class AssumptionPresenterImpl implements AssumptionPresenter {
    Context context;
    /**
     * Set to null by onDestroy, so every asynchronous callback must test it before use.
     */
    AssumptionView assumptionView;
    AssumptionInteractor assumptionInteractor;

    /**
     * The constructor is package-private, so only code in this package creates the presenter. The
     * context must stay usable while actions can still be called, because each action reads the
     * login header through it.
     */
    AssumptionPresenterImpl(Context context, AssumptionView assumptionView, AssumptionInteractor assumptionInteractor) {
        this.context = context;
        this.assumptionView = assumptionView;
        this.assumptionInteractor = assumptionInteractor;
    }

    @Override
    public void loadAssumptions() {
        // The header is read on every call rather than cached, so the next request picks up a
        // changed login.
        HashMap<String, String> data = SharedPreferenceController.getInstance().getLoginHeader(context);
        // Progress is shown before the request and hidden in both callback branches, which keeps
        // show and hide paired for each request.
        assumptionView.showProgress();
        assumptionInteractor.getAssumptions(data, new AssumptionInteractor.LoadAssumptionInterface() {
            @Override
            public void onSuccess(FinanceMetadataMobileBean financeMetadataMobileBean) {
                // The view can be null here if onDestroy ran while the request was in flight.
                if (assumptionView != null) {
                    assumptionView.hideProgress();
                    assumptionView.onAssumptionsLoaded(financeMetadataMobileBean);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (assumptionView != null) {
                    assumptionView.hideProgress();
                }
            }
        });
    }

    /**
     * Sends the edited assumptions; on success the server's reply text goes to onResponseLoaded.
     */
    @Override
    public void saveAssumptions(FinanceMetadataBean financeMetadataBean) {
        HashMap<String, String> data = SharedPreferenceController.getInstance().getLoginHeader(context);
        assumptionView.showProgress();
        assumptionInteractor.saveFinanceMetadata(data, financeMetadataBean, new AssumptionInteractor.AssumptionInterface() {
            @Override
            public void onSuccess(String message) {
                if (assumptionView != null) {
                    assumptionView.hideProgress();
                    assumptionView.onResponseLoaded(message);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (assumptionView != null) {
                    assumptionView.hideProgress();
                }
            }
        });
    }

    /**
     * Goal-rank counterpart of saveAssumptions, with the same progress handling and reply path.
     */
    @Override
    public void saveGoalRank(GoalRankBean goalRankBean) {
        HashMap<String, String> data = SharedPreferenceController.getInstance().getLoginHeader(context);
        assumptionView.showProgress();
        assumptionInteractor.saveGoalRank(data, goalRankBean, new AssumptionInteractor.AssumptionInterface() {
            @Override
            public void onSuccess(String message) {
                if (assumptionView != null) {
                    assumptionView.hideProgress();
                    assumptionView.onResponseLoaded(message);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (assumptionView != null) {
                    assumptionView.hideProgress();
                }
            }
        });
    }

    /**
     * Sends no bean, only the header, and reports the reply through onResponseLoaded just as the
     * saves do.
     */
    @Override
    public void setDefaultFinanceMetadata() {
        HashMap<String, String> data = SharedPreferenceController.getInstance().getLoginHeader(context);
        assumptionView.showProgress();
        assumptionInteractor.setDefaultFinanceMetadata(data, new AssumptionInteractor.AssumptionInterface() {
            @Override
            public void onSuccess(String message) {
                if (assumptionView != null) {
                    assumptionView.hideProgress();
                    assumptionView.onResponseLoaded(message);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (assumptionView != null) {
                    assumptionView.hideProgress();
                }
            }
        });
    }

    @Override
    public void setDefaultGoalRank() {
        HashMap<String, String> data = SharedPreferenceController.getInstance().getLoginHeader(context);
        assumptionView.showProgress();
        assumptionInteractor.setDefaultGoalRank(data, new AssumptionInteractor.AssumptionInterface() {
            @Override
            public void onSuccess(String message) {
                if (assumptionView != null) {
                    assumptionView.hideProgress();
                    assumptionView.onResponseLoaded(message);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (assumptionView != null) {
                    assumptionView.hideProgress();
                }
            }
        });
    }

    /**
     * Hides progress before dropping the view so no indicator stays visible. A second call does
     * nothing because of the null check.
     */
    @Override
    public void onDestroy() {
        if (assumptionView != null) {
            assumptionView.hideProgress();
            assumptionView = null;
        }
    }
}
