/*
 * Shows the result after saving: it reads the saved file path and a title from the launch extras
 * and plays an animation on the title. It then shows either a native ad or, after a delay, a
 * dialog that leads to a reward video. The choice depends on the app's ad flag and a time check.
 * The share button picks audio, video or image sharing from the file's ending, and the home button
 * just finishes.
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

/**
 * 保存好文件,分享
 */
public class PIPCameraSavActivity extends MTitleBaseActivity<ViewModel, ActivityPipCameraSaveBinding> {

    /**
     * Result of the time check in showSplash; when true and ads are on, the reward-video dialog
     * replaces the native ad.
     */
    private boolean isWanDian=false;
    /**
     * Compared by DateUtils.compareDate using the "HH:mm" pattern.
     */
    private final String TIME_WAN_TIME = "18:10";

    /**
     * Uses the default success title.
     */
    public static void start(Activity context, String path) {
        start(context, path, "保存成功");
    }

    /**
     * initViews reads the path back from key1 and the title from key2.
     */
    public static void start(Activity context, String path, String titile) {
        Intent intent = new Intent();
        intent.putExtra("key1", path);
        intent.putExtra("key2", titile);
        intent.setClass(context, PIPCameraSavActivity.class);
        context.startActivity(intent);
    }

    private String path;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_pip_camera_save;
    }

    @Override
    protected void initViews() {
        setViewModel(new ViewModel());
        setToolBarTitle(getIntent().getExtras().getString("key2"));
        path = getIntent().getExtras().getString("key1");
        // Runs before the animation is started, so the ad choice is made as soon as the views are
        // set up.
        showSplash();
        Animation loadAnimation = AnimationUtils.loadAnimation(this, com.cydadex.library.R.anim.success_translate);
        mActionbarLayoutBinding.textTitle.startAnimation(loadAnimation);//播放动画
    }

    @Override
    public void initData() {

    }

    @Override
    protected void setListener() {
        getBinding().linearHome.setOnClickListener(onClickListener);
        getBinding().linearShare.setOnClickListener(onClickListener);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.linearShare) {
                // Chooses by the ending of the path with no dot check: "a.mp3" is shared as audio,
                // "a.mp4" as video, and any other path as an image.
                if (path.endsWith("mp3")) {
                    IntentUtils.shareMp3(getActivity(), new File(path), "分享到");
                } else if (path.endsWith("mp4")) {
                    IntentUtils.shareVIDEO(getActivity(), new File(path), "分享到");
                } else {
                    IntentUtils.shareImage(getActivity(), new File(path), "分享到");
                }
            } else if (id == R.id.linearHome) {
                finish();
            }
        }
    };

    private void showSplash() {
        isWanDian = DateUtils.compareDate(TIME_WAN_TIME,"HH:mm");
        // When isShowAd is false, neither the native ad nor the reward dialog is shown.
        if (BaseApplication.getApp().isShowAd()) {
            getBinding().textAdHint.setVisibility(View.VISIBLE);
            //到了晚点时间
            if (isWanDian) {
                // Returns here so the native ad is not loaded as well.
                shwoRewardVideo();
                return;
            }
            loadNativeAd(getBinding().linearAd);
        }
    }


    /**
     * 展示广告
     */
    public void shwoRewardVideo() {
        // Posts the dialog 600 ms later on the shared handler; onDestroy removes it if the screen
        // closes first. The dialog cannot be cancelled, so only its button closes it, which starts
        // RewardVideoActivity and finishes this screen.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AlertDialog dialogs = new AlertDialog.Builder(getActivity()).create();
                dialogs.setCancelable(false);
                dialogs.setMessage("你好亲，因APP全免费我们要维持开发，帮我们看几秒广告吧，谢谢啦");
                dialogs.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RewardVideoActivity.start(getActivity(), 0);
                        finish();
                    }
                });
                dialogs.show();
            }
        },600);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending posts are removed before the handler is set to null, so the delayed dialog never
        // shows on a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        handler=null;
    }

    /**
     * Although it is declared last, it is set up when the activity is constructed, so it exists
     * before onCreate and shwoRewardVideo.
     */
    private Handler handler = new Handler();

}
