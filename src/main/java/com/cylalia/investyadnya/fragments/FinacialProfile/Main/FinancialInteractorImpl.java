/*
 * Implements FinancialInteractor, which declares no methods, so this class adds no behaviour.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Main;

public class FinancialInteractorImpl implements FinancialInteractor {
}
