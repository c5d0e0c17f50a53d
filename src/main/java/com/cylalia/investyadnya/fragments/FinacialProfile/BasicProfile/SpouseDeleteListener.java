/*
 * Confirmation callback for deleting the spouse entry. On confirm it passes the stored profile to
 * the fragment's deleteFamily, and cancelling leaves the entry untouched.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.BasicProfile;

import com.cylalia.investyadnya.custom.OnDeleteListener;
import com.cylalia.investyadnya.model.UserFamilyProfile;

class SpouseDeleteListener implements OnDeleteListener {
    final BasicProfileFragment fragment;
    final UserFamilyProfile userFamilyProfile;

    SpouseDeleteListener(BasicProfileFragment fragment, UserFamilyProfile profile) {
        this.fragment = fragment;
        userFamilyProfile = profile;
    }

    @Override
    public void onDelete() {
        fragment. deleteFamily(userFamilyProfile);
    }

    @Override
    public void onCancel() {

    }
}
