// Stand-in for the mediation SDK that hosts this adapter: the error it is handed by an adapter.
package io.bidmachine.utils;

public class BMError {

    public static final BMError NoFill = new BMError(null, 2, "No fill");
    public static final BMError NotLoaded = new BMError(null, 6, "Ad not loaded");
    public static final BMError Internal = new BMError(null, 8, "Internal error");

    private final BMError type;
    private final int code;
    private final String message;

    public BMError(BMError type, int code, String message) {
        this.type = type == null ? this : type;
        this.code = code;
        this.message = message;
    }

    public BMError getType() {
        return type;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
