/*
 * Exposes the three text views of the dialog_image_select layout (camera, gallery and cancel) as
 * final fields, for callers to attach click handling. inflate builds the view tree and binding
 * together, while bind wraps an existing tree. Overloads without a component pass the default
 * component to the deprecated ones, which alone name R.layout.dialog_image_select.
 */
package com.cydadex.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydadex.library.R;

public abstract class DialogImageSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView textCamera;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textGallery;

  /**
   * Each TextView comes already cast from the subclass and is stored once. _localFieldCount goes
   * to ViewDataBinding unchanged.
   */
  protected DialogImageSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textCamera, TextView textCancel, TextView textGallery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textCamera = textCamera;
    this.textCancel = textCancel;
    this.textGallery = textGallery;
  }

  @NonNull
  public static DialogImageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogImageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters, and the caller must add the
    // returned view itself.
    return ViewDataBinding.<DialogImageSelectBinding>inflateInternal(inflater, R.layout.dialog_image_select, root, attachToRoot, component);
  }

  @NonNull
  public static DialogImageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogImageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the dialog content is returned unattached, ready to be set as a
    // dialog's content view.
    return ViewDataBinding.<DialogImageSelectBinding>inflateInternal(inflater, R.layout.dialog_image_select, null, false, component);
  }

  public static DialogImageSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogImageSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a dialog_image_select tree; the result is cast to this type.
    return (DialogImageSelectBinding)bind(component, view, R.layout.dialog_image_select);
  }
}
