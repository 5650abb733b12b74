package com.cydadex.okhttp.exceptions;

/**
 * A failed request and the message to show. Callers also give a code (the HTTP status, or -1 when
 * no answer came), which nothing reads.
 */
public class HttpException extends Exception {

    public HttpException(String message, int code) {
        // The code is dropped; only the message is kept.
        super(message);
    }
}
