/*
 * Keeps the wallpaper category item's image and title views as final fields, filled by
 * WallpaperClassifyItemBindingImpl from adapter_dashboard_background and adapter_dashboard_title.
 */
package com.elrarix.image.eldaren.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.wallpaper_classify_item; the fields are the views its users reach.
 */
public abstract class WallpaperClassifyItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView adapterDashboardBackground;

  @NonNull
  public final TextView adapterDashboardTitle;

  /**
   * Views arrive in slot order, image first, then title; the local field count goes to
   * ViewDataBinding as given.
   */
  protected WallpaperClassifyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView adapterDashboardBackground,
      TextView adapterDashboardTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adapterDashboardBackground = adapterDashboardBackground;
    this.adapterDashboardTitle = adapterDashboardTitle;
  }
}
