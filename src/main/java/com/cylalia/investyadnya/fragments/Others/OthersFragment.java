/*
 * Settings-style screen with five tappable rows: change password, clear the remember choice, clear
 * the app cache, open settings in the host activity, and log out. Every row goes through one click
 * handler. The remember-choice and token-deletion work goes through OthersPresenterImpl, which
 * calls the API and reports a successful update back through the OthersView method. Logout wipes
 * shared preferences but carries a few values across the wipe, then returns to the login screen.
 */
package com.cylalia.investyadnya.fragments.Others;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.cylalia.investyadnya.ChangePassword.ChangePasswordActivity;
import com.cylalia.investyadnya.Login.LoginActivity;
import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.investyadnya.HomeActivity;
import com.cylalia.investyadnya.model.UserModel;
import com.cylalia.investyadnya.util.SharedPreferenceController;
import com.cylalia.investyadnya.util.Util;

public class OthersFragment extends Fragment implements OthersView, View.OnClickListener {
    OthersPresenter othersPresenter;
    RelativeLayout changePasswordLayout, clearPreferenceLayout, clearCacheLayout, finParamsLayout, logoutLayout;
    SharedPreferenceController sharedPreferenceController;


    public OthersFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View othersView = inflater.inflate(R.layout.fragment_others, container, false);

        // The presenter gets the host activity as its Context and reads the login header from
        // preferences through it each time it sends a request.
        othersPresenter = new OthersPresenterImpl(getActivity(), this, new OthersInteractorImpl());

        changePasswordLayout = (RelativeLayout) othersView.findViewById(R.id.changePasswordLayout);
        clearPreferenceLayout = (RelativeLayout) othersView.findViewById(R.id.clearPreferenceLayout);
        clearCacheLayout = (RelativeLayout) othersView.findViewById(R.id.clearCacheLayout);
        finParamsLayout = (RelativeLayout) othersView.findViewById(R.id.finParamsLayout);
        finParamsLayout.setOnClickListener(this);
        logoutLayout = (RelativeLayout) othersView.findViewById(R.id.logoutLayout);

        // All five rows share this fragment as listener, and onClick tells them apart by view id.
        changePasswordLayout.setOnClickListener(this);
        clearPreferenceLayout.setOnClickListener(this);
        logoutLayout.setOnClickListener(this);
        clearCacheLayout.setOnClickListener(this);
        sharedPreferenceController = SharedPreferenceController.getInstance();
        return othersView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.changePasswordLayout:
                Intent changePasswordIntent = new Intent(getActivity(), ChangePasswordActivity.class);
                startActivity(changePasswordIntent);
                break;

            case R.id.clearPreferenceLayout:
                // Sends an empty string as the choice. A toast appears only if the API answers
                // with OK, through updateRememberChoice below.
                othersPresenter.updateRememberChoice("");
                break;

            case R.id.clearCacheLayout:
                // Util.deleteCache returns whether deletion succeeded, and the toast text follows
                // that result.
                boolean isCacheCleared = Util.deleteCache(getContext());
                if (isCacheCleared) {
                    Toast.makeText(getContext(), R.string.app_cache_clear, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getContext(), R.string.app_cache_clear_failed, Toast.LENGTH_LONG).show();
                }
                break;

            // The cast requires the host to be HomeActivity; any other host throws
            // ClassCastException here.
            case R.id.finParamsLayout:
                ((HomeActivity) getContext()).openSettings();
                break;

            case R.id.logoutLayout:
                Util.deleteCache(getContext());
                // delete Firebase Token from the API only when user click on the logout button
                othersPresenter.deleteFirebaseToken();
                // Values to keep are read before clear() wipes the store. The token request above
                // also reads the login header at the moment it is called, so it too must run
                // before the clear.
                UserModel userModel = SharedPreferenceController.getInstance().getUser(getContext());
                String emailId = "";
                // With no stored user the email stays an empty string, and that value is still
                // written back below.
                if (userModel != null) {
                    emailId = userModel.getEmail();
                }

                String notificationId = SharedPreferenceController.getInstance().getRecentNotificationId(getContext());
                String tokenValue = SharedPreferenceController.getInstance().getValue(getActivity(),
                        "FIREBASE_KEY_ACCESS_TOKEN");
                // Wipes every stored preference, including the login header. Only OLD_EMAIL,
                // NOTIFICATION_ID and possibly the access token are written back afterwards.
                SharedPreferenceController.getInstance().clear(getActivity());
                SharedPreferenceController.getInstance().setValue(getActivity(), "OLD_EMAIL", emailId);
                SharedPreferenceController.getInstance().setValue(getActivity(), "NOTIFICATION_ID", notificationId);
                // The token is restored only when Util.checkForNullAndEmptyString returns true for
                // it; otherwise its key stays cleared.
                if (Util.checkForNullAndEmptyString(tokenValue))
                    SharedPreferenceController.getInstance().setValue(getActivity(), "FIREBASE_KEY_ACCESS_TOKEN", tokenValue);
                logout();
                break;
        }
    }


    /**
     * Starting the login screen and then finishing the host activity removes that activity, so
     * Back cannot return to the logged-out screen.
     */
    private void logout() {
        Intent loginIntent = new Intent(getContext(), LoginActivity.class);
        startActivity(loginIntent);
        getActivity().finish();
    }

    @Override
    public void updateRememberChoice() {
        // Runs from an asynchronous API callback, when the fragment may no longer be attached. Any
        // exception while showing the toast is caught and printed rather than propagated.
        try {
            Toast.makeText(getContext(), R.string.pref_clear, Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
