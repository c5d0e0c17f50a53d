/*
 * Declares what the assumption settings screen asks of its presenter; each action ends in a
 * network request. onDestroy detaches the view so that replies arriving afterwards change nothing.
 */
package com.cylalia.investyadnya.fragments.Setting.assumption;

import com.cylalia.investyadnya.bean.FinanceMetadataBean;
import com.cylalia.investyadnya.bean.GoalRankBean;

public interface AssumptionPresenter {
    void loadAssumptions();

    void saveAssumptions(FinanceMetadataBean financeMetadataBean);

    void saveGoalRank(GoalRankBean goalRankBean);

    void setDefaultFinanceMetadata();

    void setDefaultGoalRank();

    void onDestroy();

    interface RememberChoiceInterface {
        void onSuccess(String message);

        void onFailure(Throwable throwable);
    }
}
