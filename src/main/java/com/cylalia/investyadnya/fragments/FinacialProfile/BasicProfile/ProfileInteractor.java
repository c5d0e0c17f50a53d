package com.cylalia.investyadnya.fragments.FinacialProfile.BasicProfile;

import com.cylalia.investyadnya.common.APIResponse;
import com.cylalia.investyadnya.model.UserFamilyProfile;
import com.cylalia.investyadnya.model.UserModel;

import java.util.Map;

/**
 * Loads and saves basic profile and family member data; results come back through the listener
 * passed to each call.
 */
public interface ProfileInteractor {
    /**
     * data holds the request parameters; the result comes back through BasicProfileInterface, not
     * APIResponse.
     */
    void fetchBasicProfileData(Map<String, String> data, ProfilePresenter.BasicProfileInterface requestListener);
    void addParentData(Map<String, String> data, UserFamilyProfile userFamilyProfile, APIResponse requestListener);
    void addSpouseData(Map<String, String> data, UserFamilyProfile userFamilyProfile, APIResponse requestListener);
    void addChildrenData(Map<String, String> data, UserFamilyProfile userFamilyProfile, APIResponse requestListener);
    /**
     * Takes the profile being removed along with the request parameters.
     */
    void deleteFamilyProfile(Map<String, String> data, UserFamilyProfile userFamilyProfile, APIResponse requestListener);
    void getOccupationTypeList(Map<String, String> data, ProfilePresenter.OccupationInterface requestListener);
    /**
     * Sends the edited UserModel together with the request parameters.
     */
    void updateBasicProfile(Map<String, String> data, UserModel userModel, APIResponse requestListener);

}
