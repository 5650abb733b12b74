package com.cydadex.okhttp.exceptions;

/**
 * A failed request: the message to show and a code (the HTTP status, or -1 when no answer came).
 */
public class HttpException extends Exception {

    private final int code;

    public HttpException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
