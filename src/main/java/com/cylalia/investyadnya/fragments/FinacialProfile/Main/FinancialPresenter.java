/*
 * Exposes the list of financial profile section titles through getOptions.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Main;

import java.util.List;

public interface FinancialPresenter {
    List<String> getOptions();
}
