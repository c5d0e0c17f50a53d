/*
 * The screen contract the presenter drives: progress comes from ProgressInterface,
 * onAssumptionsLoaded receives the fetched data, and onResponseLoaded receives the server's reply
 * text after any write action.
 */
package com.cylalia.investyadnya.fragments.Setting.assumption;

import com.cylalia.investyadnya.bean.FinanceMetadataBean;
import com.cylalia.investyadnya.bean.FinanceMetadataMobileBean;
import com.cylalia.investyadnya.bean.GoalRankBean;
import com.cylalia.investyadnya.common.ProgressInterface;

public interface AssumptionView extends ProgressInterface {
    void onAssumptionsLoaded(FinanceMetadataMobileBean financeMetadataMobileBean);

    void saveAssumptions(FinanceMetadataBean financeMetadataBean);

    void saveGoalRank(GoalRankBean goalRankBean);

    void onResponseLoaded(String message);

    void refresh();
}
