/*
 * Abstract typed handle to the views of actionbar_layout and to its view model variable; a
 * generated subclass supplies setMViewModel and the binding logic. The static inflate and bind
 * both go through ViewDataBinding with the default binding component, so callers get an instance
 * without naming the subclass. Each view field is assigned once, in the constructor, and is marked
 * non-null.
 */
package com.cydadex.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydadex.library.R;
import com.cydadex.library.viewmodel.ViewModel;

/**
 * Base binding for R.layout.actionbar_layout, the title bar wrapper of BaseActivity; mViewModel's
 * mBoolShowLayout switches between the content and a progress bar.
 */
public abstract class ActionbarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutTitleView;

  @NonNull
  public final RelativeLayout linearActionBar;

  @NonNull
  public final LinearLayout linearLeftLayout;

  @NonNull
  public final LinearLayout linearRightLayout;

  @NonNull
  public final LinearLayout linearTitleName;

  @NonNull
  public final LinearLayout linearViewGroup;

  @NonNull
  public final LinearLayout mFitSystemWindowsLinearLayout;

  @NonNull
  public final TextView textTitle;

  /**
   * Written by the subclass's setMViewModel; it stays null until a view model is set.
   */
  @Bindable
  protected ViewModel mMViewModel;

  protected ActionbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutContent, RelativeLayout layoutTitleView, RelativeLayout linearActionBar,
      LinearLayout linearLeftLayout, LinearLayout linearRightLayout, LinearLayout linearTitleName,
      LinearLayout linearViewGroup, LinearLayout mFitSystemWindowsLinearLayout, TextView textTitle) {
    // _localFieldCount, the number of observed fields the subclass tracks, is passed straight to
    // ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContent = layoutContent;
    this.layoutTitleView = layoutTitleView;
    this.linearActionBar = linearActionBar;
    this.linearLeftLayout = linearLeftLayout;
    this.linearRightLayout = linearRightLayout;
    this.linearTitleName = linearTitleName;
    this.linearViewGroup = linearViewGroup;
    this.mFitSystemWindowsLinearLayout = mFitSystemWindowsLinearLayout;
    this.textTitle = textTitle;
  }

  /**
   * Implemented by the generated subclass; null is accepted.
   */
  public abstract void setMViewModel(@Nullable ViewModel mViewModel);

  @Nullable
  public ViewModel getMViewModel() {
    return mMViewModel;
  }

  @NonNull
  public static ActionbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies the layout params, as with LayoutInflater.
    return ViewDataBinding.<ActionbarLayoutBinding>inflateInternal(inflater, R.layout.actionbar_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActionbarLayoutBinding bind(@NonNull View view) {
    // The cast holds only when view is the root of actionbar_layout; the layout id is what the
    // mapper uses to pick the subclass.
    return (ActionbarLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.actionbar_layout);
  }
}
