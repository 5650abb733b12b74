/*
 * Exposes the views of the activity_recycler_list layout as final fields: a RecyclerView in a
 * refresh layout with a footer, plus ad, header and extra content areas. It also offers static
 * ways to get the binding. inflate creates the view tree and the binding, while bind wraps an
 * inflated tree. Overloads without a component pass the default component on to the deprecated
 * ones, which alone name R.layout.activity_recycler_list.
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

public abstract class ActivityRecyclerListBinding extends ViewDataBinding {
  @NonNull
  public final com.scwang.smart.refresh.footer.ClassicsFooter footer;

  @NonNull
  public final LinearLayout linearAd;

  @NonNull
  public final LinearLayout linearContentMore;

  @NonNull
  public final LinearLayout linearHeaderContent;

  @NonNull
  public final LinearLayout linearList;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mEmptyRecyclerView;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout mRefreshLayout;

  /**
   * Each view arrives already cast from the subclass and is stored once. _localFieldCount is
   * passed unchanged to ViewDataBinding.
   */
  protected ActivityRecyclerListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.scwang.smart.refresh.footer.ClassicsFooter footer,
      LinearLayout linearAd, LinearLayout linearContentMore, LinearLayout linearHeaderContent,
      LinearLayout linearList, androidx.recyclerview.widget.RecyclerView mEmptyRecyclerView,
      com.scwang.smart.refresh.layout.SmartRefreshLayout mRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footer = footer;
    this.linearAd = linearAd;
    this.linearContentMore = linearContentMore;
    this.linearHeaderContent = linearHeaderContent;
    this.linearList = linearList;
    this.mEmptyRecyclerView = mEmptyRecyclerView;
    this.mRefreshLayout = mRefreshLayout;
  }

  @NonNull
  public static ActivityRecyclerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecyclerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only provides layout parameters, and the caller must add the
    // returned view to a parent.
    return ViewDataBinding.<ActivityRecyclerListBinding>inflateInternal(inflater, R.layout.activity_recycler_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecyclerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the layout root is returned unattached, and its layout parameters are left
    // for the code that attaches it.
    return ViewDataBinding.<ActivityRecyclerListBinding>inflateInternal(inflater, R.layout.activity_recycler_list, null, false, component);
  }

  public static ActivityRecyclerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecyclerListBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an activity_recycler_list tree; the result is cast to this type.
    return (ActivityRecyclerListBinding)bind(component, view, R.layout.activity_recycler_list);
  }
}
