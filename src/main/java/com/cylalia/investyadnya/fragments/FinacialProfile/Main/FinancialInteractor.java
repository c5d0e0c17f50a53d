/*
 * Declares no methods; it only names an interactor type for the financial profile screen.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Main;

public interface FinancialInteractor {
}
