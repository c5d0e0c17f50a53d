/*
 * Declares nothing of its own; every method comes from ProgressInterface.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Main;

import com.cylalia.investyadnya.common.ProgressInterface;

public interface FinancialView extends ProgressInterface {
}
