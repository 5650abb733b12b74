/*
 * Gives typed access to the four views with ids in the activity_pip_camera_save layout, plus
 * factories that inflate or bind it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). All of them end in inflateInternal or the base bind with
 * R.layout.activity_pip_camera_save, whose result is cast to this type.
 */
package com.eldaren.pipcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldaren.pipcamera.R;

public abstract class ActivityPipCameraSaveBinding extends ViewDataBinding {
  /**
   * A FrameLayout in this layout, unlike the RelativeLayout field of the same name in
   * ActivityPipCameraBinding.
   */
  @NonNull
  public final FrameLayout linearAd;

  @NonNull
  public final LinearLayout linearHome;

  @NonNull
  public final LinearLayout linearShare;

  @NonNull
  public final TextView textAdHint;

  /**
   * A concrete subclass must pass the views in the order linearAd, linearHome, linearShare,
   * textAdHint, which is also the field order.
   */
  protected ActivityPipCameraSaveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout linearAd, LinearLayout linearHome,
      LinearLayout linearShare, TextView textAdHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearAd = linearAd;
    this.linearHome = linearHome;
    this.linearShare = linearShare;
    this.textAdHint = textAdHint;
  }

  /**
   * Inflates into root when attachToRoot is true. Otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityPipCameraSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_pip_camera_save, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPipCameraSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPipCameraSaveBinding>inflateInternal(inflater, R.layout.activity_pip_camera_save, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static ActivityPipCameraSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_pip_camera_save, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPipCameraSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPipCameraSaveBinding>inflateInternal(inflater, R.layout.activity_pip_camera_save, null, false, component);
  }

  /**
   * The view must be the root of activity_pip_camera_save, or the cast in the overload below does
   * not hold.
   */
  public static ActivityPipCameraSaveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityPipCameraSaveBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPipCameraSaveBinding)bind(component, view, R.layout.activity_pip_camera_save);
  }
}
