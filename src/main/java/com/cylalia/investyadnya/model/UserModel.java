/*
 * Maps a user profile from JSON, one field per key of the same name, so Gson can fill it from a
 * reply or write it back in a request. The name parts and fullName are stored side by side, and
 * nothing here rebuilds fullName from the parts, so changing one leaves the other as it was. Every
 * field is an object type, so a key absent from the JSON leaves null. The two popup flags are
 * Boolean, so callers need a null check before treating them as true or false.
 */
package com.cylalia.investyadnya.model;

import com.google.gson.annotations.SerializedName;

public class UserModel {

    /**
     * Integer, not int, so a profile without "id" holds null; unboxing it without a check throws
     * NullPointerException.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("middleName")
    private String middleName;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("fullName")
    private String fullName;
    @SerializedName("email")
    private String email;
    @SerializedName("phoneNumber")
    private String phoneNumber;
    @SerializedName("city")
    private String city;
    /**
     * The birth date stays a raw string, in whatever format the server sends.
     */
    @SerializedName("dateOfBirth")
    private String dateOfBirth;
    @SerializedName("gender")
    private String gender;
    @SerializedName("maritalStatus")
    private String maritalStatus;
    @SerializedName("occupation")
    private String occupation;
    /**
     * One string holds all preferences; any structure inside it is not parsed here.
     */
    @SerializedName("preferences")
    private String preferences;
    /**
     * A token string carried in the profile under "mobileToken"; it is null until set or received.
     */
    @SerializedName("mobileToken")
    private String mobileToken;
    /**
     * The creation time is a Long number and is null when absent, unlike the birth date, which is
     * text.
     */
    @SerializedName("dateCreated")
    private Long dateCreated;
    /**
     * Boolean, not boolean: null, false and true are three distinct states, and
     * Boolean.TRUE.equals(value) returns false for null instead of throwing.
     */
    @SerializedName("hideIncompleteProfilePopup")
    private Boolean hideIncompleteProfilePopup;
    @SerializedName("hideUserExpiryPopup")
    private Boolean hideUserExpiryPopup;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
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

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getPreferences() {
        return preferences;
    }

    public void setPreferences(String preferences) {
        this.preferences = preferences;
    }

    public String getMobileToken() {
        return mobileToken;
    }

    public void setMobileToken(String mobileToken) {
        this.mobileToken = mobileToken;
    }

    public Long getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(Long dateCreated) {
        this.dateCreated = dateCreated;
    }

    public Boolean getHideIncompleteProfilePopup() {
        return hideIncompleteProfilePopup;
    }

    public void setHideIncompleteProfilePopup(Boolean hideIncompleteProfilePopup) {
        this.hideIncompleteProfilePopup = hideIncompleteProfilePopup;
    }

    public Boolean getHideUserExpiryPopup() {
        return hideUserExpiryPopup;
    }

    public void setHideUserExpiryPopup(Boolean hideUserExpiryPopup) {
        this.hideUserExpiryPopup = hideUserExpiryPopup;
    }
}
