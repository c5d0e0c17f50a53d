/*
 * Connects the goals screen to its interactor, which does the network work. Every public request
 * method follows the same steps: it reads the login header from shared preferences, shows
 * progress, and passes the header, plus a goal model for saves and deletes, to the matching
 * interactor method along with a callback. When the callback runs, it hides progress and then
 * either hands the loaded goals to the view, asks the view to refresh, or shows the error in a
 * toast. The only state the callbacks share is the goalsView reference, which onDestroy sets to
 * null, so replies that arrive after that are ignored.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Goals;

import android.content.Context;
import android.widget.Toast;

import com.cylalia.investyadnya.common.APIStringResponse;
import com.cylalia.investyadnya.model.goalsModels.AllGoals;
import com.cylalia.investyadnya.model.goalsModels.ChildEducationGoal;
import com.cylalia.investyadnya.model.goalsModels.ChildMarriageGoal;
import com.cylalia.investyadnya.model.goalsModels.OtherGoal;
import com.cylalia.investyadnya.model.goalsModels.ParentSupportGoal;
import com.cylalia.investyadnya.model.goalsModels.PurchaseGoal;
import com.cylalia.investyadnya.model.goalsModels.RetirementGoal;
import com.cylalia.investyadnya.model.goalsModels.VacationsGoal;
import com.cylalia.investyadnya.util.SharedPreferenceController;

import java.util.HashMap;

/**
 * Each save or delete ends in a full refresh, not in a local change to the loaded goals, so what
 * the screen shows after a change always comes from the next load.
 */
public class GoalsPresenterImpl implements GoalsPresenter {

    /**
     * Becomes null after onDestroy, and every callback checks for that. The request methods
     * themselves call showProgress on it without a check, so they are meant to be called only
     * while the view is attached.
     */
    GoalsView goalsView;
    GoalsInteractor goalsInteractor;
    /**
     * Used for two things: reading the login header at the start of each request, and building
     * toasts inside the failure callbacks.
     */
    Context context;

    /**
     * Package-private and does no null checks, so all three collaborators must be supplied by the
     * caller.
     */
    GoalsPresenterImpl(Context context, GoalsView goalsView, GoalsInteractor goalsInteractor){
        this.context=context;
        this.goalsInteractor = goalsInteractor;
        this.goalsView= goalsView;
    }
    @Override
    public void getAllGoals() {
        // The header is read again on every request rather than cached, so each call sends
        // whatever login header is stored at that moment.
        HashMap<String, String> header = SharedPreferenceController.getInstance().getLoginHeader(this.context);
        // Progress is shown before the request starts, and every callback branch hides it again,
        // as long as the view is still attached.
        goalsView.showProgress();
        goalsInteractor.getAllGoals(header, new GoalsInterface() {
            @Override
            public void onSuccess(AllGoals allGoals) {
                // This guard drops a reply that arrives after onDestroy has set the view to null,
                // so no call is made on a detached screen.
                if(goalsView!=null){
                    goalsView.hideProgress();
                    goalsView.onGoalsLoaded(allGoals);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // A failed load only hides the spinner. Unlike the save and delete paths, it shows
                // no toast, so the screen keeps whatever it showed before.
                if(goalsView!=null){
                    goalsView.hideProgress();
                }
            }
        });
    }

    @Override
    public void saveChildEducation(ChildEducationGoal childEducationGoal) {
        HashMap<String, String> header = SharedPreferenceController.getInstance().getLoginHeader(this.context);
        goalsView.showProgress();
        // For saves, a successful reply's body is not read, except in saveVacation. Success is
        // taken as a signal to reload.
        goalsInteractor.saveChildEducation(header, childEducationGoal, new APIStringResponse() {
            @Override
            public void onSuccess(String response) {
                if(goalsView!=null){
                    goalsView.hideProgress();
                    // refresh asks the view to reload the data, presumably by calling getAllGoals
                    // again. This is how the saved goal reaches the screen.
                    goalsView.refresh();
                }
            }
            @Override
            public void onFailure(Throwable t) {
                if(goalsView!=null){
                    goalsView.hideProgress();
                    // The user sees only the throwable's message text. Nothing is retried, and the
                    // goal that was passed in is not kept here.
                    Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Follows the same flow as saveChildEducation, but for a marriage goal sent through the
     * interactor's saveChildMarriage.
     */
    @Override
    public void saveChildMarriage(ChildMarriageGoal childMarriageGoal) {
        HashMap<String, String> header = SharedPreferenceController.getInstance().getLoginHeader(this.context);
        goalsView.showProgress();
        goalsInteractor.saveChildMarriage(header, childMarriageGoal, new APIStringResponse() {
            @Override
            public void onSuccess(String response) {
                if(goalsView!=null){
                    goalsView.hideProgress();
                    goalsView.refresh();
                }
            }
            @Override
            public void onFailure(Throwable t) {
                if(goalsView!=null){
                    goalsView.hideProgress();
                    Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Follows the same save flow for a retirement goal. The reply body is ignored and success
     * triggers a refresh.
     */
    @Override
    public void saveRetirement(RetirementGoal retirementGoal) {
        HashMap<String, String> header = SharedPreferenceController.getInstance().getLoginHeader(this.context);
        goalsView.showProgress();
        goalsInteractor.saveRetirement(header, retirementGoal, new APIStringResponse() {
            @Override
            public void onSuccess(String response) {
                if(goalsView!=null){
                    goalsView.hideProgress();
                    goalsView.refresh();
                }
            }
            @Override
            public void onFailure(Throwable t) {
                if(goalsView!=null){
                    goalsView.hideProgress();
                    Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Takes a PurchaseGoal and saves it through the interactor's saveCarHome. Callbacks are
     * handled the same way as for the other saves.
     */
    @Override
    public void saveCarHome(PurchaseGoal purchaseGoal) {
        HashMap<String, String> header = SharedPreferenceController.getInstance().getLoginHeader(this.context);
        goalsView.showProgress();
        goalsInteractor.saveCarHome(header, purchaseGoal, new APIStringResponse() {
            @Override
            public void onSuccess(String response) {
                if(goalsView!=null){
                    goalsView.hideProgress();
                    goalsView.refresh();
                }
            }
            @Override
            public void onFailure(Throwable t) {
                if(goalsView!=null){
                    goalsView.hideProgress();
                    Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void saveVacation(VacationsGoal vacationsGoal) {
        HashMap<String, String> header = SharedPreferenceController.getInstance().getLoginHeader(this.context);
        goalsView.showProgress();
        // The only save whose success callback checks the reply body before refreshing.
        goalsInteractor.saveVacation(header, vacationsGoal, new APIStringResponse() {
            @Override
            public void onSuccess(String response) {
                if(goalsView!=null){
                    goalsView.hideProgress();
                    // The comparison is exact and case-sensitive. For example, a body of "failed"
                    // is shown as a toast with the text "failed" and the list is not refreshed,
                    // while a body of "ok" or "Failed" takes the else branch and refreshes.
                    if(response.equals("failed")){
                        Toast.makeText(context,response,Toast.LENGTH_SHORT).show();
                    }else {
                        goalsView.refresh();
                    }
                }
            }
            @Override
            public void onFailure(Throwable t) {
                if(goalsView!=null){
                    goalsView.hideProgress();
                    Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Follows the same save flow for a parent-support goal.
     */
    @Override
    public void saveParentSupportGoal(ParentSupportGoal parentSupportGoal) {
        HashMap<String, String> header = SharedPreferenceController.getInstance().getLoginHeader(this.context);
        goalsView.showProgress();
        goalsInteractor.saveParentSupportGoal(header, parentSupportGoal, new APIStringResponse() {
            @Override
            public void onSuccess(String response) {
                if(goalsView!=null){
                    goalsView.hideProgress();
                    goalsView.refresh();
                }
            }
            @Override
            public void onFailure(Throwable t) {
                if(goalsView!=null){
                    goalsView.hideProgress();
                    Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Follows the same save flow for a goal of the "other" type. It is the last of the save
     * methods.
     */
    @Override
    public void saveOtherGoal(OtherGoal otherGoal) {
        HashMap<String, String> header = SharedPreferenceController.getInstance().getLoginHeader(this.context);
        goalsView.showProgress();
        goalsInteractor.saveOtherGoal(header, otherGoal, new APIStringResponse() {
            @Override
            public void onSuccess(String response) {
                if(goalsView!=null){
                    goalsView.hideProgress();
                    goalsView.refresh();
                }
            }
            @Override
            public void onFailure(Throwable t) {
                if(goalsView!=null){
                    goalsView.hideProgress();
                    Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Deletes mirror the saves: success refreshes the whole list, failure hides progress and shows
     * the error, and the server reply body is ignored.
     */
    @Override
    public void deleteChildEducation(ChildEducationGoal childEducationGoal) {
        HashMap<String, String> header = SharedPreferenceController.getInstance().getLoginHeader(this.context);
        goalsView.showProgress();
        goalsInteractor.deleteChildEducation(header, childEducationGoal, new APIStringResponse() {
            @Override
            public void onSuccess(String response) {
                if(goalsView!=null){
                    goalsView.hideProgress();
                    goalsView.refresh();
                }
            }
            @Override
            public void onFailure(Throwable t) {
                if(goalsView!=null){
                    goalsView.hideProgress();
                    Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Sends the marriage goal to the interactor's deleteChildMarriage. It uses the same
     * refresh-or-toast handling as the other deletes.
     */
    @Override
    public void deleteChildMarriage(ChildMarriageGoal childMarriageGoal) {
        HashMap<String, String> header = SharedPreferenceController.getInstance().getLoginHeader(this.context);
        goalsView.showProgress();
        goalsInteractor.deleteChildMarriage(header, childMarriageGoal, new APIStringResponse() {
            @Override
            public void onSuccess(String response) {
                if(goalsView!=null){
                    goalsView.hideProgress();
                    goalsView.refresh();
                }
            }
            @Override
            public void onFailure(Throwable t) {
                if(goalsView!=null){
                    goalsView.hideProgress();
                    Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Removes a retirement goal through the interactor. Success reloads the list.
     */
    @Override
    public void deleteRetirement(RetirementGoal retirementGoal) {
        HashMap<String, String> header = SharedPreferenceController.getInstance().getLoginHeader(this.context);
        goalsView.showProgress();
        goalsInteractor.deleteRetirement(header, retirementGoal, new APIStringResponse() {
            @Override
            public void onSuccess(String response) {
                if(goalsView!=null){
                    goalsView.hideProgress();
                    goalsView.refresh();
                }
            }
            @Override
            public void onFailure(Throwable t) {
                if(goalsView!=null){
                    goalsView.hideProgress();
                    Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The delete counterpart of saveCarHome, and it also takes a PurchaseGoal.
     */
    @Override
    public void deleteCarHome(PurchaseGoal purchaseGoal) {
        HashMap<String, String> header = SharedPreferenceController.getInstance().getLoginHeader(this.context);
        goalsView.showProgress();
        goalsInteractor.deleteCarHome(header, purchaseGoal, new APIStringResponse() {
            @Override
            public void onSuccess(String response) {
                if(goalsView!=null){
                    goalsView.hideProgress();
                    goalsView.refresh();
                }
            }
            @Override
            public void onFailure(Throwable t) {
                if(goalsView!=null){
                    goalsView.hideProgress();
                    Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Unlike saveVacation, this success callback does not check the reply for "failed"; any
     * successful reply triggers a refresh.
     */
    @Override
    public void deleteVacation(VacationsGoal vacationsGoal) {
        HashMap<String, String> header = SharedPreferenceController.getInstance().getLoginHeader(this.context);
        goalsView.showProgress();
        goalsInteractor.deleteVacation(header, vacationsGoal, new APIStringResponse() {
            @Override
            public void onSuccess(String response) {
                if(goalsView!=null){
                    goalsView.hideProgress();
                    goalsView.refresh();
                }
            }
            @Override
            public void onFailure(Throwable t) {
                if(goalsView!=null){
                    goalsView.hideProgress();
                    Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Removes a parent-support goal through the same delete flow.
     */
    @Override
    public void deleteParentSupportGoal(ParentSupportGoal parentSupportGoal) {
        HashMap<String, String> header = SharedPreferenceController.getInstance().getLoginHeader(this.context);
        goalsView.showProgress();
        goalsInteractor.deleteParentSupportGoal(header, parentSupportGoal, new APIStringResponse() {
            @Override
            public void onSuccess(String response) {
                if(goalsView!=null){
                    goalsView.hideProgress();
                    goalsView.refresh();
                }
            }
            @Override
            public void onFailure(Throwable t) {
                if(goalsView!=null){
                    goalsView.hideProgress();
                    Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Removes a goal of the "other" type through the same delete flow.
     */
    @Override
    public void deleteOtherGoal(OtherGoal otherGoal) {
        HashMap<String, String> header = SharedPreferenceController.getInstance().getLoginHeader(this.context);
        goalsView.showProgress();
        goalsInteractor.deleteOtherGoal(header, otherGoal, new APIStringResponse() {
            @Override
            public void onSuccess(String response) {
                if(goalsView!=null){
                    goalsView.hideProgress();
                    goalsView.refresh();
                }
            }
            @Override
            public void onFailure(Throwable t) {
                if(goalsView!=null){
                    goalsView.hideProgress();
                    Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Must be called when the screen goes away. Requests that are still running are not cancelled;
     * their callbacks just find the view null and do nothing.
     */
    @Override
    public void onDestroy() {
        if(goalsView!=null){
            // Progress is hidden before the reference is dropped, because once the view is null no
            // callback can hide the spinner left by a pending request.
            goalsView.hideProgress();
            // A second call to onDestroy does nothing, because of the null check above.
            goalsView=null;
        }
    }
}
