/*
 * Entry splash screen. On first run it shows a privacy dialog: refusing finishes the app, while
 * agreeing stores a preference flag, notifies the application and continues. After consent,
 * `toHomeActivity` waits 1500 ms, then either runs the splash ad, whose listener opens
 * `MainActivity`, or shows `linearBody` for another 2000 ms before opening it. Every delay goes
 * through one `Handler`, which `onDestroy` clears so that nothing fires after the screen is gone.
 */
package com.elrarix.image.eldaren.activitys;

import android.os.Handler;
import android.view.View;

import com.elrarix.image.eldaren.R;
import com.elrarix.image.eldaren.app.WallpaperApplication;
import com.elrarix.image.eldaren.databinding.ActivityLaunchBinding;
import com.cydadex.ad.AdManage;
import com.cydadex.ad.OnSplashListener;
import com.cydadex.ad.SplashManage;
import com.cydadex.library.base.BaseActivity;
import com.cydadex.library.prefs.PreferenceUtils;
import com.eldaren.privacyagreement.PrivacyDialog;

public class LaunchActivity extends BaseActivity<ActivityLaunchBinding> {
    private SplashManage splashManage = null;
    /**
     * Preference key for consent; once it is stored as true, the dialog is never shown again.
     */
    private final String PRIVACY = "privacy";
    private PrivacyDialog mPrivacyDialog = null;
    /**
     * All delayed steps are posted here so that one `removeCallbacksAndMessages` call in
     * `onDestroy` cancels them.
     */
    private Handler handler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launch;
    }

    PrivacyDialog.OnPrivacyBtnClickListener onPrivacyBtnClickListener = new PrivacyDialog.OnPrivacyBtnClickListener() {
        @Override
        public void onNotAgree() {
            finish();
        }

        @Override
        public void onAgree() {
            // Consent is persisted before continuing, so the next launch skips the dialog even if
            // this one is interrupted.
            PreferenceUtils.setPrefBoolean(getApplication(), PRIVACY, true);
            WallpaperApplication.getApp().agreePrivacyPolicy();
            toHomeActivity();
        }
    };

    private void serviceAgreement() {
        // A missing preference reads as false, so a fresh install always sees the dialog.
        if (!PreferenceUtils.getPrefBoolean(getApplication(), PRIVACY, false)) {
            mPrivacyDialog = new PrivacyDialog(this);
            mPrivacyDialog.setOnPrivacyBtnClickListener(onPrivacyBtnClickListener);
            mPrivacyDialog.show();
        } else {
            toHomeActivity();
        }
    }

    @Override
    protected void initViews() {
        hideSystemUiVisibility();
        serviceAgreement();
    }

    private void hideSystemUiVisibility() {
        //布局延伸到状态栏下方
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    private void toHomeActivity() {
        // With ads off, `MainActivity` opens about 3500 ms after this call (1500 + 2000). With ads
        // on, after 1500 ms the ad flow decides when to move on.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (AdManage.getAdManage().isShowAd()) {
                    getBinding().linearAd.setVisibility(View.VISIBLE);
                    showAd();
                } else {
                    getBinding().linearBody.setVisibility(View.VISIBLE);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            toMainActivity();
                        }
                    }, 2000);
                }
            }
        }, 1500);
    }

    private void toMainActivity() {
        MainActivity.start(getActivity());
        // Finishing after the start keeps the splash out of the back stack, so Back from
        // `MainActivity` does not return here.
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
        // Cancels a pending delay so `MainActivity` is not opened after this screen has been
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        if (splashManage != null) {
            splashManage.onDesrtoy();
        }
        //释放资源
        getBinding().loadingView.stop();
    }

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
        splashManage = new SplashManage();
        splashManage.initAd(getBinding().linearAdSplash, this);
        splashManage.setOnSplashListener(mOnSplashListener);
        splashManage.showAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (splashManage != null) {
            // Forwards the resume to the ad flow only once `showAd` has created it.
            splashManage.onResume();
        }

    }
}
