/*
 * Liabilities screen contract: progress display, the fetched list, and refresh after a successful
 * save or delete.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Liabiliies;

import com.cylalia.investyadnya.common.ProgressInterface;
import com.cylalia.investyadnya.model.liabilityModels.Liability;

import java.util.List;

public interface LiabilitiesView extends ProgressInterface {
    void onLiabilityLoaded(List<Liability> liabilityResponse);
    void refresh();
}
