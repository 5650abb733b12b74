package com.cydadex.okhttp.http;

/**
 * The raw text of an answer.
 */
public class HttpString {

    /**
     * The body exactly as read, with no parsing.
     */
    private final String str;

    public HttpString(String str) {
        this.str = str;
    }

    public String getStr() {
        return str;
    }
}
