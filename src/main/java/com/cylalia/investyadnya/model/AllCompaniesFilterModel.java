/*
 * Holds the filter, search, sort and paging values for a company listing as one mutable object.
 * The constructor sets every field at once, and each field can then be replaced through its
 * setter. No value is checked or normalised, so whatever the caller passes, including null strings
 * or negative ints, comes back unchanged from the getters.
 */
package com.cylalia.investyadnya.model;

import java.util.List;

public class AllCompaniesFilterModel {
    /**
     * Sectors are carried as one string, unlike marketCaps, which is a list. Any splitting into
     * several sectors is left to whoever reads this value.
     */
    private String sectors;
    /**
     * This flag is exposed as the boolean property "rated" through isRated() and setRated(),
     * following the JavaBeans pattern for boolean accessors.
     */
    private boolean isRated;
    private String type;
    private String nDayChange;
    private String financialDataType;
    /**
     * Only the list reference is stored, so later changes the caller makes to that list show
     * through getMarketCaps().
     */
    private List<String> marketCaps;
    /**
     * offset and limit take any int the constructor or setters receive, including zero or negative
     * values.
     */
    private int offset;
    private int limit;
    private String companyName;
    private String sortOrderDirection;

    public AllCompaniesFilterModel(String sectors, boolean isRated, String type, String nDayChange, String financialDataType, List<String> marketCaps, int offset, int limit, String companyName, String sortOrderDirection) {
        this.sectors = sectors;
        this.isRated = isRated;
        this.type = type;
        this.nDayChange = nDayChange;
        this.financialDataType = financialDataType;
        this.marketCaps = marketCaps;
        this.offset = offset;
        this.limit = limit;
        this.companyName = companyName;
        this.sortOrderDirection = sortOrderDirection;
    }

    public String getSectors() {
        return sectors;
    }

    public void setSectors(String sectors) {
        this.sectors = sectors;
    }

    public boolean isRated() {
        return isRated;
    }

    public void setRated(boolean rated) {
        isRated = rated;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getnDayChange() {
        return nDayChange;
    }

    public void setnDayChange(String nDayChange) {
        this.nDayChange = nDayChange;
    }

    public String getFinancialDataType() {
        return financialDataType;
    }

    public void setFinancialDataType(String financialDataType) {
        this.financialDataType = financialDataType;
    }

    public List<String> getMarketCaps() {
        return marketCaps;
    }

    public void setMarketCaps(List<String> marketCaps) {
        this.marketCaps = marketCaps;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getSortOrderDirection() {
        return sortOrderDirection;
    }

    public void setSortOrderDirection(String sortOrderDirection) {
        this.sortOrderDirection = sortOrderDirection;
    }
}
