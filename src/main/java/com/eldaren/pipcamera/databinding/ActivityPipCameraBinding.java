/*
 * Gives typed access to the six views with ids in the activity_pip_camera layout, plus factories
 * that inflate or bind that layout. Overloads without a component forward
 * DataBindingUtil.getDefaultComponent(). All the others end in inflateInternal or the base bind
 * with R.layout.activity_pip_camera, whose result is cast to this type.
 */
package com.eldaren.pipcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldaren.pipcamera.R;

public abstract class ActivityPipCameraBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageHeadCover;

  @NonNull
  public final RelativeLayout layoutHeadCover;

  /**
   * Here linearAd is a RelativeLayout, while ActivityPipCameraSaveBinding declares a field of the
   * same name as a FrameLayout, since each class follows its own layout.
   */
  @NonNull
  public final RelativeLayout linearAd;

  @NonNull
  public final LinearLayout linearMenu;

  @NonNull
  public final LinearLayout linearPip;

  @NonNull
  public final LinearLayout linearPipCamera;

  /**
   * Views arrive in field order, and ActivityPipCameraBindingImpl takes them from its binding
   * array in that order.
   */
  protected ActivityPipCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageHeadCover, RelativeLayout layoutHeadCover, RelativeLayout linearAd,
      LinearLayout linearMenu, LinearLayout linearPip, LinearLayout linearPipCamera) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageHeadCover = imageHeadCover;
    this.layoutHeadCover = layoutHeadCover;
    this.linearAd = linearAd;
    this.linearMenu = linearMenu;
    this.linearPip = linearPip;
    this.linearPipCamera = linearPipCamera;
  }

  /**
   * With attachToRoot true the inflated view is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityPipCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_pip_camera, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPipCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPipCameraBinding>inflateInternal(inflater, R.layout.activity_pip_camera, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view.
   */
  @NonNull
  public static ActivityPipCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_pip_camera, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPipCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPipCameraBinding>inflateInternal(inflater, R.layout.activity_pip_camera, null, false, component);
  }

  /**
   * The view must be the root of activity_pip_camera, or the cast in the overload below does not
   * hold.
   */
  public static ActivityPipCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityPipCameraBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPipCameraBinding)bind(component, view, R.layout.activity_pip_camera);
  }
}
