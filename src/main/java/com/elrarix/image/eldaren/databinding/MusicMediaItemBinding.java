/*
 * Holds the ten views of the music media item layout as public final fields, set once by the
 * constructor from the views MusicMediaItemBindingImpl finds, so users reach them directly without
 * lookups while ViewDataBinding keeps the root and the rebind machinery.
 */
package com.elrarix.image.eldaren.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.music_media_item; the fields are the views its users reach.
 */
public abstract class MusicMediaItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkPlayControl;

  /**
   * The app's own view type; the Impl's cast requires the layout to use that class under the
   * mAudioColumnView id.
   */
  @NonNull
  public final com.elrarix.image.eldaren.view.AudioColumnView mAudioColumnView;

  @NonNull
  public final ProgressBar mProgressBar;

  @NonNull
  public final RelativeLayout relativeSuper;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPlayCount;

  @NonNull
  public final TextView textPosition;

  @NonNull
  public final TextView textSinger;

  @NonNull
  public final TextView textSuper;

  @NonNull
  public final TextView textTotalTime;

  /**
   * The view parameters come in the same order as the Impl's slots 1 to 10; _localFieldCount goes
   * straight to ViewDataBinding, and the Impl gives 0.
   */
  protected MusicMediaItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkPlayControl,
      com.elrarix.image.eldaren.view.AudioColumnView mAudioColumnView,
      ProgressBar mProgressBar,
      RelativeLayout relativeSuper,
      TextView textName,
      TextView textPlayCount,
      TextView textPosition,
      TextView textSinger,
      TextView textSuper,
      TextView textTotalTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkPlayControl = checkPlayControl;
    this.mAudioColumnView = mAudioColumnView;
    this.mProgressBar = mProgressBar;
    this.relativeSuper = relativeSuper;
    this.textName = textName;
    this.textPlayCount = textPlayCount;
    this.textPosition = textPosition;
    this.textSinger = textSinger;
    this.textSuper = textSuper;
    this.textTotalTime = textTotalTime;
  }
}
