/*
 * Holds the parameter map for a request body; getNewRequestParams gives an empty holder, and
 * setParams stores the map as given.
 */
package com.cydadex.okhttp.http;

import androidx.collection.ArrayMap;

/**
 * 请求参数包装, sent as JSON: {"params": {...}}.
 */
public class RequestParams {

    private ArrayMap<String, Object> params;

    public static RequestParams getNewRequestParams() {
        return new RequestParams();
    }

    public void setParams(ArrayMap<String, Object> params) {
        this.params = params;
    }
}
