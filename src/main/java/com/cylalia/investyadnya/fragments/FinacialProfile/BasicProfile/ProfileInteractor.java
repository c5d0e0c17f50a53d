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
     * header is the login header; the result comes back through BasicProfileInterface, not
     * APIResponse.
     */
    void fetchBasicProfileData(Map<String, String> header, ProfilePresenter.BasicProfileInterface requestListener);
    void addParentData(Map<String, String> header, UserFamilyProfile userFamilyProfile, APIResponse requestListener);
    void addSpouseData(Map<String, String> header, UserFamilyProfile userFamilyProfile, APIResponse requestListener);
    void addChildrenData(Map<String, String> header, UserFamilyProfile userFamilyProfile, APIResponse requestListener);
    /**
     * Takes the profile being removed along with the login header.
     */
    void deleteFamilyProfile(Map<String, String> header, UserFamilyProfile userFamilyProfile, APIResponse requestListener);
    void getOccupationTypeList(Map<String, String> header, ProfilePresenter.OccupationInterface requestListener);
    /**
     * Sends the edited UserModel together with the login header.
     */
    void updateBasicProfile(Map<String, String> header, UserModel userModel, APIResponse requestListener);

}
