/*
 * Holds typed references to the home tab layout's view pager and tab strip, which the protected
 * constructor stores in public final fields after the base class is set up.
 */
package com.elrarix.image.eldaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.activity_home_tab; the fields are the views its users reach.
 */
public abstract class ActivityHomeTabBinding extends ViewDataBinding {
  @NonNull
  public final androidx.viewpager.widget.ViewPager mViewPager;

  @NonNull
  public final com.ogaclejapan.smarttablayout.SmartTabLayout tabLayout;

  protected ActivityHomeTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.viewpager.widget.ViewPager mViewPager,
      com.ogaclejapan.smarttablayout.SmartTabLayout tabLayout) {
    // Base setup comes first, as Java requires, before the two fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.mViewPager = mViewPager;
    this.tabLayout = tabLayout;
  }
}
