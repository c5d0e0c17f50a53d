/*
 * Pairs a FinanceMetadataBean with a GoalRankBean and two flags, one per bean, as a serializable
 * value object. The flags are primitive booleans that default to false. Nothing here ties a flag
 * to its bean being non-null, so each must be checked on its own.
 */
package com.cylalia.investyadnya.bean;

import java.io.Serializable;

public class FinanceMetadataMobileBean implements Serializable {

    private static final long serialVersionUID = 1L;
    FinanceMetadataBean financeMetadataBean;
    GoalRankBean golGoalRankBean;
    boolean customFinanceMetadata;
    boolean customGoalRank;

    public FinanceMetadataBean getFinanceMetadataBean() {
        return financeMetadataBean;
    }

    public void setFinanceMetadataBean(FinanceMetadataBean financeMetadataBean) {
        this.financeMetadataBean = financeMetadataBean;
    }

    public GoalRankBean getGolGoalRankBean() {
        return golGoalRankBean;
    }

    public void setGolGoalRankBean(GoalRankBean golGoalRankBean) {
        this.golGoalRankBean = golGoalRankBean;
    }

    public boolean isCustomFinanceMetadata() {
        return customFinanceMetadata;
    }

    public void setCustomFinanceMetadata(boolean customFinanceMetadata) {
        this.customFinanceMetadata = customFinanceMetadata;
    }

    public boolean isCustomGoalRank() {
        return customGoalRank;
    }

    public void setCustomGoalRank(boolean customGoalRank) {
        this.customGoalRank = customGoalRank;
    }


}
