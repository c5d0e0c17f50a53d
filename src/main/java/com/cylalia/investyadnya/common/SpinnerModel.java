package com.cylalia.investyadnya.common;

/**
 * One spinner entry: an id and the name shown.
 */
public class SpinnerModel {
    /**
     * Boxed, so callers get an Integer, although the constructor always sets a value.
     */
    private Integer id;
    private String optionName;

    public SpinnerModel(int id, String optionName) {
        this.id = id;
        this.optionName = optionName;
    }

    public Integer getId() {
        return id;
    }

    public String getOptionName() {
        return optionName;
    }
}
