package com.elrarix.image.eldaren.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.wallpaper_item; the fields are the views its users reach.
 */
public abstract class WallpaperItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView adapterDetailImage;

  /**
   * The image comes from slot 1 of the subclass's bindings array.
   */
  protected WallpaperItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView adapterDetailImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adapterDetailImage = adapterDetailImage;
  }
}
