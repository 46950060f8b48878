/*
 * Part of the stand-in for the operator's platform server (see StandInServer): an error answer.
 * HTTP API: {code, msg}; socket API: {failReason, message}.
 */
package com.example.nzkjcdz.server;

public class ApiError extends RuntimeException {

    /** HTTP API: token invalid (the app then asks getToken / the login). */
    public static final int TOKEN_INVALID = 2;

    public final int code;

    public ApiError(int code, String message) {
        super(message);
        this.code = code;
    }
}
