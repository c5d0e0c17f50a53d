/*
 * Carries one subscription video as Gson reads it: its own title, description, creation time and
 * url, plus an optional attachment described by an id, a title and a description. Every field is
 * an object type, so any key missing from the reply leaves its field null.
 */
package com.cylalia.investyadnya.model;

import com.google.gson.annotations.SerializedName;

public class SubscriptionVideo {

    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    /**
     * A Long number rather than a string, unlike the date fields of the other models here; its
     * unit is whatever the server sends.
     */
    @SerializedName("dateCreated")
    private Long dateCreated;
    @SerializedName("url")
    private String url;
    /**
     * Null when the JSON has no attachment id; check it before unboxing.
     */
    @SerializedName("attachmentId")
    private Long attachmentId;
    @SerializedName("attachmentTitle")
    private String attachmentTitle;
    @SerializedName("attachmentDescription")
    private String attachmentDescription;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(Long dateCreated) {
        this.dateCreated = dateCreated;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Long getAttachmentId() {
        return attachmentId;
    }

    public void setAttachmentId(Long attachmentId) {
        this.attachmentId = attachmentId;
    }

    public String getAttachmentTitle() {
        return attachmentTitle;
    }

    public void setAttachmentTitle(String attachmentTitle) {
        this.attachmentTitle = attachmentTitle;
    }

    public String getAttachmentDescription() {
        return attachmentDescription;
    }

    public void setAttachmentDescription(String attachmentDescription) {
        this.attachmentDescription = attachmentDescription;
    }
}
