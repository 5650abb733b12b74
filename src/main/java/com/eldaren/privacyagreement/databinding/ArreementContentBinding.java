/*
 * Gives the agreement content layout typed access to its web view and fallback text, plus static
 * factories. The factories inflate arreement_content through the superclass helper inflateInternal
 * or bind to a view already inflated from it. Overloads without a component forward with
 * DataBindingUtil's default component, so each path ends in one of those two superclass calls with
 * this layout id.
 */
package com.eldaren.privacyagreement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldaren.privacyagreement.R;

/**
 * Binding for arreement_content: the fallback text and the web view, no variables.
 */
public abstract class ArreementContentBinding extends ViewDataBinding {
  @NonNull
  public final WebView mWebView;

  @NonNull
  public final TextView textContent;

  /**
   * Parameter order is WebView, then TextView; the subclass must pass them in that order, whatever
   * slots they occupy in its array.
   */
  protected ArreementContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView mWebView, TextView textContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mWebView = mWebView;
    this.textContent = textContent;
  }

  /**
   * With attachToRoot true the content is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ArreementContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArreementContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ArreementContentBinding>inflateInternal(inflater, R.layout.arreement_content, root, attachToRoot, component);
  }

  @NonNull
  public static ArreementContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Equivalent to the three-argument form with a null parent and false, so the view is returned
   * unattached.
   */
  @NonNull
  @Deprecated
  public static ArreementContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ArreementContentBinding>inflateInternal(inflater, R.layout.arreement_content, null, false, component);
  }

  public static ArreementContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id selects the binding class; the cast assumes the view came from
   * arreement_content.
   */
  @Deprecated
  public static ArreementContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ArreementContentBinding)bind(component, view, R.layout.arreement_content);
  }
}
