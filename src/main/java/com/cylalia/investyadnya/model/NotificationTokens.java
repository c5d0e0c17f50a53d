/*
 * Pairs a device value with a token under the JSON keys "device" and "token", so Gson can read or
 * write them as one object; either may be null.
 */
package com.cylalia.investyadnya.model;

import com.google.gson.annotations.SerializedName;

public class NotificationTokens {

    @SerializedName("device")
    private String device;
    @SerializedName("token")
    private String token;

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
