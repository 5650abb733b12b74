/*
 * Plays the video named by the "url" extra in a looping view and lets the user set it as the live
 * wallpaper. A local path is copied at once into the cache file video.mp4. A value beginning with
 * http is first downloaded to that same file, and the download callback carries on from there.
 * Either path ends in setWallpaper, which hands off to VideoLiveWallpaper and raises a flag. A
 * delayed check in onResume reads that flag, opens PIPCameraSaveActivity with the video path and
 * clears it. A progress dialog covers loading until the player is prepared or fails.
 */
package com.elrarix.image.eldaren.activitys;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrarix.image.eldaren.R;
import com.elrarix.image.eldaren.app.WallpaperApplication;
import com.elrarix.image.eldaren.databinding.ActivityVideoDetailBinding;
import com.elrarix.image.eldaren.services.VideoLiveWallpaper;
import com.cydadex.library.application.BaseApplication;
import com.cydadex.library.base.BaseActivity;
import com.cydadex.library.download.DownloadManage;
import com.cydadex.library.utils.FileUtils;
import com.cydadex.library.utils.ToastUtils;
import com.cydadex.library.view.MyVideoView;
import com.eldaren.pipcamera.PIPCameraSaveActivity;

import java.io.File;

public class VideoDetailActivity extends BaseActivity<ActivityVideoDetailBinding> {
    private ProgressDialog mDialog = null;
    /**
     * Set true only by setWallpaper. Once true, a later tap on btnSet for a remote video calls
     * setWallpaper again without downloading.
     */
    private boolean isDownload = false;
    /**
     * Set in initViews: false for an http(s) URL, which the btnSet handler downloads with
     * downloadVideo instead of copying.
     */
    private boolean isLocalVideo = true;
    private ImageView imageBack = null;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the activity. It is used only for the 500 ms check in onResume.
     */
    private Handler handler = new Handler();
    /**
     * Raised as the last step of setWallpaper and cleared by the delayed check in onResume, so the
     * save screen opens once per setting.
     */
    private boolean isSettingVideoWallpaper = false;
    private TextView textTitle = null;
    private TextView btnSet = null;
    private String url;
    private String title;

    /**
     * The url extra must not be null, because initViews calls startsWith on it.
     */
    public static void start(Activity activity,String url,String title) {
        Intent intent = new Intent();
        intent.setClass(activity, VideoDetailActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    public void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_detail;
    }

    @Override
    protected void initViews() {
        imageBack = findViewById(R.id.imageBack);
        textTitle = findViewById(R.id.textTitle);
        btnSet = findViewById(R.id.btnSet);
        mViewView = findViewById(R.id.mVideoView);
        url = getIntent().getExtras().getString("url");
        title = getIntent().getExtras().getString("title");
        // For example, "/storage/x.mp4" gives true, while any string beginning with http,
        // including https, gives false.
        isLocalVideo = !url.startsWith("http");
        textTitle.setText(title);
        // Must run after mViewView and url are assigned above, since it reads both.
        initVideoView();
    }

    @Override
    protected void setListener() {
        imageBack.setOnClickListener(mClickListener);
        btnSet.setOnClickListener(mClickListener);
    }

    private MyVideoView mViewView = null;

    private void initVideoView() {
        // The dialog stays up until the player reports prepared or error, or the screen is
        // destroyed; each of them nulls it so it is dismissed only once.
        mDialog = ProgressDialog.show(this, "", "加载中...");//数据加载到ProgressDialog显示
        mDialog.setMax(100);
        mViewView.setVideoURI(Uri.parse(url));
        mViewView.start();
        // Restarting the player when it completes makes the video loop with no end.
        mViewView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                mp.start();
            }
        });
        mViewView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (mDialog != null) {
                    mDialog.dismiss();//对话框消失
                    mDialog = null;
                }
            }
        });
        mViewView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (mDialog != null) {
                    mDialog.dismiss();//对话框消失
                    mDialog = null;
                }
                // Returns false, which reports the error to the player as not handled.
                return false;
            }
        });

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Playback is paused here and restarted by the start call at the end of onResume.
        mViewView.pause();
    }

    /**
     * Set only by downloadVideo; the remote branch in onResume reads it, so it must be assigned
     * before isSettingVideoWallpaper becomes true on that path.
     */
    File fileVideo = null;

    @Override
    protected void onResume() {
        super.onResume();
        // The check runs 500 ms after every resume. It chooses the local url or the downloaded
        // fileVideo path by isLocalVideo.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isSettingVideoWallpaper) {
                    if (isLocalVideo) {
                        PIPCameraSaveActivity.start(getActivity(),url,"设置成功啦");
                    } else {
                        PIPCameraSaveActivity.start(getActivity(),fileVideo.getPath(),"设置成功啦");
                    }
                    isSettingVideoWallpaper = false;
                }
            }
        }, 500);
        mViewView.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the player, then dismisses the dialog if neither the prepared nor the error
        // callback has done so yet.
        mViewView.stopPlayback();
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btnSet) {
                {
                    if (isLocalVideo) {
                        try {
                            // Same cache file name as downloadVideo, so each copy or download
                            // overwrites the previous video.
                            File file = new File(FileUtils.getCacheFilesDir(BaseApplication.getApp(), "files"), "video.mp4");
                            FileUtils.copyFile(url, file.getPath());
                            // Runs only if the copy did not throw; on failure the stack trace is
                            // printed and the user is told, as for a failed download.
                            setWallpaper();
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showToast("设置失败!");
                        }
                    } else {
                        // On the first tap for a remote video, the button is hidden while the
                        // download runs. setWallpaper makes it visible again after a successful
                        // download.
                        if (!isDownload) {
                            btnSet.setVisibility(View.GONE);
                            downloadVideo();
                        } else {
                            setWallpaper();
                        }
                    }

                }
            } else if (id == R.id.imageBack) {
                {
                    finish();
                }
            }
        }
    };
    /**
     * Progress is ignored. On success, the given path is not read, because the later steps use
     * fileVideo.
     */
    DownloadManage.OnDownloadListener onDownloadListener = new DownloadManage.OnDownloadListener() {
        @Override
        public void onDownloading(final int progress) {

        }

        @Override
        public void onDownloadSuccess(final String path) {


            setWallpaper();
        }

        @Override
        public void onDownloadFailed() {
            ToastUtils.showToast("设置失败!");
        }
    };

    private void downloadVideo() {
        // Assigned before the download starts, so fileVideo is set by the time the success
        // callback leads to the onResume check.
        fileVideo = new File(FileUtils.getCacheFilesDir(BaseApplication.getApp(), "files"), "video.mp4");
        DownloadManage.getInstance().download(url, fileVideo.getPath(), onDownloadListener);
    }

    private void setWallpaper() {
        // The steps are: count a share, show the button again, mark the video as obtained, start
        // the wallpaper setting, then raise the flag that onResume reads.
        WallpaperApplication.getApp().addShareCount();
        btnSet.setVisibility(View.VISIBLE);
        isDownload = true;
        VideoLiveWallpaper.setToWallPaper(this);
        isSettingVideoWallpaper = true;
    }
}
