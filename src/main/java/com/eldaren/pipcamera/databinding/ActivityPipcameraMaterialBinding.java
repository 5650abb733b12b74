/*
 * Gives typed access to the activity_pipcamera_material layout's ad container and RecyclerView.
 * Every inflate and bind factory ends in ViewDataBinding's inflateInternal or bind with that
 * layout id. The variants without a component use DataBindingUtil's default component. The
 * returned binding's two fields then point at views in the new tree.
 */
package com.eldaren.pipcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eldaren.pipcamera.R;

/**
 * Binding for activity_pipcamera_material: the material grid and the ad slot, no variables.
 */
public abstract class ActivityPipcameraMaterialBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearAd;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * Subclasses pass the views they found; both fields are final and set only here.
   */
  protected ActivityPipcameraMaterialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearAd, RecyclerView mRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearAd = linearAd;
    this.mRecyclerView = mRecyclerView;
  }

  @NonNull
  public static ActivityPipcameraMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new view is added to root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPipcameraMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPipcameraMaterialBinding>inflateInternal(inflater, R.layout.activity_pipcamera_material, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPipcameraMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPipcameraMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the root's XML layout params are dropped, and the caller must
    // add the view itself.
    return ViewDataBinding.<ActivityPipcameraMaterialBinding>inflateInternal(inflater, R.layout.activity_pipcamera_material, null, false, component);
  }

  public static ActivityPipcameraMaterialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPipcameraMaterialBinding bind(@NonNull View view, @Nullable Object component) {
    // Used for a view already inflated from this layout, which is checked against the layout id.
    return (ActivityPipcameraMaterialBinding)bind(component, view, R.layout.activity_pipcamera_material);
  }
}
