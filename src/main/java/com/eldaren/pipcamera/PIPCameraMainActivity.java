/*
 * Runs the main screen with two entries: one opens the picture-in-picture editor directly and the
 * other first takes a photo. Each entry asks for its permission through PermissionApply and goes
 * on only from onSuccess. On the photo path, toCamera has the system camera write into a fixed
 * cache file. onActivityResult then has Tiny compress that file into a Bitmap, and rotateBitmap
 * turns it upright from its EXIF orientation. The result is placed on the application object
 * before PIPCameraActivity is opened. mImageFile is the only state the launch and the result
 * share.
 */
package com.eldaren.pipcamera;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.FileProvider;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.cydadex.library.application.BaseApplication;
import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.exceptions.AppException;
import com.cydadex.library.interfaces.AppResultCallback;
import com.cydadex.library.permission.PermissionApply;
import com.cydadex.library.permission.PermissionCheck;
import com.cydadex.library.permission.PermissionConstant;
import com.cydadex.library.utils.AndroidUtil;
import com.cydadex.library.utils.FileUtils;
import com.cydadex.library.utils.StringUtils;
import com.cydadex.library.utils.ToastUtils;
import com.eldaren.pipcamera.databinding.ActivityPipCameraBinding;
import com.eldaren.pipcamera.viewmodel.PIPCameraMainViewModel;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.BitmapCallback;

import java.io.File;
import java.util.List;

public class PIPCameraMainActivity extends MTitleBaseActivity<PIPCameraMainViewModel, ActivityPipCameraBinding> {

    /**
     * onActivityResult compares this code with the request code so it handles only the capture
     * result and ignores other results sent to this activity.
     */
    public final int CAMERA_REQUEST_CODE = 2;
    /**
     * The file the camera writes into. It is set in toCamera and read back in onActivityResult; an
     * activity recreated while the camera was in front sets the same file there.
     */
    private File mImageFile = null;

    @Override
    public void initData() {

    }

    /**
     * Starts the screen with no extras; because the context is an Activity, no new-task flag is
     * needed.
     */
    public static void start(Activity context) {
        Intent intent = new Intent();
        intent.setClass(context, PIPCameraMainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pip_camera;
    }

    @Override
    public boolean isCreateTitle() {
        return false;
    }

    @Override
    protected void initViews() {
        setViewModel(new PIPCameraMainViewModel());
        loadNativeAd(getBinding().linearAd);
    }

    @Override
    protected void setListener() {
        getBinding().linearPip.setOnClickListener(onClickListener);
        getBinding().linearPipCamera.setOnClickListener(onClickListener);
    }

    /**
     * Chooses a branch by view id; onError is empty in both branches, so a refusal leaves the user
     * on this screen with nothing more done.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final int id = v.getId();
            if (id == R.id.linearPip) {
                // Storage branch: once granted, PIPCameraActivity opens directly, and unlike the
                // camera path no bitmap is placed on the application object first; the last prompt
                // string has the app name formatted into it.
                PermissionApply.applyPermission(getActivity(), "存储权限使用说明", "此功能需要获取手机里的图片供用户选择编辑请开启存储权限",
                        "需要申请【存储权限】，用于读取相册图片进行编辑",
                        String.format("禁止%s的【存储权限】后将会出现无法读取相册图片的问题，是否前往设置中开启【存储权限】", StringUtils.getAppName(getApplication())),
                        new AppResultCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean aBoolean) {
                                PIPCameraActivity.start(getActivity());
                            }

                            @Override
                            public void onError(AppException exception) {

                            }
                        }, PermissionConstant.PERMISSION_SDCARD_WRITE);
            } else if (id == R.id.linearPipCamera) {
                // Camera branch: once granted it calls toCamera, and the captured image comes back
                // in onActivityResult.
                PermissionApply.applyPermission(getActivity(), "相机权限使用说明", "供用户拍照编辑图片",
                        "需要申请【相机权限】，用于拍照后编辑图片",
                        String.format("禁止%s的【相机权限】后将会出现无法拍照编辑图片的问题，是否前往设置中开启【相机权限】", StringUtils.getAppName(getApplication())),
                        new AppResultCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean aBoolean) {
                                toCamera();
                            }

                            @Override
                            public void onError(AppException exception) {

                            }
                        }, PermissionConstant.PERMISSION_CAMERA);
            }
        }
    };

    /**
     * Asks for CAMERA alone through XXPermissions; toCamera runs only when every requested
     * permission was granted.
     */
    private void openCamera() {
        XXPermissions.with(getActivity())
                .permission(Manifest.permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            toCamera();
                        } else {
                            // A partial grant marks the first listed permission through
                            // PermissionCheck and points the user to app settings.
                            PermissionCheck.markingPermissionApply(getActivity(), permissions.get(0));
                            ToastUtils.showToast("开启失败，请在应用设置中开启");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // Handled the same way whether or not never is set.
                        PermissionCheck.markingPermissionApply(getActivity(), permissions.get(0));
                        ToastUtils.showToast("开启失败，请在应用设置中开启");
                    }
                });
    }

    /**
     * Any exception, such as no app handling the capture intent or FileProvider rejecting the
     * file, ends in the not_camera toast and not a crash.
     */
    private void toCamera() {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);   //android 自带相机
            // The name is fixed, so each capture overwrites the last one; onActivityResult
            // rebuilds the same directory and name when the field is null.
            mImageFile = new File(FileUtils.getCacheFilesDir(getApplication(), "cache"), "pip.jpg");
            //拍照输出文件的Uri，7.0及以上通过FileProvider创建content类型的Uri
            intent.putExtra(MediaStore.EXTRA_OUTPUT, AndroidUtil.isNougatOrLater() ?
                    FileProvider.getUriForFile(getApplication(),
                            "com.elrarix.image.eldaren.TTFileProvider", mImageFile) :
                    Uri.fromFile(mImageFile));
            // On Nougat and later a file Uri handed to another app throws FileUriExposedException,
            // which is why a content Uri is used there; its authority has to match a provider
            // declared for the app.
            startActivityForResult(intent, CAMERA_REQUEST_CODE);
        } catch (Exception e) {
            ToastUtils.showToast(getString(com.cydadex.library.R.string.not_camera));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful capture with this request code is processed; a cancelled capture
        // leaves the file unread, and because EXTRA_OUTPUT was set the image comes from the file,
        // not from data.
        if (resultCode == Activity.RESULT_OK && requestCode == CAMERA_REQUEST_CODE) {
            if (mImageFile == null) mImageFile = new File(FileUtils.getCacheFilesDir(getApplication(), "cache"), "pip.jpg");
            Tiny.BitmapCompressOptions options = new Tiny.BitmapCompressOptions();
            Tiny.getInstance().source(mImageFile).asBitmap().withOptions(options).compress(new BitmapCallback() {
                @Override
                public void callback(boolean isSuccess, Bitmap bitmap) {
                    // The orientation is read from the original file path, because a decoded
                    // Bitmap carries no EXIF data.
                    rotateBitmap(mImageFile.getPath(), bitmap);
                }
            });
        }
    }

    /**
     * 读取图片旋转角度，保存图片并打开画中画编辑
     *
     * @param absolutePath
     * @param source
     */
    private void rotateBitmap(String absolutePath, Bitmap source) {
        try {
            // readPictureDegree gives 0, 90, 180 or 270; for example a photo tagged ROTATE_90
            // gives 90, and a 4000x3000 bitmap becomes 3000x4000.
            float degree = readPictureDegree(absolutePath);
            Matrix m = new Matrix();
            // When degree is 0 the compressed bitmap goes on unchanged, with no extra copy;
            // otherwise createBitmap with filter true builds a smoothed rotated copy.
            m.postRotate(degree);

            // The image is handed to the next screen through the application object, not through
            // the Intent, turned upright by m.
            if (degree != 0) source = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), m, true);
            // Stored before the next screen starts, so it is in place when that screen opens.
            BaseApplication.getApp().setPipImage(source);
            PIPCameraActivity.start(getActivity());
        } catch (Exception e) {
            // On any exception the trace is printed and no screen is opened.
            e.printStackTrace();
        }
    }

    /**
     * 旋转角度
     *
     * @param path
     * @return
     */
    public static int readPictureDegree(String path) {
        try {
            // A null or empty path returns 0 without opening a file.
            if (TextUtils.isEmpty(path)) {
                return 0;
            }
            ExifInterface exifInterface = new ExifInterface(path);
            // An image with no orientation tag falls back to ORIENTATION_NORMAL and so to 0.
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            int rotation = 0;
            // Flip and transpose orientations match no case and leave rotation at 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
            }
            return rotation;
        } catch (Exception ex) {

        }
        // Reached only when reading the EXIF data threw an exception, which gives the same 0 as no
        // rotation.
        return 0;
    }
}
