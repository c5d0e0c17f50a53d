/*
 * Gathers twelve lists of goal records and family profiles into one object that Gson fills from a
 * single JSON document, each list under the key in its @SerializedName annotation. Three of the
 * lists hold UserFamilyProfile objects under different keys, so a profile appears in whichever
 * lists the JSON places it in. The accessors only store and return list references, with no
 * filtering, sorting or copying.
 */
package com.cylalia.investyadnya.model.goalsModels;

import com.google.gson.annotations.SerializedName;
import com.cylalia.investyadnya.model.UserFamilyProfile;

import java.util.List;

/**
 * The explicit = null initializers give the same value as leaving the fields bare, and a key
 * missing from the JSON leaves its list null rather than empty, so check each list before
 * iterating.
 */
public class AllGoals {
    @SerializedName("userFamilyProfileList")
    private List<UserFamilyProfile> userFamilyProfileList = null;
    @SerializedName("otherGoalList")
    private List<OtherGoal> otherGoalList = null;
    @SerializedName("parentSupportGoalList")
    private List<ParentSupportGoal> parentSupportGoalList = null;
    /**
     * userParentList and userChildList are filled straight from their own JSON keys; nothing in
     * this class derives them from userFamilyProfileList or checks that their entries also appear
     * there.
     */
    @SerializedName("userParentList")
    private List<UserFamilyProfile> userParentList = null;
    @SerializedName("userChildList")
    private List<UserFamilyProfile> userChildList = null;
    @SerializedName("childMarriageGoalList")
    private List<ChildMarriageGoal> childMarriageGoalList = null;
    @SerializedName("childEducationGoalList")
    private List<ChildEducationGoal> childEducationGoalList = null;
    /**
     * Despite its singular name this field is a list, so the JSON value under
     * internationalVacationType must be an array; an object there makes Gson fail to parse the
     * whole AllGoals.
     */
    @SerializedName("internationalVacationType")
    private List<InternationalVacationType> internationalVacationType = null;
    @SerializedName("retirementGoalList")
    private List<RetirementGoal> retirementGoalList = null;
    @SerializedName("dreamCarTypesList")
    private List<DreamCarType> dreamCarTypesList = null;
    @SerializedName("purchaseGoalList")
    private List<PurchaseGoal> purchaseGoalList = null;
    @SerializedName("vacationsGoalList")
    private List<VacationsGoal> vacationsGoalList = null;

    /**
     * Each getter returns the stored list itself, so callers that add or remove entries change
     * this object, and each setter keeps the caller's reference without copying it.
     */
    public List<UserFamilyProfile> getUserFamilyProfileList() {
        return userFamilyProfileList;
    }

    public void setUserFamilyProfileList(List<UserFamilyProfile> userFamilyProfileList) {
        this.userFamilyProfileList = userFamilyProfileList;
    }

    public List<OtherGoal> getOtherGoalList() {
        return otherGoalList;
    }

    public void setOtherGoalList(List<OtherGoal> otherGoalList) {
        this.otherGoalList = otherGoalList;
    }

    public List<ParentSupportGoal> getParentSupportGoalList() {
        return parentSupportGoalList;
    }

    public void setParentSupportGoalList(List<ParentSupportGoal> parentSupportGoalList) {
        this.parentSupportGoalList = parentSupportGoalList;
    }

    public List<UserFamilyProfile> getUserParentList() {
        return userParentList;
    }

    public void setUserParentList(List<UserFamilyProfile> userParentList) {
        this.userParentList = userParentList;
    }

    public List<UserFamilyProfile> getUserChildList() {
        return userChildList;
    }

    public void setUserChildList(List<UserFamilyProfile> userChildList) {
        this.userChildList = userChildList;
    }

    /**
     * These accessors read and write childMarriageGoalList although their names drop the List
     * suffix; Gson maps the field through its key, so the method names do not affect the JSON.
     */
    public List<ChildMarriageGoal> getChildMarriageGoal() {
        return childMarriageGoalList;
    }

    public void setChildMarriageGoal(List<ChildMarriageGoal> childMarriageGoalList) {
        this.childMarriageGoalList = childMarriageGoalList;
    }

    public List<ChildEducationGoal> getChildEducationGoalList() {
        return childEducationGoalList;
    }

    public void setChildEducationGoalList(List<ChildEducationGoal> childEducationGoalList) {
        this.childEducationGoalList = childEducationGoalList;
    }

    public List<InternationalVacationType> getInternationalVacationType() {
        return internationalVacationType;
    }

    public void setInternationalVacationType(List<InternationalVacationType> internationalVacationType) {
        this.internationalVacationType = internationalVacationType;
    }

    public List<RetirementGoal> getRetirementGoalList() {
        return retirementGoalList;
    }

    public void setRetirementGoalList(List<RetirementGoal> retirementGoalList) {
        this.retirementGoalList = retirementGoalList;
    }

    public List<DreamCarType> getDreamCarTypesList() {
        return dreamCarTypesList;
    }

    public void setDreamCarTypesList(List<DreamCarType> dreamCarTypesList) {
        this.dreamCarTypesList = dreamCarTypesList;
    }

    public List<PurchaseGoal> getPurchaseGoalList() {
        return purchaseGoalList;
    }

    public void setPurchaseGoalList(List<PurchaseGoal> purchaseGoalList) {
        this.purchaseGoalList = purchaseGoalList;
    }

    public List<VacationsGoal> getVacationsGoalList() {
        return vacationsGoalList;
    }

    public void setVacationsGoalList(List<VacationsGoal> vacationsGoalList) {
        this.vacationsGoalList = vacationsGoalList;
    }
}
