/*
 * Holds typed references to the recommend wallpaper layout's views: three text views, a banner, a
 * grid view, a refresh layout and a label text view. A subclass finds the seven views and passes
 * them to the protected constructor, which stores each in a public final field in parameter order.
 */
package com.elrarix.image.eldaren.databinding;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.framgmet_recommend_wallpaper; the fields are the views its users reach.
 */
public abstract class FramgmetRecommendWallpaperBinding extends ViewDataBinding {
  @NonNull
  public final TextView layoutClassify;

  @NonNull
  public final TextView layoutRanking;

  @NonNull
  public final TextView layoutRecommend;

  @NonNull
  public final cn.bingoogolapple.bgabanner.BGABanner mBanner;

  @NonNull
  public final GridView mHotGridView;

  /**
   * Typed as the library's refresh layout class, so callers use it without a cast.
   */
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final TextView textLabel;

  protected FramgmetRecommendWallpaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView layoutClassify,
      TextView layoutRanking,
      TextView layoutRecommend,
      cn.bingoogolapple.bgabanner.BGABanner mBanner,
      GridView mHotGridView,
      com.scwang.smart.refresh.layout.SmartRefreshLayout mRefreshLayout,
      TextView textLabel) {
    // Base setup runs first, then the seven fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutClassify = layoutClassify;
    this.layoutRanking = layoutRanking;
    this.layoutRecommend = layoutRecommend;
    this.mBanner = mBanner;
    this.mHotGridView = mHotGridView;
    this.mRefreshLayout = mRefreshLayout;
    this.textLabel = textLabel;
  }
}
