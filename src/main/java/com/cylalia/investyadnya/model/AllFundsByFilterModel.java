/*
 * Mirrors the company filter for fund listings: categories, fund type and scheme name take the
 * places of sectors, market caps and company name, with the same paging and sort fields. The
 * constructor sets all values together, and they are kept exactly as given, with no checks.
 */
package com.cylalia.investyadnya.model;

public class AllFundsByFilterModel {
    /**
     * The fields have package-private access, so classes in the same package can read or write
     * them directly and bypass the setters.
     */
    String categories;
    /**
     * This flag is reachable through isRated() and setRated() as the bean property "rated".
     */
    boolean isRated;
    String type;
    String nDayChange;
    String financialDataType;
    String fundType;
    /**
     * Any int is accepted for offset and limit, and zero or negative values are stored as given.
     */
    int offset;
    int limit;
    String schemeName;
    /**
     * The sort direction is kept as a free-form string, and nothing here restricts it to
     * particular values.
     */
    String sortOrderDirection;

    public AllFundsByFilterModel(String categories, boolean isRated, String type, String nDayChange, String financialDataType, String fundType, int offset, int limit, String schemeName, String sortOrderDirection) {
        this.categories = categories;
        this.isRated = isRated;
        this.type = type;
        this.nDayChange = nDayChange;
        this.financialDataType = financialDataType;
        this.fundType = fundType;
        this.offset = offset;
        this.limit = limit;
        this.schemeName = schemeName;
        this.sortOrderDirection = sortOrderDirection;
    }

    public String getCategories() {
        return categories;
    }

    public void setCategories(String categories) {
        this.categories = categories;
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

    public String getFundType() {
        return fundType;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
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

    public String getSchemeName() {
        return schemeName;
    }

    public void setSchemeName(String schemeName) {
        this.schemeName = schemeName;
    }

    public String getSortOrderDirection() {
        return sortOrderDirection;
    }

    public void setSortOrderDirection(String sortOrderDirection) {
        this.sortOrderDirection = sortOrderDirection;
    }
}
