/*
 * Holds direct references to the two views of a material list item and offers static factories
 * that either inflate the pip_camera_material_child layout or wrap a view already inflated from
 * it. Every factory ends in the superclass helper inflateInternal or bind with that layout id. The
 * overloads without a component argument pass DataBindingUtil's default component.
 */
package com.eldaren.pipcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldaren.pipcamera.R;

/**
 * Binding for pip_camera_material_child: the item root (layoutItem) and its thumbnail, no variables.
 */
public abstract class PipCameraMaterialChildBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imagePic;

  @NonNull
  public final LinearLayout layoutItem;

  /**
   * The concrete subclass supplies both views after mapping them from the inflated tree;
   * _localFieldCount is 0 because the layout observes nothing.
   */
  protected PipCameraMaterialChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imagePic, LinearLayout layoutItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagePic = imagePic;
    this.layoutItem = layoutItem;
  }

  /**
   * With attachToRoot true the item is added to root; with false, root only supplies layout
   * parameters and the caller adds the view itself.
   */
  @NonNull
  public static PipCameraMaterialChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PipCameraMaterialChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PipCameraMaterialChildBinding>inflateInternal(inflater, R.layout.pip_camera_material_child, root, attachToRoot, component);
  }

  @NonNull
  public static PipCameraMaterialChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the item comes back detached and without parent layout
   * parameters.
   */
  @NonNull
  @Deprecated
  public static PipCameraMaterialChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PipCameraMaterialChildBinding>inflateInternal(inflater, R.layout.pip_camera_material_child, null, false, component);
  }

  public static PipCameraMaterialChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells the superclass which binding to build, and the cast assumes the view was
   * inflated from pip_camera_material_child.
   */
  @Deprecated
  public static PipCameraMaterialChildBinding bind(@NonNull View view, @Nullable Object component) {
    return (PipCameraMaterialChildBinding)bind(component, view, R.layout.pip_camera_material_child);
  }
}
