/*
 * Declares the operations the profile screen asks for, plus two callback types through which the
 * interactor hands loaded data back. Write operations report through the shared APIResponse; reads
 * use these typed callbacks.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.BasicProfile;

import com.cylalia.investyadnya.model.BasicProfileModel;
import com.cylalia.investyadnya.model.UserFamilyProfile;
import com.cylalia.investyadnya.model.UserModel;

import java.util.List;

public interface ProfilePresenter {

    void getBasicProfile();

    void updateBasicProfile(UserModel userModel);

    void addSpouse(UserFamilyProfile userFamilyProfile);

    void addParent(UserFamilyProfile userFamilyProfile);

    void addChildren(UserFamilyProfile userFamilyProfile);

    void deleteFamilyProfile(UserFamilyProfile userFamilyProfile);

    void getOccupationTypeList();

    /*
    to release the view reference to prevent leaks
    */
    void onDestroy();

    /*
    interface to handle response and return data to presenter when notified
    */

    interface BasicProfileInterface {
        /**
         * Receives the converted profile body from a request that returned the OK status.
         */
        void onSuccess(BasicProfileModel basicProfileModel);

        void onFailure(Throwable throwable);
    }

    interface OccupationInterface {
        /**
         * Receives the occupation names exactly as the server returned them.
         */
        void onSuccess(List<String> occupationList);

        void onFailure(Throwable throwable);
    }
}
