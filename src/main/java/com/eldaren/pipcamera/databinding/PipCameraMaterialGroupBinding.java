/*
 * Gives a section header of the material list a typed reference to its single TextView and static
 * ways to obtain it. The header is either inflated from pip_camera_material_group through the
 * superclass helper inflateInternal, or bound from a view that already came from that layout. The
 * component-free overloads forward with DataBindingUtil's default component, so every path reaches
 * one of the same two superclass calls.
 */
package com.eldaren.pipcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldaren.pipcamera.R;

/**
 * Binding for pip_camera_material_group: the section title (the root), no variables.
 */
public abstract class PipCameraMaterialGroupBinding extends ViewDataBinding {
  @NonNull
  public final TextView textName;

  /**
   * Only one view is passed, because the header has no child views to look up.
   */
  protected PipCameraMaterialGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textName = textName;
  }

  @NonNull
  public static PipCameraMaterialGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root may be null; with attachToRoot false the header is returned unattached, ready for the
   * caller to add.
   */
  @NonNull
  @Deprecated
  public static PipCameraMaterialGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PipCameraMaterialGroupBinding>inflateInternal(inflater, R.layout.pip_camera_material_group, root, attachToRoot, component);
  }

  @NonNull
  public static PipCameraMaterialGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form called with a null parent and false.
   */
  @NonNull
  @Deprecated
  public static PipCameraMaterialGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PipCameraMaterialGroupBinding>inflateInternal(inflater, R.layout.pip_camera_material_group, null, false, component);
  }

  public static PipCameraMaterialGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id selects the binding class; the cast assumes the view was inflated from
   * pip_camera_material_group.
   */
  @Deprecated
  public static PipCameraMaterialGroupBinding bind(@NonNull View view, @Nullable Object component) {
    return (PipCameraMaterialGroupBinding)bind(component, view, R.layout.pip_camera_material_group);
  }
}
