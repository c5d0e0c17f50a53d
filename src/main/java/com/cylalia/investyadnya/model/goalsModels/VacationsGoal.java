/*
 * Holds one vacation goal as read from or written to JSON through Gson, which matches each field
 * to the key named in its SerializedName annotation. The fields are independent: the getters and
 * setters only store and return them. Nothing here computes amounts or keeps the type id and the
 * nested type object in step.
 */
package com.cylalia.investyadnya.model.goalsModels;

import com.google.gson.annotations.SerializedName;

public class VacationsGoal {
    @SerializedName("userId")
    private Integer userId;
    @SerializedName("id")
    private Integer id;
    @SerializedName("startYear")
    private String startYear;
    /**
     * A boxed Long, so a missing "amount" key leaves null, and unboxing it to long in a caller
     * would throw NullPointerException.
     */
    @SerializedName("amount")
    private Long amount;
    @SerializedName("allocatedAssetValue")
    private Integer allocatedAssetValue;
    @SerializedName("internationalVacationTypeId")
    private Integer internationalVacationTypeId;
    @SerializedName("internationalVacationTypes")
    private InternationalVacationType internationalVacationTypes;
    /**
     * The annotation string, not the field name, decides which JSON key is read and written. It
     * must stay exactly "vactaionType", as the data carries it, even if the Java field is renamed.
     */
    @SerializedName("vactaionType")
    private String vactaionType;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getStartYear() {
        return startYear;
    }

    public void setStartYear(String startYear) {
        this.startYear = startYear;
    }

    public Long getAmount() {
        return amount;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public String getVactaionType() {
        return vactaionType;
    }

    public void setVactaionType(String vactaionType) {
        this.vactaionType = vactaionType;
    }

    public InternationalVacationType getInternationalVacationTypes() {
        return internationalVacationTypes;
    }

    public void setInternationalVacationTypes(InternationalVacationType internationalVacationTypes) {
        this.internationalVacationTypes = internationalVacationTypes;
    }

    public Integer getInternationalVacationTypeId() {
        return internationalVacationTypeId;
    }

    public void setInternationalVacationTypeId(Integer internationalVacationTypeId) {
        this.internationalVacationTypeId = internationalVacationTypeId;
    }

    public Integer getAllocatedAssetValue() {
        return allocatedAssetValue;
    }

    public void setAllocatedAssetValue(Integer allocatedAssetValue) {
        this.allocatedAssetValue = allocatedAssetValue;
    }
}
