/*
 * Shows one wallpaper at full size over a blurred, cross-fading copy, with a floating menu to
 * share it, save it to the gallery or set it as the wallpaper. The `WallpaperList` arrives as a
 * Serializable extra under "key1" and is read in `initView`. Each action loads the original bitmap
 * into `mBitmap` if it is not already there. The image is then written to a file on a background
 * thread or `AsyncTask`, and the follow-up on the main thread opens `PIPCameraSaveActivity` with
 * `savePath`. `isShareWeiXin` carries the share result across the trip to the share chooser so
 * that `onResume` can show it. `onDestroy` recycles the blurred bitmap and clears and drops the
 * handler.
 */
package com.elrarix.image.eldaren.activitys;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import com.elrarix.image.eldaren.R;
import com.elrarix.image.eldaren.app.WallpaperApplication;
import com.elrarix.image.eldaren.databinding.ActivityImageDetailBinding;
import com.elrarix.image.eldaren.entity.WallpaperList;
import com.elrarix.image.eldaren.utils.WallpaperUtils;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.cydadex.ad.AdManage;
import com.cydadex.library.application.BaseApplication;
import com.cydadex.library.base.BaseActivity;
import com.cydadex.library.dialogs.AppProgressDialog;
import com.cydadex.library.exceptions.AppException;
import com.cydadex.library.image.Gaussian;
import com.cydadex.library.image.ImageLoader;
import com.cydadex.library.interfaces.AppResultCallback;
import com.cydadex.library.permission.PermissionApply;
import com.cydadex.library.permission.PermissionConstant;
import com.cydadex.library.utils.BitmapUtil;
import com.cydadex.library.utils.DateUtils;
import com.cydadex.library.utils.FileUtils;
import com.cydadex.library.utils.IntentUtils;
import com.cydadex.library.utils.PermissionsUtils;
import com.cydadex.library.utils.StringUtils;
import com.cydadex.library.utils.ToastUtils;
import com.eldaren.pipcamera.PIPCameraSaveActivity;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.Date;

public class ImageDetailActivity extends BaseActivity<ActivityImageDetailBinding> {
    /**
     * Read from the intent in `initView`; every load calls `getOriginal()` on it, so it must be
     * present.
     */
    private WallpaperList mWallpaper = null;
    private ImageView imageView = null;
    private FloatingActionsMenu floatingActionsMenu;
    private FloatingActionButton btnSave, btnWallpaper, btnShare;
    /**
     * Full-size image shared by the three actions; it stays null until the first action loads it,
     * and later actions reuse it.
     */
    private Bitmap mBitmap = null;
    private ImageView blurImage;
    /**
     * Blurred copy of the latest loaded original; the next load uses it as the starting frame of
     * the cross-fade, and `onDestroy` recycles it.
     */
    private Bitmap bitmapLod;
    /**
     * Set once the share intent has been fired and cleared by `onResume`, which then shows the
     * share result screen.
     */
    private boolean isShareWeiXin = false;
    /**
     * Path returned by the most recent `BitmapUtil.saveBitmap` call, written on background threads
     * and read when the result screen is opened.
     */
    private String savePath;

    private boolean isSettingSuccess = false;

    /**
     * Built during field initialisation on the thread that creates the activity, so work posted to
     * it from the save thread runs on that thread's Looper.
     */
    private DetailHandler handler = new DetailHandler(this);

    /**
     * Cached result of the storage-permission check, refreshed in `initData`, in `onResume` and
     * when a permission request is granted.
     */
    private boolean isSdCardPermission = false;
    String[] permissions = PermissionConstant.PERMISSION_SDCARD_WRITE;
    /**
     * Target of the latest share or save; the background thread assigns it, and the runnable it
     * posts reads it.
     */
    File file = null;

    public static void start(Activity activity, WallpaperList mWallpaper) {
        Intent intent = new Intent();
        intent.putExtra("key1", mWallpaper);
        // `CLEAR_TOP` finishes whatever sits above an existing instance of this screen in its task
        // instead of stacking a second one on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(activity, ImageDetailActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void initData() {
        isSdCardPermission = !PermissionsUtils.lacksPermissions(getApplication(), permissions);

        // The shared counter is bumped first, so the banner appears on every second detail screen
        // opened: counts 2, 4 and 6 show it, while 1, 3 and 5 do not.
        BaseApplication.getApp().addShowBannerNum();

        if (BaseApplication.getApp().getShowBannerNum() % 2 == 0) {

            showSuspensionBanner();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_detail;
    }

    @Override
    protected void initViews() {
        inflateView();
    }

    @Override
    protected void setListener() {
        // These views are only looked up in `initView`, so this needs `initViews` to have run
        // first.
        imageView.setOnClickListener(onClickListener);
        btnSave.setOnClickListener(onClickListener);
        btnShare.setOnClickListener(onClickListener);
        btnWallpaper.setOnClickListener(onClickListener);
    }

    private void inflateView() {
        // The buttons and image views live inside this stub, so it must be inflated before the
        // `findViewById` calls below can find them.
        ViewStub viewStub = findViewById(R.id.activity_detail_normal);
        viewStub.inflate();
        initView();
    }

    private void initView() {
        mWallpaper = (WallpaperList) getIntent().getSerializableExtra("key1");
        floatingActionsMenu = findViewById(R.id.fab_menu);
        btnSave = findViewById(R.id.fab_dwonload);
        btnWallpaper = findViewById(R.id.fab_setting);
        btnShare = findViewById(R.id.fab_shared);

        imageView = findViewById(R.id.activity_detail_background);
        blurImage = findViewById(R.id.blurImage);

        // The bitmap loaded for display is not kept in `mBitmap`, so the first button action loads
        // the original again.
        ImageLoader.asBitmap(mWallpaper.getOriginal(), new AppResultCallback<Bitmap>() {
            @Override
            public void onSuccess(Bitmap result) {
                if (result != null) {
                    imageView.setImageBitmap(result);
                    Drawable[] arrayDrawable = new Drawable[2];

                    // On the first load `bitmapLod` is null, so the blur fades in from
                    // transparent; on later loads it fades from the previous blur.
                    arrayDrawable[0] = bitmapLod == null
                            ? getResources().getDrawable(android.R.color.transparent)
                            : new BitmapDrawable(bitmapLod);
                    // Radius-20 blur of the new image; it replaces `bitmapLod` and becomes the end
                    // frame of the fade.
                    bitmapLod = Gaussian.doBlur(result, 20);
                    arrayDrawable[1] = new BitmapDrawable(bitmapLod);

                    TransitionDrawable transitionDrawable = new TransitionDrawable(arrayDrawable);
                    blurImage.setImageDrawable(transitionDrawable);
                    // With cross-fade on, the old frame fades out while the new one fades in over
                    // 400 ms, instead of the new one simply drawing on top.
                    transitionDrawable.setCrossFadeEnabled(true);
                    transitionDrawable.startTransition(400);
                }
            }

            @Override
            public void onError(AppException e) {

            }
        });
    }

    /**
     * 分享、保存
     *
     */
    private void saveImage(boolean isShare) {

        // Only saving needs the permission, because sharing writes into the app's cache directory.
        // When permission is missing, this attempt is dropped: a grant only sets the flag, and the
        // user has to tap again.
        if (!isShare && !isSdCardPermission) {
            PermissionApply
                    .applyPermission(getActivity(), "需要申请文件存储权限，用于保存下载的壁纸",
                            String.format("禁止%s的【文件存储权限】后将会出现无法下载壁纸到本地的问题，是否前往设置中开启【文件存储权限】",
                                    StringUtils.getAppName(getApplication())),
                            new AppResultCallback<Boolean>() {
                                @Override
                                public void onSuccess(Boolean result) {
                                    isSdCardPermission=true;
                                }

                                @Override
                                public void onError(AppException e) {

                                }
                            }, PermissionConstant.PERMISSION_SDCARD_WRITE);
            return;
        }

        // The file write runs off the main thread; UI work is posted back through the handler
        // afterwards.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (isShare) {
                    // Every share overwrites the same cache file, `share.jpg`.
                    file = new File(FileUtils.getCacheFilesDir(getApplication(), "cache"), "share.jpg");
                } else {
                    // Saves go into a `wallpaper` folder under the public Pictures directory,
                    // created if it is missing. File names are stamped down to the second with the
                    // pattern `yyyyMMdd_HHmmss`.
                    String url = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/wallpaper";
                    file = new File(url);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    file = new File(url, "wall_" + DateUtils.getDate(new Date(), "yyyyMMdd_HHmmss") + ".jpg");
                }

                savePath = BitmapUtil.saveBitmap(mBitmap, file.getPath());
                // onDestroy clears handler: a screen left during the write gets no follow-up.
                DetailHandler detailHandler = handler;
                if (detailHandler == null) {
                    return;
                }
                // The share intent, media scan, toast and result screen need the main thread, so
                // they are posted back to it.
                detailHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isShare) {
                            IntentUtils.shareImage(getActivity(), file, "分享到");
                            // Lets `onResume`, which runs after the user returns from the chooser,
                            // open the share result screen.
                            isShareWeiXin = true;
                        } else {
                            // The media scan makes the new file visible in the gallery.
                            FileUtils.scanFile(savePath, getApplication());
                            ToastUtils.showToast("已保存到相册");
                            PIPCameraSaveActivity.start(getActivity(), savePath, "保存成功");
                        }
                    }
                });
            }
        }).start();
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.fab_shared) {
                // The first action loads the original asynchronously and continues from the
                // callback; later actions use the cached `mBitmap` directly.
                if (mBitmap == null) {
                    ImageLoader.asBitmap(mWallpaper.getOriginal(), new AppResultCallback<Bitmap>() {
                        @Override
                        public void onSuccess(Bitmap result) {
                            if (result != null) {
                                mBitmap = result;
                                saveImage(true);

                            }
                        }

                        @Override
                        public void onError(AppException e) {

                        }
                    });
                } else {
                    saveImage(true);
                }
                // The load may still be running, so the menu collapses right away, before the save
                // begins.
                if (floatingActionsMenu.isExpanded()) {
                    floatingActionsMenu.collapse();
                }
            } else if (id == R.id.fab_dwonload) {
                if (mBitmap == null) {
                    ImageLoader.asBitmap(mWallpaper.getOriginal(), new AppResultCallback<Bitmap>() {
                        @Override
                        public void onSuccess(Bitmap result) {
                            if (result != null) {
                                mBitmap = result;
                                saveImage(false);
                            }
                        }

                        @Override
                        public void onError(AppException e) {

                        }
                    });
                } else {
                    saveImage(false);
                }
                if (floatingActionsMenu.isExpanded()) {
                    floatingActionsMenu.collapse();
                }
            } else if (id == R.id.fab_setting) {
                // The dialog is dismissed either in the load's `onError` or in `onPostExecute`
                // after the wallpaper is set.
                AppProgressDialog.showDialog(getActivity(), "正在使用壁纸!");
                if (mBitmap == null) {
                    ImageLoader.asBitmap(mWallpaper.getOriginal(), new AppResultCallback<Bitmap>() {
                        @Override
                        public void onSuccess(Bitmap result) {
                            mBitmap = result;
                            setWallpaper();
                            // The counter goes up when the background set is started, not when it
                            // finishes.
                            WallpaperApplication.getApp().addShareCount();
                        }

                        @Override
                        public void onError(AppException e) {
                            AppProgressDialog.onDismiss();
                        }
                    });
                } else {
                    setWallpaper();
                    WallpaperApplication.getApp().addShareCount();
                }
                // Unlike the other two actions, the menu is collapsed without checking whether it
                // is expanded.
                floatingActionsMenu.collapse();
            }
        }
    };

    /**
     * Triggers the save button's click listener as if it had been tapped; `onDestroy` removes any
     * pending post of it from the handler.
     */
    Runnable saveRunnable = new Runnable() {
        @Override
        public void run() {
            btnSave.performClick(); //performClick 效果等同于onclick 点击点
        }
    };

    private void setWallpaper() {
        // `doInBackground` writes `mBitmap` to `wall.jpg` in the cache and applies the wallpaper;
        // `onPostExecute` then runs on the main thread to close the dialog and open the result
        // screen.
        AsyncTask<String, String, String> task = new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... params) {
                String path = FileUtils.getCacheFilesDir(getApplication(), "cache");
                File file = new File(path, "wall.jpg");
                file.delete();
                savePath = BitmapUtil.saveBitmap(mBitmap, file.getPath());
                // The brand is lower-cased before comparing. Huawei devices use `setHuawei`
                // whatever `isShowAd` returns. Honor devices use `setWallpaper` when ads are off
                // and `setHuawei` when they are on. All other brands use `setWallpaper`.
                String phoneType = Build.BRAND.toLowerCase();
                try {
                    if (phoneType.equals("huawei")) {
                        if (!AdManage.getAdManage().isShowAd()) {
                            WallpaperUtils.setHuawei(getActivity(), mBitmap);
                        } else {
                            WallpaperUtils.setHuawei(getActivity(), mBitmap);
                        }
                    } else if (phoneType.equals("honor")) {
                        if (!AdManage.getAdManage().isShowAd()) {
                            WallpaperUtils.setWallpaper(getActivity(), mBitmap);
                        } else {
                            WallpaperUtils.setHuawei(getActivity(), mBitmap);
                        }
                    } else {
                        WallpaperUtils.setWallpaper(getActivity(), mBitmap);
                    }
                } catch (Exception e) {
                    // Any exception from the brand-specific path falls back to the generic
                    // `setWallpaper`.
                    WallpaperUtils.setWallpaper(getActivity(), mBitmap);
                }
                return null;
            }

            @Override
            protected void onPostExecute(String result) {
                AppProgressDialog.onDismiss();
                PIPCameraSaveActivity.start(getActivity(), savePath, "设置成功");
                super.onPostExecute(result);
            }
        };
        task.execute("");
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (isShareWeiXin) {
            isShareWeiXin = false;
            PIPCameraSaveActivity.start(getActivity(), savePath, "分享成功");
        }
        if (isSettingSuccess) {
            isSettingSuccess = false;
            PIPCameraSaveActivity.start(getActivity(), savePath, "设置成功");
        }

        // The permission dialog can send the user to system settings, so the check is repeated on
        // return until it succeeds.
        if (!isSdCardPermission) {
            isSdCardPermission = !PermissionsUtils.lacksPermissions(getApplication(), permissions);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bitmapLod != null && !bitmapLod.isRecycled()) {
            bitmapLod.recycle();
        }
        bitmapLod = null;
        mBitmap = null;
        // Drops anything still queued, including share or save follow-ups posted from the
        // background thread.
        handler.removeCallbacks(saveRunnable);
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    /**
     * A static class, so it holds no hidden reference to the activity; the SoftReference lets the
     * activity be reclaimed while a message is still queued. A message with `what` 0 dismisses the
     * progress dialog and opens the result screen.
     */
    private static class DetailHandler extends Handler {

        private SoftReference<ImageDetailActivity> mActivityReference = null;

        public DetailHandler(ImageDetailActivity activity) {
            this.mActivityReference = new SoftReference<>(activity);

        }
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                AppProgressDialog.onDismiss();
                ImageDetailActivity activity = mActivityReference.get();

                // The referent may already have been cleared, and then the message is ignored.
                if (activity == null) {
                    return;
                }
                PIPCameraSaveActivity.start(activity, activity.savePath, "设置成功");
            }
        }
    }
}
