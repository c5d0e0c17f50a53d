/*
 * Holds one holding row as six display strings, set through the constructor. No Gson annotations
 * appear, so these values come from code rather than from a JSON key mapping.
 */
package com.cylalia.investyadnya.model;

public class PortfolioHoldingModel {

    /**
     * All values are kept as text, so any number formatting must be done before construction, and
     * no arithmetic happens here. The fields are package-private, so other classes in this package
     * can write them without the setters.
     */
    String qtyavg,percentage,company,reduction,invested,ltp;

    /**
     * Every parameter is a String, so passing arguments in the wrong order still compiles and
     * silently misplaces values. The order is qtyavg, percentage, company, reduction, invested,
     * ltp.
     */
    public PortfolioHoldingModel(String qtyavg, String percentage, String company, String reduction, String invested,String ltp)
    {
        this.qtyavg=qtyavg;
        this.percentage=percentage;
        this.company=company;
        this.reduction=reduction;
        this.invested=invested;
        this.ltp = ltp;

    }


    public String getQtyavg() {
        return qtyavg;
    }

    public void setQtyavg(String qtyavg) {
        this.qtyavg = qtyavg;
    }

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getReduction() {
        return reduction;
    }

    public void setReduction(String reduction) {
        this.reduction = reduction;
    }

    public String getInvested() {
        return invested;
    }

    public void setInvested(String invested) {
        this.invested = invested;
    }

    public String getLtp() {
        return ltp;
    }

    public void setLtp(String ltp) {
        this.ltp = ltp;
    }
}
