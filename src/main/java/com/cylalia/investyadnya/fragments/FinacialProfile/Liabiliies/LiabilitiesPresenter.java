/*
 * Declares the liabilities presenter's fetch, save, delete and detach operations, plus
 * LiabilityInterface, through which a fetch returns its list or error.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Liabiliies;

import com.cylalia.investyadnya.model.liabilityModels.Liability;

import java.util.List;

public interface LiabilitiesPresenter {
    void getAllLiabilities();

    void saveLiabilities(Liability liability);

    void deleteLiabilities(Liability liability);

    void onDestroy();

    //Callback interface
    interface LiabilityInterface {
        void onSuccess(List<Liability> liabilityResponse);

        void onFailure(Throwable t);
    }

}
