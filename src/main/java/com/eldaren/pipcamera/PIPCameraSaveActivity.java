/*
 * Shows a confirmation screen after a file is saved. start packs the file path and toolbar title
 * into the intent, and initViews reads them back, animates the title and, when the app's ad flag
 * is on, shows the ad hint, loads a native ad and may schedule a reward-video prompt. The share
 * button picks a share helper from the path's extension, and the home button closes the screen.
 * The shared Handler carries the delayed prompt and is cleared in onDestroy.
 */
package com.eldaren.pipcamera;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AlertDialog;

import com.cydadex.ad.RewardVideoActivity;
import com.cydadex.library.application.BaseApplication;
import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.utils.DateUtils;
import com.cydadex.library.utils.IntentUtils;
import com.cydadex.library.viewmodel.ViewModel;
import com.eldaren.pipcamera.databinding.ActivityPipCameraSaveBinding;

import java.io.File;

public class PIPCameraSaveActivity extends MTitleBaseActivity<ViewModel, ActivityPipCameraSaveBinding> {

    private String path;
    /**
     * Set by showSplash from DateUtils.compareDate; the reward-video dialog is scheduled only when
     * this is true and ads are enabled.
     */
    private boolean isWanDian = false;
    public static final String TIME_WAN_TIME = "18:10";
    /**
     * Runs the delayed dialog runnable; onDestroy drops its pending callbacks so the dialog is not
     * shown after the screen is gone.
     */
    private Handler handler = new Handler();

    public static void start(Activity activity, String path) {
        // Convenience overload that supplies a fixed default title.
        start(activity, path, "保存成功");
    }

    public static void start(Activity activity, String path, String title) {
        Intent intent = new Intent();
        // "key1" and "key2" must match the keys read in initViews; renaming only one side leaves
        // the path or the title null there.
        intent.putExtra("key1", path);
        intent.putExtra("key2", title);
        intent.setClass(activity, PIPCameraSaveActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pip_camera_save;
    }

    @Override
    protected void initViews() {
        setViewModel(new ViewModel<>());
        setToolBarTitle(getIntent().getExtras().getString("key2"));
        path = getIntent().getExtras().getString("key1");
        // showSplash runs before the native ad loads and decides whether the reward prompt is
        // scheduled.
        showSplash();
        showNativeAd();
        Animation success = AnimationUtils.loadAnimation(this, com.cydadex.library.R.anim.success_translate);
        mActionbarLayoutBinding.textTitle.startAnimation(success);

    }

    private void showNativeAd() {
        if (BaseApplication.getApp().isShowAd()) {
            loadNativeAd(getBinding().linearAd);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    protected void setListener() {
        getBinding().linearHome.setOnClickListener(onClickListener);
        getBinding().linearShare.setOnClickListener(onClickListener);
    }

    private void showSplash() {
        // Compares against TIME_WAN_TIME using the "HH:mm" pattern; the outcome alone decides
        // whether the reward prompt is scheduled.
        isWanDian = DateUtils.compareDate(TIME_WAN_TIME, "HH:mm");
        if (BaseApplication.getApp().isShowAd()) {
            getBinding().textAdHint.setVisibility(View.VISIBLE);
            if (isWanDian) {
                shwoRewardVideo();
            }
        }
    }

    public void shwoRewardVideo() {
        // The dialog is shown 500 ms after this call, on the handler's thread.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
                // The dialog cannot be cancelled and has only a positive button, so the only way
                // out is to open RewardVideoActivity and finish this screen.
                dialog.setCancelable(false);
                dialog.setMessage("你好亲，因APP全免费我们要维持开发，帮我们看几秒广告吧，谢谢啦");
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        RewardVideoActivity.start(getActivity(), 0);
                        // This screen closes as the reward video opens, so it is not left
                        // underneath it.
                        PIPCameraSaveActivity.this.finish();
                    }
                });
                dialog.show();
            }
        }, 500);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int i = view.getId();
            if (i == R.id.linearShare) {
                // Matching is by suffix only and is case-sensitive: "a.mp4" goes to shareVIDEO,
                // while "a.MP4" or any other path falls through to shareImage.
                if (path.endsWith("mp3")) {
                    IntentUtils.shareMp3(getActivity(), new File(path), "分享到");
                } else if (path.endsWith("mp4")) {
                    IntentUtils.shareVIDEO(getActivity(), new File(path), "分享到");
                } else {
                    IntentUtils.shareImage(getActivity(), new File(path), "分享到");
                }
            } else if (i == R.id.linearHome) {
                finish();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message, including a dialog runnable
        // still waiting out its 500 ms delay.
        handler.removeCallbacksAndMessages(null);
        handler = null;

    }

}
