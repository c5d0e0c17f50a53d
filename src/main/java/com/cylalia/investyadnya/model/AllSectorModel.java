/*
 * Groups a sector, a financial data type and a count of top companies into one mutable value. The
 * constructor sets all three, and the setters replace them one at a time.
 */
package com.cylalia.investyadnya.model;

public class AllSectorModel {
    /**
     * The count is stored as given, so zero or negative values are not rejected here.
     */
    private int topNCompanies;
    private String financialDataType;
    private String sector;

    public AllSectorModel(int topNCompanies, String financialDataType, String sector) {
        this.topNCompanies = topNCompanies;
        this.financialDataType = financialDataType;
        this.sector = sector;
    }

    public String getSector() {
        return sector;
    }

    public void setSector(String sector) {
        this.sector = sector;
    }

    public int getTopNCompanies() {
        return topNCompanies;
    }

    public void setTopNCompanies(int topNCompanies) {
        this.topNCompanies = topNCompanies;
    }

    public String getFinancialDataType() {
        return financialDataType;
    }

    public void setFinancialDataType(String financialDataType) {
        this.financialDataType = financialDataType;
    }
}
