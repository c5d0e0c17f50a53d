/*
 * Describes one family member as Gson reads it: an Integer id, plus string fields for the name,
 * birth date, gender, member type and relationship.
 */
package com.cylalia.investyadnya.model;

import com.google.gson.annotations.SerializedName;

public class UserFamilyProfile {

    /**
     * Boxed Integer: an absent "id" stays null rather than 0.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    /**
     * Kept as the server's string; no date parsing or format check happens here.
     */
    @SerializedName("dateOfBirth")
    private String dateOfBirth;
    @SerializedName("gender")
    private String gender;
    /**
     * familyMemberType and relationship come from separate keys; nothing here derives one from the
     * other.
     */
    @SerializedName("familyMemberType")
    private String familyMemberType;
    @SerializedName("relationship")
    private String relationship;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getFamilyMemberType() {
        return familyMemberType;
    }

    public void setFamilyMemberType(String familyMemberType) {
        this.familyMemberType = familyMemberType;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }
}
