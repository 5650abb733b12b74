package com.cydadex.library.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cydadex.library.application.BaseApplication;
import com.cydadex.library.interfaces.AppResultCallback;
import com.cydadex.library.utils.DisplayUtil;
import com.cydadex.okhttp.configs.HttpConfigs;

/**
 * Image loading through Glide; a url is a web address or a local file path, and every one passes
 * HttpConfigs.route.
 */
public class ImageLoader {

    /**
     * Glide.with(view) ties the load to the view's lifecycle, and a new load into the same view
     * replaces the one before it.
     */
    public static void displayImage(ImageView imageView, String url) {
        Glide.with(imageView).load(HttpConfigs.route(url)).into(imageView);
    }

    public static void displayImage(ImageView imageView, String url, int placeholderRes) {
        Glide.with(imageView).load(HttpConfigs.route(url)).placeholder(placeholderRes).into(imageView);
    }

    /**
     * Cropped to the view with rounded corners (6dp).
     */
    public static void displayFilletImage(ImageView imageView, String url, int placeholderRes) {
        // 6dp in pixels, rounded: at density 3.0 this is 18.
        int radius = DisplayUtil.dip2px(imageView.getContext(), 6);
        // CenterCrop runs first so the corners are cut on the cropped image that fills the view.
        // In the other order the corners would be rounded on the uncropped bitmap.
        Glide.with(imageView).load(HttpConfigs.route(url)).placeholder(placeholderRes)
                .transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }

    /**
     * Loads the full-size bitmap; the callback runs on the main thread, onError(null) when the load
     * fails.
     */
    public static void asBitmap(String url, final AppResultCallback<Bitmap> callback) {
        // The application context keeps the load going after the calling screen closes. A
        // CustomTarget built with no size asks for the original size.
        Glide.with(BaseApplication.getApp()).asBitmap().load(HttpConfigs.route(url)).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                callback.onSuccess(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // There is no AppException to pass, so callers must accept a null argument.
                callback.onError(null);
            }

            // Nothing here holds the bitmap, so there is nothing to release.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
