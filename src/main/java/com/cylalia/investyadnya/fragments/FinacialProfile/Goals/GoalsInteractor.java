/*
 * Declares the goal requests: one load of all goals, plus a save and a delete for each of seven
 * goal kinds. Every method takes the request headers as a map. The load reports through
 * GoalsPresenter.GoalsInterface, and each save or delete reports through APIStringResponse.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Goals;

import com.cylalia.investyadnya.common.APIStringResponse;
import com.cylalia.investyadnya.model.goalsModels.ChildEducationGoal;
import com.cylalia.investyadnya.model.goalsModels.ChildMarriageGoal;
import com.cylalia.investyadnya.model.goalsModels.OtherGoal;
import com.cylalia.investyadnya.model.goalsModels.ParentSupportGoal;
import com.cylalia.investyadnya.model.goalsModels.PurchaseGoal;
import com.cylalia.investyadnya.model.goalsModels.RetirementGoal;
import com.cylalia.investyadnya.model.goalsModels.VacationsGoal;

import java.util.HashMap;

/**
 * Network operations for goals; each reports back through the callback it is given.
 */
public interface GoalsInteractor {
    /**
     * Loads all goal kinds in one request. The result goes to the presenter's GoalsInterface
     * rather than to a string callback.
     */
    void getAllGoals(HashMap<String, String> headerMap, GoalsPresenter.GoalsInterface goalsInterface);

    /**
     * Each save takes the full goal model for its kind; the string callback gets either success or
     * failure.
     */
    void saveChildEducation(HashMap<String, String> headerMap, ChildEducationGoal childEducationGoal, APIStringResponse apiStringResponse);

    void saveChildMarriage(HashMap<String, String> headerMap, ChildMarriageGoal childMarriageGoal, APIStringResponse apiStringResponse);

    void saveRetirement(HashMap<String, String> headerMap, RetirementGoal retirementGoal, APIStringResponse apiStringResponse);

    /**
     * Car and home goals are carried by the PurchaseGoal model.
     */
    void saveCarHome(HashMap<String, String> headerMap, PurchaseGoal purchaseGoal, APIStringResponse apiStringResponse);

    void saveVacation(HashMap<String, String> headerMap, VacationsGoal vacationsGoal, APIStringResponse apiStringResponse);

    void saveParentSupportGoal(HashMap<String, String> headerMap, ParentSupportGoal parentSupportGoal, APIStringResponse apiStringResponse);

    void saveOtherGoal(HashMap<String, String> headerMap, OtherGoal otherGoal, APIStringResponse apiStringResponse);

    /**
     * Deletes take the whole goal object rather than an id, leaving the implementation to pick the
     * fields that identify it.
     */
    void deleteChildEducation(HashMap<String, String> headerMap, ChildEducationGoal childEducationGoal, APIStringResponse apiStringResponse);

    void deleteChildMarriage(HashMap<String, String> headerMap, ChildMarriageGoal childMarriageGoal, APIStringResponse apiStringResponse);

    void deleteRetirement(HashMap<String, String> headerMap, RetirementGoal retirementGoal, APIStringResponse apiStringResponse);

    void deleteCarHome(HashMap<String, String> headerMap, PurchaseGoal purchaseGoal, APIStringResponse apiStringResponse);

    void deleteVacation(HashMap<String, String> headerMap, VacationsGoal vacationsGoal, APIStringResponse apiStringResponse);

    void deleteParentSupportGoal(HashMap<String, String> headerMap, ParentSupportGoal parentSupportGoal, APIStringResponse apiStringResponse);

    /**
     * Like every other method here, this one relies on the caller to supply a callback that
     * handles both success and failure.
     */
    void deleteOtherGoal(HashMap<String, String> headerMap, OtherGoal otherGoal, APIStringResponse apiStringResponse);
}
