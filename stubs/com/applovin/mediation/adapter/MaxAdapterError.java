/* Stand-in for the AppLovin MAX SDK (see README): MAX is the host of this adapter. */
package com.applovin.mediation.adapter;

public class MaxAdapterError {
    private final int code;
    private final String message;

    public MaxAdapterError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
