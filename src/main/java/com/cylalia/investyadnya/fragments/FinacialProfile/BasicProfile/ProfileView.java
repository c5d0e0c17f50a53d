/*
 * Contract the presenter drives: progress show and hide from ProgressInterface, plus loaded
 * profile data, post-write refresh, and occupation names.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.BasicProfile;

import com.cylalia.investyadnya.common.ProgressInterface;
import com.cylalia.investyadnya.model.BasicProfileModel;

import java.util.List;

public interface ProfileView extends ProgressInterface {

    void getBasicProfileData(BasicProfileModel basicProfileModel);

    void refresh();

    void onOccupationListLoaded(List<String> list);
}
