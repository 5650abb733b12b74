/*
 * Holds typed references to the launch layout's three linear layouts and its loading view. A
 * subclass finds these views and passes them in, and the constructor stores each in a public final
 * field for callers.
 */
package com.elrarix.image.eldaren.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.activity_launch; the fields are the views its users reach.
 */
public abstract class ActivityLaunchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearAd;

  @NonNull
  public final LinearLayout linearAdSplash;

  @NonNull
  public final LinearLayout linearBody;

  /**
   * Typed as the app's own loading view class, so callers use its methods without a cast.
   */
  @NonNull
  public final com.elrarix.image.eldaren.view.LoadingView loadingView;

  protected ActivityLaunchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearAd,
      LinearLayout linearAdSplash,
      LinearLayout linearBody,
      com.elrarix.image.eldaren.view.LoadingView loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearAd = linearAd;
    this.linearAdSplash = linearAdSplash;
    this.linearBody = linearBody;
    this.loadingView = loadingView;
  }
}
