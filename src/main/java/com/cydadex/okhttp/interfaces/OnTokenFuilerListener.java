package com.cydadex.okhttp.interfaces;

/**
 * Told when a server answers 401 (the token has expired).
 */
public interface OnTokenFuilerListener {
    /**
     * Gets no details of the request; it only signals the 401.
     */
    void onTokenFuiler();
}
