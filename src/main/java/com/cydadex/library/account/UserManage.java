/*
 * Keeps the logged-in user as a process-wide singleton, backed by a tray AppPreferences store that
 * holds the user as Gson JSON under "user" and a free-form app config string. Loading through
 * init, reload or a first getUserInfo reads that store, marks the user logged in and installs an
 * Authorization header in HttpLib. setUserInfo writes the same JSON back and refreshes the header,
 * and clear undoes all of this. Saved login credentials go to a separate private SharedPreferences
 * file, apart from the tray store.
 */
package com.cydadex.library.account;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.cydadex.library.application.BaseApplication;
import com.cydadex.library.utils.StringUtils;
import com.cydadex.okhttp.http.HttpLib;

import java.lang.reflect.Field;
import java.util.Map;

import net.grandcentrix.tray.AppPreferences;

/**
 * 用户管理类 .
 */

public class UserManage {

    /**
     * Keys inside the "loginAccount" SharedPreferences file, written together by
     * setUserLoginAccount and read back one at a time through the getUserLoginAccount overloads.
     */
    public static final String USER_USER_PREF_KEY = "userName";
    public static final String USER_PASSWORD_PREF_KEY = "password" ;
    public static final String USER_LOGIN_ACCOUNT_REMEMB_KEY = "isRememb" ;

    private final String USER_PREF_KEY = "user";
    private static UserManage mUserManage;
    private  final String USER_LOGIN_ACCOUNT = "loginAccount"; // 用了存放 用户登录账号的信息
    private boolean isLogin;
    /**
     * mUserInfo and mUserInfoJson describe the same user: the parsed object and the JSON it came
     * from or was last written as.
     */
    private UserInfo mUserInfo = null;
    private String mUserInfoJson = null;
    private final String APP_CONFIG_INFO = "appconfig";

    private String mAppConfig = "";

    /**
     * The store is opened with BaseApplication.getApp(), which stays null until the application's
     * onCreate has run, so init belongs after that point.
     */
    public void init(){
        getUserInfoFromPref();
    }

    /**
     * Double-checked lazy creation: the class lock is taken only while no instance exists yet.
     */
    public static UserManage getInstance() {
        if (mUserManage == null) {
            synchronized (UserManage.class) {
                if (mUserManage == null) {
                    mUserManage = new UserManage();
                }
            }
        }
        return mUserManage;
    }

    // 判断是否已经登录
    public boolean isLogin() {
        return isLogin;
    }

    // 获取用户信息
    public UserInfo getUserInfo() {
        // Lazy load on first access; if the store holds no user this still returns null.
        if (mUserInfo == null) {
            getUserInfoFromPref();
        }
        return mUserInfo;
    }

    // 重新获取用户信息
    public void reload() {
        getUserInfoFromPref();
    }

    // 从本地存储中获取用户信息
    private void getUserInfoFromPref() {
        AppPreferences appPreferences = new AppPreferences(BaseApplication.getApp());
        String json = appPreferences.getString(USER_PREF_KEY, "");
        mAppConfig = appPreferences.getString(APP_CONFIG_INFO, "");
        // An empty or missing entry changes no user field, so isLogin and any cached user keep
        // their earlier values.
        if (!StringUtils.isEmpty(json)) {
            mUserInfoJson = json;
            isLogin = true;
            mUserInfo = new Gson().fromJson(json, UserInfo.class);
            initHttpHeader(mUserInfo);
        }
    }

    // 获取用户信息JSON化的数据
    public String getUserInfoJson() {
        return mUserInfoJson;
    }

    // 获取用户信息字段值
    public Object getField(String name) {
        Object value = null;
        try {
            // Matches declared fields of the runtime class by exact name; inherited fields are not
            // searched. No match gives null, and with no user loaded the null dereference lands in
            // the catch, so the result is null as well.
            for (Field field : mUserInfo.getClass().getDeclaredFields()) {
                field.setAccessible(true);
                if (field.getName().equals(name)) {
                    value = field.get(mUserInfo);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public void initHttpHeader(UserInfo mUserInfo) {
        // Replaces every HttpLib header with a single one, e.g. a guid of "abc" yields
        // "Authorization: BasicAuth abc". Clearing first drops any header left by an earlier user.
        HttpLib.clearHttpHeader();
        Map<String, String> header = new ArrayMap<>();
        header.put("Authorization", "BasicAuth " + mUserInfo.getAuthUserGuid());
        for (String key : header.keySet()) {
            HttpLib.addHttpHeaderValues(key, header.get(key));
        }
    }

    // 用户退出
    public void exit() {
        clear();
    }

    public void onUpdateUserInfo(UserInfo userInfo) {
        setUserInfo(userInfo);
    }

    // 用户清退
    public boolean clear() {
        isLogin = false;
        mUserInfo = null;
        mUserInfoJson = null;
        mAppConfig = "";
        HttpLib.clearHttpHeader();
        AppPreferences appPreferences = new AppPreferences(BaseApplication.getApp());
        // Wipes the whole tray store, app config included, not just the user entry; the returned
        // flag is AppPreferences.clear()'s result.
        return appPreferences.clear();
    }

    public void setUserInfo(UserInfo userInfo) {
        isLogin = true;
        // putToPref serialises and builds the header from this field, so it has to be assigned
        // before the call.
        mUserInfo = userInfo;
        putToPref(mUserInfo);
    }

    // 存一些上层APP的参数
    public void setAppConfig(String str) {
        AppPreferences appPreferences = new AppPreferences(BaseApplication.getApp());

        appPreferences.remove(APP_CONFIG_INFO);
        appPreferences.put(APP_CONFIG_INFO, str);
        mAppConfig = str;
    }

    public String getAppConfig() {
        return mAppConfig;
    }

    // 存放登录账号的信息这里采用SharedPreferences 进行存放
    public void setUserLoginAccount(String user , String psw ,boolean Rememb , Application app){
        // apply() writes to disk asynchronously; the getters read the same file and keys.
        SharedPreferences pref = app.getSharedPreferences(USER_LOGIN_ACCOUNT , Context.MODE_PRIVATE) ;
        SharedPreferences.Editor editor = pref.edit() ;
        editor.putString(USER_USER_PREF_KEY , user) ;
        editor.putString(USER_PASSWORD_PREF_KEY , psw) ;
        editor.putBoolean(USER_LOGIN_ACCOUNT_REMEMB_KEY , Rememb) ;
        editor.apply() ;
    }

    /**
     * The overloads differ only in the default's type; pass one of the public key constants.
     */
    public boolean getUserLoginAccount(String key , boolean defValue , Application app){
        return app.getSharedPreferences(USER_LOGIN_ACCOUNT , Context.MODE_PRIVATE).getBoolean(key , defValue) ;
    }

    public String getUserLoginAccount(String key , String defValue , Application app){
        return app.getSharedPreferences(USER_LOGIN_ACCOUNT , Context.MODE_PRIVATE).getString(key , defValue) ;
    }

    // 存入用户信息到本地存储同时增加到内存缓存中
    private void putToPref(UserInfo userInfo) {
        if (userInfo != null) {
            AppPreferences appPreferences = new AppPreferences(BaseApplication.getApp());

            appPreferences.remove(USER_PREF_KEY);
            // Caching the JSON here keeps getUserInfoJson in step with what was just stored.
            mUserInfoJson = new Gson().toJson(userInfo);
            appPreferences.put(USER_PREF_KEY, mUserInfoJson);
            initHttpHeader(mUserInfo);
        }
    }

}
