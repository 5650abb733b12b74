/*
 * Declares the view references for the offline-train comment dialog and the static ways to get a
 * binding for it. Every inflate overload ends in inflateInternal with
 * R.layout.dialog_offline_train_comment. bind casts what the framework's bind returns for that
 * same layout id. The overloads that take no component pass DataBindingUtil.getDefaultComponent().
 */
package com.cydadex.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydadex.library.R;

public abstract class DialogOfflineTrainCommentBinding extends ViewDataBinding {
  /**
   * The five view fields are final, set once by the constructor, and marked non-null.
   */
  @NonNull
  public final Button btnDetermine;

  @NonNull
  public final EditText editComment;

  @NonNull
  public final LinearLayout linearButton;

  @NonNull
  public final RelativeLayout linearControl;

  @NonNull
  public final RatingBar mRatingBar;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0 because it tracks no
   * observable fields.
   */
  protected DialogOfflineTrainCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDetermine, EditText editComment, LinearLayout linearButton,
      RelativeLayout linearControl, RatingBar mRatingBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDetermine = btnDetermine;
    this.editComment = editComment;
    this.linearButton = linearButton;
    this.linearControl = linearControl;
    this.mRatingBar = mRatingBar;
  }

  @NonNull
  public static DialogOfflineTrainCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so root and attachToRoot
    // behave as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_offline_train_comment, viewGroup, attachToViewGroupRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogOfflineTrainCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogOfflineTrainCommentBinding>inflateInternal(inflater, R.layout.dialog_offline_train_comment, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOfflineTrainCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_offline_train_comment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogOfflineTrainCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the returned root is attached nowhere, and the caller must
    // place it in a container or dialog.
    return ViewDataBinding.<DialogOfflineTrainCommentBinding>inflateInternal(inflater, R.layout.dialog_offline_train_comment, null, false, component);
  }

  public static DialogOfflineTrainCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogOfflineTrainCommentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding found for this layout id being of this type.
    return (DialogOfflineTrainCommentBinding)bind(component, view, R.layout.dialog_offline_train_comment);
  }
}
