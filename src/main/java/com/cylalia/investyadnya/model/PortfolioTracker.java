/*
 * An empty class: it has no fields or methods, only the default constructor.
 */
package com.cylalia.investyadnya.model;

public class PortfolioTracker {
}
