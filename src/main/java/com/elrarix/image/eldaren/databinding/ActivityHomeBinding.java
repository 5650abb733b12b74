/*
 * Holds typed references to the home layout's views: a bottom navigation bar, two image views and
 * a view pager. A subclass finds these views and hands them to the protected constructor, which
 * keeps each in a public final field.
 */
package com.elrarix.image.eldaren.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.activity_home; the fields are the views its users reach.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.bottomnavigation.BottomNavigationView bnve;

  @NonNull
  public final ImageView imagePIP;

  @NonNull
  public final ImageView imageSearch;

  @NonNull
  public final androidx.viewpager.widget.ViewPager vp;

  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.bottomnavigation.BottomNavigationView bnve,
      ImageView imagePIP,
      ImageView imageSearch,
      androidx.viewpager.widget.ViewPager vp) {
    // The base class takes the component, root and observed-field count before any view field is
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.bnve = bnve;
    this.imagePIP = imagePIP;
    this.imageSearch = imageSearch;
    this.vp = vp;
  }
}
