package com.welvizo.network.response;

/**
 * The envelope of every answer: {"error":"false"|"true","message":"...","data":...}. An error of
 * exactly "false" means success.
 */
public class BResponse {

    private String error;
    private String message;

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
