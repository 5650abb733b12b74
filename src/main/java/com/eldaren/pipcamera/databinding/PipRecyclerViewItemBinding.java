/*
 * Gives the icon list item two typed view references and static entry points for getting a
 * binding. The binding comes either from inflating pip_recycler_view_item or from wrapping a view
 * already inflated from it. Overloads without a component pass DataBindingUtil's default
 * component, and all of them end in the superclass inflateInternal or bind with this layout's id.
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
 * Binding for pip_recycler_view_item: the item root (linearItem) and its icon, no variables.
 */
public abstract class PipRecyclerViewItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearItem;

  @NonNull
  public final ImageView pipRecycleImageView;

  /**
   * Argument order is linearItem, then pipRecycleImageView; the subclass casts its array slots in
   * that order.
   */
  protected PipRecyclerViewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearItem, ImageView pipRecycleImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearItem = linearItem;
    this.pipRecycleImageView = pipRecycleImageView;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, so a list adapter can add the
   * item itself.
   */
  @NonNull
  public static PipRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PipRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PipRecyclerViewItemBinding>inflateInternal(inflater, R.layout.pip_recycler_view_item, root, attachToRoot, component);
  }

  @NonNull
  public static PipRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the item's root has no parent layout parameters until it is added
   * somewhere.
   */
  @NonNull
  @Deprecated
  public static PipRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PipRecyclerViewItemBinding>inflateInternal(inflater, R.layout.pip_recycler_view_item, null, false, component);
  }

  /**
   * Uses the default component; the deprecated overload below does the actual lookup.
   */
  public static PipRecyclerViewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id picks the binding class; the cast assumes the view was inflated from
   * pip_recycler_view_item.
   */
  @Deprecated
  public static PipRecyclerViewItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (PipRecyclerViewItemBinding)bind(component, view, R.layout.pip_recycler_view_item);
  }
}
