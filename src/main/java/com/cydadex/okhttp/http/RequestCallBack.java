package com.cydadex.okhttp.http;

import com.cydadex.okhttp.configs.HttpConfigs;
import com.cydadex.okhttp.exceptions.HttpException;

import okhttp3.Request;

/**
 * 请求结果回调, called on the main thread: onResponse or onError, then onComplete in both cases.
 */
public abstract class RequestCallBack<T> {

    public abstract void onResponse(T result);

    /**
     * Empty by default, so a failure passes unnoticed unless this is overridden.
     */
    public void onError(Request request, HttpException e) {
    }

    public void onComplete() {
    }

    /**
     * Called before the request is sent; override to show a loading dialog.
     */
    public void showDialog() {
    }

    /**
     * True keeps the answer in the cache and uses it when the network fails.
     */
    public boolean isCache() {
        // The default comes from HttpConfigs; a callback overrides this to choose per request.
        return HttpConfigs.CACHE_DEFAULT;
    }
}
