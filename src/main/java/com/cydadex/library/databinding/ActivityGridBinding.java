/*
 * Exposes the views of the activity_grid layout as final fields and offers static ways to get it.
 * inflate builds the view tree and the binding together, while bind attaches to a tree that is
 * already inflated. Every overload without a component delegates to the deprecated one, passing
 * the default component; only those deprecated overloads name R.layout.activity_grid.
 */
package com.cydadex.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydadex.library.R;

public abstract class ActivityGridBinding extends ViewDataBinding {
  @NonNull
  public final com.cydadex.library.view.EmptyLayout emptyLayout;

  @NonNull
  public final com.scwang.smart.refresh.footer.ClassicsFooter footer;

  @NonNull
  public final LinearLayout linearAd;

  @NonNull
  public final LinearLayout linearGridBody;

  @NonNull
  public final com.cydadex.library.view.AutoGridView mGridView;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout mRefreshLayout;

  /**
   * The subclass supplies each view already cast. _localFieldCount is the number of observed
   * fields and goes straight to ViewDataBinding.
   */
  protected ActivityGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.cydadex.library.view.EmptyLayout emptyLayout,
      com.scwang.smart.refresh.footer.ClassicsFooter footer, LinearLayout linearAd,
      LinearLayout linearGridBody, com.cydadex.library.view.AutoGridView mGridView,
      com.scwang.smart.refresh.layout.SmartRefreshLayout mRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.footer = footer;
    this.linearAd = linearAd;
    this.linearGridBody = linearGridBody;
    this.mGridView = mGridView;
    this.mRefreshLayout = mRefreshLayout;
  }

  @NonNull
  public static ActivityGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters, and the caller must add
    // the returned root itself.
    return ViewDataBinding.<ActivityGridBinding>inflateInternal(inflater, R.layout.activity_grid, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the root's layout parameters from the layout file have nothing
    // to apply against until the caller attaches it.
    return ViewDataBinding.<ActivityGridBinding>inflateInternal(inflater, R.layout.activity_grid, null, false, component);
  }

  public static ActivityGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGridBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an activity_grid tree, and the result is cast to this
    // type.
    return (ActivityGridBinding)bind(component, view, R.layout.activity_grid);
  }
}
