/*
 * Read-only status code and message, exposed through two accessors.
 */
package com.RenlaDex;

public class APIError {

    private int statusCode;
    private String message;

    public int status() {
        return statusCode;
    }

    public String message() {
        return message;
    }
}
