/*
 * Exposes the category item's image and title views as final fields, which
 * VideoCategoryItemBindingImpl fills from the views under adapter_detail_image and textTitle.
 */
package com.elrarix.image.eldaren.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.video_category_item; the fields are the views its users reach.
 */
public abstract class VideoCategoryItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView adapterDetailImage;

  @NonNull
  public final TextView textTitle;

  protected VideoCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView adapterDetailImage,
      TextView textTitle) {
    // _localFieldCount reaches ViewDataBinding unchanged; the Impl passes 0 as it observes
    // nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.adapterDetailImage = adapterDetailImage;
    this.textTitle = textTitle;
  }
}
