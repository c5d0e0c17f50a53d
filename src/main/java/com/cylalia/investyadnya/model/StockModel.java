/*
 * Wraps one name set at construction. The field is package-private, so same-package code can
 * change it without calling setName.
 */
package com.cylalia.investyadnya.model;

public class StockModel {


    String  Name;
    public StockModel(String name) {
        Name = name;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
