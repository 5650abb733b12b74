package com.cydadex.okhttp.http;

import androidx.collection.ArrayMap;

/**
 * 网络请求入口
 */
public class HttpRequest {

    /**
     * A single instance created up front. It holds no state, and each call builds its own request.
     */
    private static final HttpRequest mHttpRequest = new HttpRequest();

    public static HttpRequest getInstance() {
        return mHttpRequest;
    }

    /**
     * GET of url with the params (may be null) added to its query; the raw answer goes to the
     * callback.
     */
    public void getRequest(String url, ArrayMap<String, Object> params, RequestCallBack<HttpString> callBack) {
        new OkHttpRequest.Builder().setUrl(url).setParams(params).build().get(callBack);
    }
}
