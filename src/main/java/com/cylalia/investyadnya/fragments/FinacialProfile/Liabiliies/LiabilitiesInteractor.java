/*
 * Data-layer contract for liabilities: save one, fetch all or delete one, each with a header map,
 * reporting results through a callback rather than a return value.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Liabiliies;

import com.cylalia.investyadnya.common.APIStringResponse;
import com.cylalia.investyadnya.model.liabilityModels.Liability;

import java.util.Map;

public interface LiabilitiesInteractor {
    void saveLiabilities(Map<String, String> header, Liability liability, APIStringResponse apiStringResponse);

    void getAllLiabilities(Map<String, String> header, LiabilitiesPresenter.LiabilityInterface liabilityInterface);

    void deleteLiabilities(Map header, Liability liability, APIStringResponse apiStringResponse);
}
