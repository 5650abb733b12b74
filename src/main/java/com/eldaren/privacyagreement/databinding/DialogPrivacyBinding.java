/*
 * Gives the privacy consent dialog's layout typed access to its three text views and static
 * factories for the binding. The factories inflate dialog_privacy through the superclass helper
 * inflateInternal or bind to a view already inflated from it. Overloads without a component
 * forward with DataBindingUtil's default component, so every path reaches one of those two
 * superclass calls with this layout id.
 */
package com.eldaren.privacyagreement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldaren.privacyagreement.R;

/**
 * Binding for dialog_privacy: the consent text and the two answer buttons, no variables.
 */
public abstract class DialogPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final TextView textAgree;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textNotAgree;

  /**
   * All three parameters are TextViews, so a swapped argument still compiles; callers must keep
   * the order agree, content, not agree.
   */
  protected DialogPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textAgree, TextView textContent, TextView textNotAgree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textAgree = textAgree;
    this.textContent = textContent;
    this.textNotAgree = textNotAgree;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the dialog content is
   * returned unattached.
   */
  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPrivacyBinding>inflateInternal(inflater, R.layout.dialog_privacy, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form with a null parent and false.
   */
  @NonNull
  @Deprecated
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPrivacyBinding>inflateInternal(inflater, R.layout.dialog_privacy, null, false, component);
  }

  public static DialogPrivacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id selects the binding class; the cast assumes the view came from dialog_privacy.
   */
  @Deprecated
  public static DialogPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPrivacyBinding)bind(component, view, R.layout.dialog_privacy);
  }
}
