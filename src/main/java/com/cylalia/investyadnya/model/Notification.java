/*
 * Carries one notification as Gson reads it from JSON, with every field bound to the key of its
 * own name. Object fields stay null when their key is missing. The two primitive fields fall back
 * to Java defaults, so an absent flag reads as unread and an absent count as zero.
 */
package com.cylalia.investyadnya.model;

import com.google.gson.annotations.SerializedName;

public class Notification {

    /**
     * Boxed Long, so a reply without "id" gives null rather than 0; a caller unboxing it must
     * check first.
     */
    @SerializedName("id")
    private Long id;
    @SerializedName("header")
    private String header;
    @SerializedName("description")
    private String description;
    @SerializedName("time")
    private String time;
    @SerializedName("type")
    private String type;
    @SerializedName("url")
    private String url;
    @SerializedName("expiredPlans")
    private String expiredPlans;
    @SerializedName("freeVideoId")
    private String freeVideoId;
    /**
     * Primitive, so a missing "read" key leaves it false, that is, unread.
     */
    @SerializedName("read")
    private boolean read;
    /**
     * Primitive long: a missing key reads as 0, never as null.
     */
    @SerializedName("unreadCount")
    private long unreadCount;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getExpiredPlans() {
        return expiredPlans;
    }

    public void setExpiredPlans(String expiredPlans) {
        this.expiredPlans = expiredPlans;
    }

    public String getFreeVideoId() {
        return freeVideoId;
    }

    public void setFreeVideoId(String freeVideoId) {
        this.freeVideoId = freeVideoId;
    }

    /**
     * Named getRead rather than isRead; Gson reads and writes the field directly, so the accessor
     * name has no effect on the JSON key.
     */
    public boolean getRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public long getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(long unreadCount) {
        this.unreadCount = unreadCount;
    }
}
