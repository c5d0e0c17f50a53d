/*
 * Declares what the goals presenter calls on the screen, in addition to the inherited progress
 * calls.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Goals;

import com.cylalia.investyadnya.common.ProgressInterface;
import com.cylalia.investyadnya.model.goalsModels.AllGoals;

public interface GoalsView extends ProgressInterface {
    void refresh();

    void onGoalsLoaded(AllGoals goals);
}
