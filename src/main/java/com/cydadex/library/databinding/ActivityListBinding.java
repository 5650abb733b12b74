/*
 * Exposes the views of the activity_list layout as final fields, namely a ListView inside a
 * refresh layout with a footer, an empty-state view and a header area, and offers static ways to
 * get it. inflate builds the view tree and binding together, while bind wraps a tree already
 * inflated. Overloads without a component pass the default component to the deprecated ones, and
 * only those name R.layout.activity_list.
 */
package com.cydadex.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydadex.library.R;

public abstract class ActivityListBinding extends ViewDataBinding {
  @NonNull
  public final com.scwang.smart.refresh.footer.ClassicsFooter footer;

  @NonNull
  public final com.cydadex.library.view.EmptyLayout linearEmptyList;

  @NonNull
  public final LinearLayout linearHeaderContent;

  @NonNull
  public final LinearLayout linearListLayout;

  @NonNull
  public final ListView mListView;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout mRefreshLayout;

  /**
   * Fields are assigned once here from views the subclass has already cast. _localFieldCount goes
   * unchanged to ViewDataBinding.
   */
  protected ActivityListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.scwang.smart.refresh.footer.ClassicsFooter footer,
      com.cydadex.library.view.EmptyLayout linearEmptyList, LinearLayout linearHeaderContent,
      LinearLayout linearListLayout, ListView mListView,
      com.scwang.smart.refresh.layout.SmartRefreshLayout mRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footer = footer;
    this.linearEmptyList = linearEmptyList;
    this.linearHeaderContent = linearHeaderContent;
    this.linearListLayout = linearListLayout;
    this.mListView = mListView;
    this.mRefreshLayout = mRefreshLayout;
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters, and the caller adds the
    // returned view to a parent itself.
    return ViewDataBinding.<ActivityListBinding>inflateInternal(inflater, R.layout.activity_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, nothing is attached, and the layout parameters of the layout's root are left
    // for whoever attaches it.
    return ViewDataBinding.<ActivityListBinding>inflateInternal(inflater, R.layout.activity_list, null, false, component);
  }

  public static ActivityListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityListBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view that is the root of an activity_list tree; the returned binding is cast to
    // this type.
    return (ActivityListBinding)bind(component, view, R.layout.activity_list);
  }
}
