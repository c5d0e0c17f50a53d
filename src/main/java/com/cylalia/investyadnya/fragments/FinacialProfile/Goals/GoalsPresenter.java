/*
 * Declares what the goals presenter offers: one fetch of all goals, a save and a delete for each
 * of seven goal kinds, and onDestroy. It also declares the callback type the interactor uses to
 * hand back the fetched goals.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Goals;

import com.cylalia.investyadnya.model.goalsModels.AllGoals;
import com.cylalia.investyadnya.model.goalsModels.ChildEducationGoal;
import com.cylalia.investyadnya.model.goalsModels.ChildMarriageGoal;
import com.cylalia.investyadnya.model.goalsModels.OtherGoal;
import com.cylalia.investyadnya.model.goalsModels.ParentSupportGoal;
import com.cylalia.investyadnya.model.goalsModels.PurchaseGoal;
import com.cylalia.investyadnya.model.goalsModels.RetirementGoal;
import com.cylalia.investyadnya.model.goalsModels.VacationsGoal;

public interface GoalsPresenter
{

    /**
     * Callback for the fetch only. GoalsInteractorImpl calls onSuccess with the parsed AllGoals on
     * an OK reply and onFailure for every other outcome.
     */
    public interface GoalsInterface
    {
        void onSuccess(AllGoals allGoals);
        void onFailure(Throwable t);
    }


    /**
     * Unlike the interactor's methods, these take no header map or callback, so an implementation
     * must supply both itself.
     */
    public void getAllGoals();
    public void saveChildEducation(ChildEducationGoal childEducationGoal);
    public void saveChildMarriage(ChildMarriageGoal childMarriageGoal);
    public void saveVacation(VacationsGoal vacationsGoal);
    public void saveRetirement(RetirementGoal retirementGoal);
    public void saveCarHome(PurchaseGoal purchaseGoal);
    public void saveParentSupportGoal(ParentSupportGoal parentSupportGoal);
    public void saveOtherGoal(OtherGoal otherGoal);

    /**
     * Deletes take the whole goal object, which the interactor sends to the API after nulling some
     * of its nested fields.
     */
    public void deleteChildEducation(ChildEducationGoal childEducationGoal);
    public void deleteChildMarriage(ChildMarriageGoal childMarriageGoal);
    public void deleteRetirement(RetirementGoal retirementGoal);
    public void deleteCarHome(PurchaseGoal purchaseGoal);
    public void deleteVacation(VacationsGoal vacationsGoal);
    public void deleteParentSupportGoal(ParentSupportGoal parentSupportGoal);
    public void deleteOtherGoal(OtherGoal otherGoal);

    public void onDestroy();

}
