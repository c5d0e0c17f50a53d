/*
 * Declares the asynchronous calls of the assumption settings screen. One call loads a
 * FinanceMetadataMobileBean. Two calls save a FinanceMetadataBean or a GoalRankBean along with the
 * map, and two setDefault calls send the map alone.
 */
package com.cylalia.investyadnya.fragments.Setting.assumption;

import com.cylalia.investyadnya.bean.FinanceMetadataBean;
import com.cylalia.investyadnya.bean.FinanceMetadataMobileBean;
import com.cylalia.investyadnya.bean.GoalRankBean;

import java.util.Map;

/**
 * Network operations for the assumption settings; results arrive through the nested callbacks.
 */
public interface AssumptionInteractor {
    void getAssumptions(Map<String, String> data, LoadAssumptionInterface loadAssumptionInterface);

    void saveFinanceMetadata(Map<String, String> data, FinanceMetadataBean financeMetadataBean, AssumptionInterface assumptionInterface);

    void saveGoalRank(Map<String, String> data, GoalRankBean goalRankBean, AssumptionInterface assumptionInterface);

    void setDefaultFinanceMetadata(Map<String, String> data, AssumptionInterface assumptionInterface);

    void setDefaultGoalRank(Map<String, String> data, AssumptionInterface assumptionInterface);

    /**
     * Reports a save or reset; the message is the server's reply text.
     */
    interface AssumptionInterface {
        void onSuccess(String message);

        void onFailure(Throwable throwable);
    }

    /**
     * Used only by getAssumptions; the save and setDefault calls report through
     * AssumptionInterface instead, so they receive a reply string rather than a parsed bean.
     */
    interface LoadAssumptionInterface {
        void onSuccess(FinanceMetadataMobileBean financeMetadataMobileBean);

        void onFailure(Throwable throwable);
    }
}
