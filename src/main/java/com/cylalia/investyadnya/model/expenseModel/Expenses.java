/*
 * An empty class with no fields or methods, only the default constructor.
 */
package com.cylalia.investyadnya.model.expenseModel;

public class Expenses {
}
