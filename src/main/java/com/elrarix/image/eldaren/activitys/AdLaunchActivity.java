/*
 * Shows a splash ad over the full-screen launch layout, then closes itself when the ad flow says
 * to move on. `initViews` sets the layout flags and goes straight to `showAd`. `showAd` reveals
 * the ad container and creates a `SplashManage` bound to `linearAdSplash`, with
 * `mOnSplashListener` attached. When that listener's `toNextActivity` fires, the screen only calls
 * `finish()`, returning to whichever activity called `start`. `onResume` and `onDestroy` forward
 * to the `SplashManage` once it exists.
 */
package com.elrarix.image.eldaren.activitys;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elrarix.image.eldaren.R;
import com.elrarix.image.eldaren.databinding.ActivityLaunchBinding;
import com.cydadex.ad.OnSplashListener;
import com.cydadex.ad.SplashManage;
import com.cydadex.library.base.BaseActivity;

public class AdLaunchActivity extends BaseActivity<ActivityLaunchBinding> {
    private SplashManage splashManage;

    /**
     * The intent carries no flags, so the calling activity stays beneath this one in the back
     * stack and reappears when this screen finishes.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, AdLaunchActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launch;
    }

    @Override
    protected void initViews() {
        hideSystemUiVisibility();
        toHomeActivity();
    }

    private void hideSystemUiVisibility() {
        //布局延伸到状态栏下方
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * Goes straight to the ad, with no delay and no check of whether ads are enabled.
     */
    private void toHomeActivity() {
        showAd();

    }

    /**
     * Nothing new is started: finishing drops back to the activity that called `start`.
     */
    private void toMainActivity() {
        finish();
    }

    @Override
    public void initData() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard covers a destroy that happens before `showAd` has assigned `splashManage`.
        if (splashManage != null) {
            splashManage.onDesrtoy();
        }
        //释放资源
        getBinding().loadingView.stop();
    }

    /**
     * Only `toNextActivity` has an effect, and it ends this screen; the `toNextAdActivity` signal
     * does nothing here.
     */
    OnSplashListener mOnSplashListener = new OnSplashListener() {
        @Override
        public void toNextActivity() {
            toMainActivity();
        }

        @Override
        public void toNextAdActivity() {

        }
    };

    private void showAd() {
        getBinding().linearAd.setVisibility(View.VISIBLE);

        splashManage = new SplashManage();
        splashManage.initAd(getBinding().linearAdSplash, this);
        // The listener is attached before `showAd`, so a callback raised while the ad is showing
        // already reaches this screen.
        splashManage.setOnSplashListener(mOnSplashListener);
        splashManage.showAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (splashManage != null) {
            splashManage.onResume();
        }
    }
}
