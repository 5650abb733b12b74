/*
 * Gives typed access to the 25 views of the activity_pip layout, one final field per view with an
 * id, plus static factories that build the binding. Every inflate overload ends in inflateInternal
 * with R.layout.activity_pip, and every bind overload ends in the base bind with the same layout.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent(). A concrete subclass
 * finds the views and hands them to the protected constructor.
 */
package com.eldaren.pipcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eldaren.pipcamera.R;
import com.eldaren.pipcamera.library.MyViewFlipper;

/**
 * Every field is final and is set once in the constructor, so a binding always points at the same
 * views.
 */
public abstract class ActivityPipBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonPip;

  @NonNull
  public final TextView buttonPipAdj;

  @NonNull
  public final Button buttonPipFxBg;

  @NonNull
  public final Button buttonPipFxBoth;

  @NonNull
  public final Button buttonPipFxFg;

  @NonNull
  public final TextView buttonPipReplace;

  @NonNull
  public final TextView buttonPipSticker;

  @NonNull
  public final TextView buttonPipText;

  @NonNull
  public final LinearLayout filterMenu;

  @NonNull
  public final FrameLayout frameLot;

  @NonNull
  public final FrameLayout frameTxt;

  @NonNull
  public final ImageView imageviewId;

  @NonNull
  public final ImageView ivMov;

  /**
   * Receives the root view of the layout, which is slot 0 of the binding array in
   * ActivityPipBindingImpl.
   */
  @NonNull
  public final LinearLayout layoutPipMain;

  @NonNull
  public final ImageView mFrameIv;

  @NonNull
  public final LinearLayout pipFilterContainer;

  @NonNull
  public final RecyclerView pipFilterRecyclerView;

  @NonNull
  public final HorizontalScrollView pipFooter;

  @NonNull
  public final ImageView pipOnlineOpenLib;

  @NonNull
  public final RecyclerView pipRecyler;

  @NonNull
  public final LinearLayout pipRecylerContainer;

  @NonNull
  public final RelativeLayout pipTextViewFragmentContainer;

  /**
   * Typed as MyViewFlipper, so the view with this id must be of that class, or the cast in the
   * subclass throws.
   */
  @NonNull
  public final MyViewFlipper pipViewFlipper;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final LinearLayout squareFooterInnerContainer;

  /**
   * Parameters follow the field order. A subclass must pass the views in exactly this order:
   * several share a type, so a swapped argument would still compile but point a field at the wrong
   * view. _localFieldCount is the number of observed fields the subclass tracks, and
   * ActivityPipBindingImpl passes 0.
   */
  protected ActivityPipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonPip, TextView buttonPipAdj, Button buttonPipFxBg, Button buttonPipFxBoth,
      Button buttonPipFxFg, TextView buttonPipReplace, TextView buttonPipSticker,
      TextView buttonPipText, LinearLayout filterMenu, FrameLayout frameLot, FrameLayout frameTxt,
      ImageView imageviewId, ImageView ivMov, LinearLayout layoutPipMain, ImageView mFrameIv,
      LinearLayout pipFilterContainer, RecyclerView pipFilterRecyclerView,
      HorizontalScrollView pipFooter, ImageView pipOnlineOpenLib, RecyclerView pipRecyler,
      LinearLayout pipRecylerContainer, RelativeLayout pipTextViewFragmentContainer,
      MyViewFlipper pipViewFlipper, RelativeLayout rl, LinearLayout squareFooterInnerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPip = buttonPip;
    this.buttonPipAdj = buttonPipAdj;
    this.buttonPipFxBg = buttonPipFxBg;
    this.buttonPipFxBoth = buttonPipFxBoth;
    this.buttonPipFxFg = buttonPipFxFg;
    this.buttonPipReplace = buttonPipReplace;
    this.buttonPipSticker = buttonPipSticker;
    this.buttonPipText = buttonPipText;
    this.filterMenu = filterMenu;
    this.frameLot = frameLot;
    this.frameTxt = frameTxt;
    this.imageviewId = imageviewId;
    this.ivMov = ivMov;
    this.layoutPipMain = layoutPipMain;
    this.mFrameIv = mFrameIv;
    this.pipFilterContainer = pipFilterContainer;
    this.pipFilterRecyclerView = pipFilterRecyclerView;
    this.pipFooter = pipFooter;
    this.pipOnlineOpenLib = pipOnlineOpenLib;
    this.pipRecyler = pipRecyler;
    this.pipRecylerContainer = pipRecylerContainer;
    this.pipTextViewFragmentContainer = pipTextViewFragmentContainer;
    this.pipViewFlipper = pipViewFlipper;
    this.rl = rl;
    this.squareFooterInnerContainer = squareFooterInnerContainer;
  }

  /**
   * When attachToRoot is true the inflated view is added to root. Otherwise root only supplies
   * layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static ActivityPipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_pip, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPipBinding>inflateInternal(inflater, R.layout.activity_pip, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the returned root view to
   * a container.
   */
  @NonNull
  public static ActivityPipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_pip, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPipBinding>inflateInternal(inflater, R.layout.activity_pip, null, false, component);
  }

  /**
   * Binds an already inflated view, which must be the root of activity_pip.
   */
  public static ActivityPipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityPipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_pip.
    return (ActivityPipBinding)bind(component, view, R.layout.activity_pip);
  }
}
