/*
 * Sits between ProfileView and ProfileInteractor. Each request reads the login header fresh,
 * usually shows progress, delegates to the interactor, and updates the view from the callback.
 * Writes end in refresh() on success or a Toast with the error message on failure. Reads pass
 * their data to the view. onDestroy clears the view reference, and every callback checks it first,
 * so responses that arrive after destruction are dropped.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.BasicProfile;

import android.content.Context;
import android.widget.Toast;

import com.cylalia.investyadnya.common.APIResponse;
import com.cylalia.investyadnya.model.BasicProfileModel;
import com.cylalia.investyadnya.model.UserFamilyProfile;
import com.cylalia.investyadnya.model.UserModel;
import com.cylalia.investyadnya.util.SharedPreferenceController;

import java.util.HashMap;
import java.util.List;

public class ProfilePresenterImpl implements ProfilePresenter {

    /**
     * Used both to look up the login header and to show Toasts.
     */
    Context context;
    /**
     * Set to null by onDestroy; callbacks test it before touching the view.
     */
    ProfileView profileView;
    /**
     * Supplied by the caller rather than created here.
     */
    ProfileInteractor profileInteractor;

    public ProfilePresenterImpl(Context context, ProfileView profileView, ProfileInteractor profileInteractor) {
        this.context = context;
        this.profileView = profileView;
        this.profileInteractor = profileInteractor;
    }

    @Override
    public void getBasicProfile() {
        // The header is read at each call, not kept in a field.
        HashMap<String, String> header = SharedPreferenceController.getInstance().getLoginHeader(context);

        // Called before any null check, so the presenter must not be used after onDestroy.
        profileView.showProgress();

        profileInteractor.fetchBasicProfileData(header, new BasicProfileInterface() {
            @Override
            public void onSuccess(BasicProfileModel basicProfileModel) {
                // Needed because the response may arrive after onDestroy has cleared the view.
                if (profileView != null) {
                    profileView.hideProgress();
                    profileView.getBasicProfileData(basicProfileModel);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // A failed profile load only hides progress; unlike the write methods, it shows no
                // message.
                if (profileView != null) {
                    profileView.hideProgress();
                }
            }
        });
    }

    @Override
    public void updateBasicProfile(UserModel userModel) {
        HashMap<String, String> header = SharedPreferenceController.getInstance().getLoginHeader(context);

        profileView.showProgress();

        profileInteractor.updateBasicProfile(header, userModel, new APIResponse() {
            @Override
            public void onSuccess() {
                if (profileView != null) {
                    profileView.hideProgress();
                    // On success the view is asked to refresh, so it can reload the saved state.
                    profileView.refresh();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (profileView != null) {
                    profileView.hideProgress();
                    // The message is Retrofit's error text, HttpStatusCode.checkStatusCode's text
                    // for a bad status, or a caught exception's message, which may be null.
                    Toast.makeText(context, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void addSpouse(UserFamilyProfile userFamilyProfile) {
        HashMap<String, String> header = SharedPreferenceController.getInstance().getLoginHeader(context);

        profileView.showProgress();

        profileInteractor.addSpouseData(header, userFamilyProfile, new APIResponse() {
            @Override
            public void onSuccess() {
                if (profileView != null) {
                    profileView.hideProgress();
                    profileView.refresh();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (profileView != null) {
                    profileView.hideProgress();
                    Toast.makeText(context, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void addParent(UserFamilyProfile userFamilyProfile) {
        HashMap<String, String> header = SharedPreferenceController.getInstance().getLoginHeader(context);

        profileView.showProgress();

        profileInteractor.addParentData(header, userFamilyProfile, new APIResponse() {
            @Override
            public void onSuccess() {
                if (profileView != null) {
                    profileView.hideProgress();
                    profileView.refresh();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (profileView != null) {
                    profileView.hideProgress();
                    Toast.makeText(context, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void addChildren(UserFamilyProfile userFamilyProfile) {
        HashMap<String, String> header = SharedPreferenceController.getInstance().getLoginHeader(context);

        profileView.showProgress();

        profileInteractor.addParentData(header, userFamilyProfile, new APIResponse() {
            @Override
            public void onSuccess() {
                if (profileView != null) {
                    profileView.hideProgress();
                    profileView.refresh();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (profileView != null) {
                    profileView.hideProgress();
                    Toast.makeText(context, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void deleteFamilyProfile(UserFamilyProfile userFamilyProfile) {
        // The delete path follows the same progress, refresh and Toast pattern as the add methods.
        HashMap<String, String> header = SharedPreferenceController.getInstance().getLoginHeader(context);
        profileView.showProgress();
        profileInteractor.deleteFamilyProfile(header, userFamilyProfile, new APIResponse() {
            @Override
            public void onSuccess() {
                if (profileView != null) {
                    profileView.hideProgress();
                    profileView.refresh();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (profileView != null) {
                    profileView.hideProgress();
                    Toast.makeText(context, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void getOccupationTypeList() {
        HashMap<String, String> header = SharedPreferenceController.getInstance().getLoginHeader(context);

        // No progress is shown for this lookup, and a failure is ignored, so the view keeps
        // whatever list it already had.
        profileInteractor.getOccupationTypeList(header, new OccupationInterface() {
            @Override
            public void onSuccess(List<String> occupationList) {
                if (profileView != null) {
                    profileView.onOccupationListLoaded(occupationList);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
            }
        });
    }

    @Override
    public void onDestroy() {
        if (profileView != null) {
            // Progress is hidden before the reference is dropped, because later callbacks can no
            // longer reach the view to hide it.
            profileView.hideProgress();
            profileView = null;
        }
    }

}
