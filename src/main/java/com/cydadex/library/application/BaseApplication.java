/*
 * Application base that exposes itself as a static instance, sets global UI defaults when the
 * class loads, installs MultiDex, and holds per-process counters and a shared bitmap. The counters
 * and bitmap exist only in memory, so they start over at zero or null in each new process.
 */
package com.cydadex.library.application;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import com.cydadex.ad.AdManage;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class BaseApplication extends Application {

    static {
        // 启用资源中矢量图的兼容支持
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // Runs once at class load, before any instance exists: every SmartRefreshLayout that sets
        // no header of its own gets a MaterialHeader.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            // Header
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new MaterialHeader(context);
            }
        });

    }

    /**
     * Assigned in onCreate; getApp returns null before that, and UserManage opens its stores with
     * this value.
     */
    private static BaseApplication mApp;
    /**
     * The PIP image.
     */
    private Bitmap pipImage;
    private int showBannerNum = 0;

    public int getPIPCameraOpenCount() {
        return mPIPCameraOpenCount;
    }

    public void addPIPCameraOpenCount() {
        mPIPCameraOpenCount = getPIPCameraOpenCount() + 1;
    }

    private int mPIPCameraOpenCount = 0;

    public boolean isShowAd(){
        // Delegates to the ad module's own decision.
        return AdManage.getAdManage().isShowAd();
    }


    @Override
    public void onCreate() {
        super.onCreate();
        mApp = this;
    }

    /**
     * Gets pip image.
     *
     * @return the pip image
     */
    public Bitmap getPipImage() {
        return pipImage;
    }

    /**
     * Sets pip image.
     *
     * @param pipImage the pip image
     */
    public void setPipImage(Bitmap pipImage) {
        this.pipImage = pipImage;
    }

    public static BaseApplication getApp(){
        return mApp;
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext so that secondary dex files are available before onCreate
        // runs.
        MultiDex.install(this);
    }

    public int getShowBannerNum() {
        return showBannerNum;
    }

    public void addShowBannerNum(){
        showBannerNum++;
    }

}
