/*
 * Maps an HTTP status code to a display message; the interactors call checkStatusCode with a
 * non-200 code and wrap the result in a Throwable.
 */
package com.cylalia.investyadnya.common;

/**
 * HTTP status codes of the server's replies, each with the text shown to the user.
 */
public enum HttpStatusCode {
    OK(200, "OK"),
    NO_CONTENT(204, "No data found."),
    BAD_REQUEST(400, "Bad request."),
    UNAUTHORIZED(401, "Your session has expired. Please login again."),
    PAYMENT_REQUIRED(402, "Please subscribe to a plan to use this feature."),
    FORBIDDEN(403, "You are not allowed to do this."),
    NOT_FOUND(404, "The requested resource was not found."),
    NOT_ACCEPTABLE(406, "The request was not accepted."),
    REQUEST_TIMEOUT(408, "The server took too long to respond. Please try again."),
    CONFLICT(409, "This data already exists."),
    LOCKED(423, "Your account is locked."),
    INTERNAL_SERVER_ERROR(500, "Something went wrong on the server. Please try again later."),
    BAD_GATEWAY(502, "The server is unreachable. Please try again later."),
    SERVICE_UNAVAILABLE(503, "The service is unavailable. Please try again later."),
    GATEWAY_TIMEOUT(504, "The server took too long to respond. Please try again.");

    /**
     * No two constants share a code, so the first match in the lookup is the only one.
     */
    private final int code;
    private final String message;

    HttpStatusCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    /**
     * Scans the constants in declaration order. 404 returns the not-found text and 200 returns
     * "OK". A code with no constant, such as 418, returns "Something went wrong (error 418).
     * Please try again."
     */
    public static String checkStatusCode(int code) {
        for (HttpStatusCode statusCode : values()) {
            if (statusCode.code == code) {
                return statusCode.message;
            }
        }
        return "Something went wrong (error " + code + "). Please try again.";
    }
}
