package com.cydadex.okhttp.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.cache.CacheManage;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Request;

/**
 * 请求处理基类: sends the request and hands its result to the callback on the main thread.
 */
public abstract class ProceedRequest {

    /**
     * Bound to the main looper, so every callback runs on the UI thread, whatever thread the
     * answer arrived on.
     */
    private static final Handler mHandler = new Handler(Looper.getMainLooper());

    public abstract <T> void execute(RequestCallBack callBack, Request request);

    protected CacheManage getCache() {
        return CacheManage.getCacheManage();
    }

    /**
     * Turns the body into the callback's type (HttpString keeps it raw, other types are read with
     * Gson), then calls onResponse and onComplete; a body that does not parse goes to onError.
     */
    protected void parseJsonOrCallBack(final String json, final RequestCallBack callBack, final Request request) {
        // With no callback the body is not even parsed.
        if (callBack == null) {
            return;
        }
        final Object result;
        try {
            // Parsing runs on the network thread; only the delivery is posted.
            result = parse(json, callBack);
        } catch (RuntimeException e) {
            // Gson parse errors are RuntimeExceptions. String.valueOf turns a null message into
            // "null".
            sendErrorMessage(request, new HttpException(String.valueOf(e.getMessage()), -1), callBack);
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onResponse(result);
                // Both calls share one posted task, so onComplete always follows onResponse.
                callBack.onComplete();
            }
        });
    }

    protected void sendErrorMessage(final Request request, final HttpException e, final RequestCallBack callBack) {
        if (callBack == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onError(request, e);
                callBack.onComplete();
            }
        });
    }

    private static Object parse(String json, RequestCallBack callBack) {
        Type type = HttpString.class;
        // Reads the type argument of the callback's direct superclass, e.g. User for new
        // RequestCallBack<User>(){}. When that superclass is not parameterized, as with a raw
        // subclass or a subclass of a subclass, the raw text is delivered.
        Type superclass = callBack.getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
        }
        // Gson gives null for an empty body, and that null reaches onResponse.
        return type == HttpString.class ? new HttpString(json) : new Gson().fromJson(json, type);
    }
}
