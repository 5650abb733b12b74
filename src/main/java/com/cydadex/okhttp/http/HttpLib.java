/*
 * Static holder for settings that the HTTP classes read: the application context, cache directory,
 * extra request headers, stored login credentials and an auto-login URL. init should run first,
 * because it also starts CacheManage with the cache directory, and the request classes use
 * getContext for their error text.
 */
package com.cydadex.okhttp.http;

import android.app.Application;
import android.content.Context;

import androidx.collection.ArrayMap;

import com.cydadex.okhttp.http.cache.CacheManage;

public class HttpLib {

    private static Application mContext;
    private static String mCacheDir;
    private static ArrayMap<String, String> mHttpHeader;
    private static String mUserName;
    private static String mPassword;
    private static String mAutoLoginUrl;

    public static String getCacheDir() {
        return mCacheDir;
    }

    public static void init(Application context, String cacheDir) {
        mContext = context;
        mCacheDir = cacheDir;
        // 缓存初始化
        CacheManage.getCacheManage().init(cacheDir);
    }

    public static Context getContext() {
        return mContext;
    }

    //添加头部信息
    public static void addHttpHeaderValues(String key, String value) {
        // The header map is created on the first add, so getHttpHeaderValues returns null until a
        // header has been added. clearHttpHeader empties the map but keeps the instance.
        if (mHttpHeader == null) {
            mHttpHeader = new ArrayMap<>();
        }
        mHttpHeader.put(key, value);
    }

    //清空头部值
    public static void clearHttpHeader() {
        if (mHttpHeader != null) {
            mHttpHeader.clear();
        }
    }

    public static ArrayMap<String, String> getHttpHeaderValues() {
        return mHttpHeader;
    }

    public static String getUserName() {
        return mUserName;
    }

    public static void setUserLoginAccount(String userName, String password) {
        mUserName = userName;
        mPassword = password;
    }

    public static String getPassword() {
        return mPassword;
    }

    public static String getAutoLoginUrl() {
        return mAutoLoginUrl;
    }

    public static void setAutoLoginUrl(String autoLoginUrl) {
        mAutoLoginUrl = autoLoginUrl;
    }
}
