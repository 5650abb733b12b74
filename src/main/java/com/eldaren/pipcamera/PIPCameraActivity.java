/*
 * Picture-in-picture editing screen. The user's picture is taken from the application object, or
 * picked from the gallery when none is held, and shown in a draggable, zoomable view. Selecting a
 * frame entry in the horizontal list runs makeMaskImage, which scales and blurs the picture to a
 * screen-wide square, cuts the entry's mask shape out of it and shows the frame's shade behind it.
 * Saving draws the R.id.rl layout into a JPEG under DCIM/Camera, opens the save screen and closes
 * this one. setListener reads the adapter that initViews stores on the view model, so initViews
 * must run first; onDestroy frees every bitmap and clears the application's copy.
 */
package com.eldaren.pipcamera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dasu.blur.DBlur;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.myandroid.views.MultiTouchListener;
import com.cydadex.library.application.BaseApplication;
import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.image.ImageGlideEngine;
import com.cydadex.library.interfaces.OnItemClickListener;
import com.cydadex.library.prefs.PreferenceUtils;
import com.cydadex.library.utils.AndroidDevices;
import com.cydadex.library.utils.DateUtils;
import com.cydadex.library.utils.FileUtils;
import com.cydadex.library.utils.ToastUtils;
import com.eldaren.pipcamera.adapter.PIPCameraAdapter;
import com.eldaren.pipcamera.databinding.ActivityPipBinding;
import com.eldaren.pipcamera.entity.PipEntity;
import com.eldaren.pipcamera.viewmodel.PIPCameraViewModel;
import com.eldaren.pipcamera.viewmodel.callbacks.PIPCameraViewModelCallBacks;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;

public class PIPCameraActivity extends MTitleBaseActivity<PIPCameraViewModel, ActivityPipBinding> {

    /**
     * Uses an explicit intent with no extras; the picture is passed through the application object
     * instead.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, PIPCameraActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Preference key recording that the pinch and drag hint has already been shown once.
     */
    public final String PIP_TOAST = "pipToast";
    public final int REQUEST_CODE_CHOOSE = 0;
    //选择画中画素材
    public final int PIP_CAMERA_MATERIAL = 1;
    /**
     * The user's picture. While it is null, selecting a frame only records the entry and nothing
     * is composited.
     */
    private Bitmap artworkBitmap = null;
    /**
     * The most recently selected frame entry, kept so the gallery callback can composite it once a
     * picture arrives.
     */
    private PipEntity currentPipEntity = null;
    private Animation slideLeftIn;
    private Animation slideLeftOut;
    private Animation slideRightIn;
    private Animation slideRightOut;
    /**
     * Created when the activity is constructed, so the delayed hint runs on the thread that built
     * it.
     */
    private Handler handler = new Handler();
    /**
     * mask, original and result are rebuilt on every composite and freed by recycledAllBitmap;
     * shade is reassigned each time and also drawn as the frame background.
     */
    private Bitmap mask, original, result, shade;
    /**
     * Scaled copy of the picture made by getResizedBitmap; it is freed together with the composite
     * bitmaps.
     */
    Bitmap bm;

    private void initAnim() {
        slideLeftIn = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
        slideLeftOut = AnimationUtils.loadAnimation(this, R.anim.slide_out_left);
        slideRightIn = AnimationUtils.loadAnimation(this, R.anim.slide_in_right);
        slideRightOut = AnimationUtils.loadAnimation(this, R.anim.slide_out_right);
    }

    @Override
    public void initData() {
        getViewModel().init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pip;
    }

    @Override
    protected void initViews() {
        // The view model must exist before the lines below store the adapter on it and before
        // initData calls init on it.
        setViewModel(new PIPCameraViewModel());
        addRigthText("保存", com.cydadex.library.R.color.theme_color);
        getBinding().pipRecyler.setHasFixedSize(true);
        getBinding().pipRecyler.setLayoutManager(new LinearLayoutManager(getApplication(), LinearLayoutManager.HORIZONTAL, false));
        PIPCameraAdapter pipCameraAdapter = new PIPCameraAdapter();
        getBinding().pipRecyler.setAdapter(pipCameraAdapter);
        // Storing the adapter on the view model lets setListener and onActivityResult reach it
        // later.
        getViewModel().mPIPCameraAdapter = pipCameraAdapter;
        initAnim();
        // Runs last because, when no picture is held, it opens the gallery straight away.
        initPIPCamera();
    }

    private void initPIPCamera() {
        // A non-null value means a picture was chosen before; null sends the user to the gallery.
        artworkBitmap = BaseApplication.getApp().getPipImage();
        if (artworkBitmap == null) {
            //打开相册选择
            openGallery();
        } else {
            getBinding().ivMov.setImageBitmap(artworkBitmap);
            //支持拖动和缩放
            getBinding().ivMov.setOnTouchListener(new MultiTouchListener());
        }
    }

    @Override
    protected void setListener() {

        // Index 0 is the save text just added by addRigthText in initViews.
        getRightView(0).setOnClickListener(mSaveClickListener);

        getBinding().buttonPip.setOnClickListener(mBtnClickListener);
        getBinding().buttonPipReplace.setOnClickListener(mBtnClickListener);
        getBinding().pipOnlineOpenLib.setOnClickListener(mBtnClickListener);

        //画中画换肤
        getViewModel().mPIPCameraAdapter.setOnItemClickListener(onPIPItemClickListener);
        //画中画素材切换
        getViewModel().setOnViewModelCallback(mPIPCameraViewModelCallBacks);
    }

    //画中画换肤
    OnItemClickListener onPIPItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick1(int position, Object obj) {
            // The highlight moves before compositing, so it updates even when there is no picture
            // yet.
            getViewModel().mPIPCameraAdapter.setSelectItemPositeion(position);
            mPIPCameraViewModelCallBacks.onSelectPIPCamera((PipEntity) obj);
        }
    };
    PIPCameraViewModelCallBacks mPIPCameraViewModelCallBacks = new PIPCameraViewModelCallBacks() {
        @Override
        public void onSelectPIPCamera(PipEntity pipEntity) {
            // The entry is stored even without a picture, so onResourceReady can composite it once
            // the gallery result loads.
            currentPipEntity = pipEntity;
            //画中画合成处理
            if (artworkBitmap != null)
                makeMaskImage(pipEntity);

        }
    };

    private View.OnClickListener mBtnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.button_pip) {

            } else if (id == R.id.button_pip_replace) {
                // Lets the user swap the picture; the new one is composited with the current entry
                // once it loads.
                openGallery();
            } else if (id == R.id.pip_online_open_lib) {
                //在线素材库
                PIPCameraMaterialActivity.start(getActivity(), PIP_CAMERA_MATERIAL);
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the material screen reloads the list; other results and request
        // codes are ignored.
        if (resultCode == RESULT_OK && requestCode == PIP_CAMERA_MATERIAL) {
            //刷新画中画素材列表
            getViewModel().loadPIPCameraList();
            // The applied item 0 gets the highlight.
            getViewModel().mPIPCameraAdapter.setSelectItemPositeion(0);
        }
    }

    private void openGallery() {
        // Single-image selection with no camera tile, so the result list holds one picture.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(ImageGlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .isDisplayCamera(false)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        //加载本地图片到图片编辑器
                        Glide.with(getApplication())
                                .asBitmap()
                                .load(result.get(0).getRealPath())
                                .into(new SimpleTarget<Bitmap>(900, 800) {
                                    @Override
                                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                        if (bitmap!=null){
                                            // The bitmap is stored before initPIPCamera, because
                                            // initPIPCamera reads it back from the application
                                            // object into artworkBitmap. It is a copy: onDestroy
                                            // recycles it, while Glide keeps its own for the path.
                                            BaseApplication.getApp().setPipImage(bitmap.copy(bitmap.getConfig(), false));
                                            //初始化话中画
                                            initPIPCamera();
                                            //画中画合成处理
                                            makeMaskImage(currentPipEntity);
                                        }
                                    }
                                });
                        // The hint appears at most once, 2.5 seconds after a pick, because the
                        // flag is set to true only when the toast is shown.
                        if (!PreferenceUtils.getPrefBoolean(getApplication(), PIP_TOAST, false))
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showCustomToast("双指可缩放,单指滑动图片!");
                                    PreferenceUtils.setPrefBoolean(getApplication(), PIP_TOAST, true);
                                }
                            }, 2500);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private View.OnClickListener mSaveClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //保存
            File finalFile = captureImage();
            // A failed save keeps the editor open with the work.
            if (finalFile == null) return;
            //跳转到保存界面
            PIPCameraSaveActivity.start(getActivity(), finalFile.getPath());
            // Closing here means the save screen is reached with this editor gone; on failure the
            // early return above keeps it open.
            PIPCameraActivity.this.finish();
        }
    };

    /**
     * 保存到相册; returns null when the file cannot be written.
     */
    private File captureImage() {
        RelativeLayout rv = findViewById(R.id.rl);
        // The capture is the same size as the rl layout and includes everything drawn inside it,
        // both the composite and the movable picture.
        Bitmap b = Bitmap.createBitmap(rv.getWidth(), rv.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        rv.draw(c);
        String path = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath() + "/Camera";

        File cameraDir = new File(path);
        // If mkdirs fails, opening the stream below throws, and the catch reports failure and
        // returns null.
        if (!cameraDir.exists())
            cameraDir.mkdirs();
        // The name carries a timestamp to the second in the form wall_yyyyMMdd_HHmmss.jpg.
        File finalFile = new File(path, "wall_" + DateUtils.getDate(new Date(), "yyyyMMdd_HHmmss")
                + ".jpg");
        try {
            OutputStream fout = new FileOutputStream(finalFile);
            // Quality 100 is the maximum JPEG quality, the least compression.
            b.compress(Bitmap.CompressFormat.JPEG, 100, fout);
            fout.flush();
            fout.close();
            // The scan runs only after the stream is closed, so it sees the complete file.
            FileUtils.scanFile(finalFile.getPath(), getApplication());
            ToastUtils.showToast("已保存到相册!");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("保存失败!");
            return null;
        }
        return finalFile;
    }

    /**
     * Blur radius passed to DBlur for the background copy of the picture.
     */
    private int blurRadius = 2;

    //画中画合成处理
    public void makeMaskImage(PipEntity pipEntity) {
        // Frees the previous composite first, so repeated selections do not pile up bitmaps.
        recycledAllBitmap();
        // The freed result is not left on screen, also when a missing file below ends this early.
        getBinding().imageviewId.setImageBitmap(null);
        // Downloaded entries read shadeUrl and maskUrl as file names inside the entry's own
        // folder, while built-in entries use resource ids. A missing shade file returns before the
        // background changes; a missing mask file returns after the new shade is already set.
        if (pipEntity.isFromSdCard) {
            File f = new File(FileUtils.getFilesDir(getApplication(), pipEntity.id));
            File shadeFile = new File(f.getPath(), pipEntity.shadeUrl);
            if (shadeFile.exists()) {
                shade = BitmapFactory.decodeFile(shadeFile.getPath());
                getBinding().mFrameIv.setBackground(new BitmapDrawable(getResources(), shade));
            } else return;
            File maskFile = new File(f.getPath(), pipEntity.maskUrl);
            if (maskFile.exists()) mask = BitmapFactory.decodeFile(maskFile.getPath());
            else return;
        } else {
            shade = BitmapFactory.decodeResource(getResources(), pipEntity.shadeId);
            getBinding().mFrameIv.setBackgroundResource(pipEntity.shadeId);
            mask = BitmapFactory.decodeResource(getResources(), pipEntity.maskId);
        }
        // The composite is a square as wide as the screen.
        int w = AndroidDevices.getScreenWidth(getApplication());
        result = Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888);
        // Scales the picture so its shorter side equals w, then blurs it. For example, with a
        // 900x600 picture and w = 1080, the scale is 1080/600 = 1.8, giving 1620x1080; drawn at
        // 0,0 on the 1080 square, only the left 1080 columns remain.
        original = DBlur.source(getApplication(), getResizedBitmap(w, w)).radius(blurRadius).build().doBlurSync();
        Canvas tempCanvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // With DST_OUT, the alpha of the mask pixels removes the matching alpha from what is
        // already drawn, so opaque mask areas become holes through which the frame background
        // shows.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        tempCanvas.drawBitmap(original, 0, 0, null);//绘制大背景
        //绘制遮罩

        Bitmap bgBitmap = createNewMaskBitmap(shade.getWidth(), shade.getWidth(), mask, pipEntity);
        tempCanvas.drawBitmap(Bitmap.createScaledBitmap(bgBitmap, w, w, true), 0, 0, paint);

        paint.setXfermode(null);
        // result stays referenced by the ImageView until the next call, which clears the view
        // before recycling it.
        getBinding().imageviewId.setImageBitmap(result); //ImageView显示生成的图片
        getBinding().imageviewId.setScaleType(ImageView.ScaleType.CENTER_INSIDE);//设置缩放属性
    }

    //创建一个遮罩新图片
    private Bitmap createNewMaskBitmap(int width, int height, Bitmap maskBitmap, PipEntity pipEntity) {

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(bitmap);
        // dx and dy are in shade-image pixels; parts of the mask beyond the square are clipped.
        cv.drawBitmap(maskBitmap, pipEntity.dx, pipEntity.dy, null);

        return bitmap;
    }

    /**
     * Uniform scaling by whichever target is divided by the shorter side. With the equal width and
     * height that makeMaskImage passes, the shorter side becomes exactly that size. For example, a
     * 600x900 picture with 1080 gives 1.8 and a 1080x1620 bitmap.
     */
    public Bitmap getResizedBitmap(int newWidth, int newHeight) {
        int width = artworkBitmap.getWidth();
        int height = artworkBitmap.getHeight();
        float scaleWidth = 1;
        float scaleHeight = 1;
        Matrix matrix = new Matrix();
        if (width < height) {
            scaleWidth = ((float) newHeight) / width;
            scaleHeight = scaleWidth;
            matrix.postScale(scaleWidth, scaleHeight);
        } else {
            scaleWidth = ((float) newWidth) / height;
            scaleHeight = scaleWidth;
            matrix.postScale(scaleWidth, scaleHeight);
        }

        // recreate the new Bitmap
        bm = Bitmap.createBitmap(artworkBitmap, 0, 0, width, height,
                matrix, false);

        return bm;
    }

    /**
     * Each bitmap is recycled only if it is still live, then its field is nulled, so calling this
     * twice, as makeMaskImage and onDestroy may, does no harm. shade and artworkBitmap are not
     * touched here.
     */
    private void recycledAllBitmap() {
        if (mask != null && !mask.isRecycled()) mask.recycle();
        if (result != null && !result.isRecycled()) result.recycle();
        if (original != null && !original.isRecycled()) original.recycle();
        if (bm!=null&&!bm.isRecycled()){
            bm.recycle();
        }
        bm=null;
        mask = null;
        result = null;
        original = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        recycledAllBitmap();
        // The picture is freed only here, not on each composite, because every composite rescales
        // it again.
        if (artworkBitmap != null && !artworkBitmap.isRecycled()) artworkBitmap.recycle();
        artworkBitmap = null;
        // Clearing the application's copy means a later visit to this screen finds no picture and
        // opens the gallery.
        BaseApplication.getApp().setPipImage(null);
    }
}
