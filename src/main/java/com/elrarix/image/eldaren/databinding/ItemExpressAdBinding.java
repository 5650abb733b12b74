package com.elrarix.image.eldaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.item_express_ad; its users reach no view through it.
 */
public abstract class ItemExpressAdBinding extends ViewDataBinding {
  /**
   * Subclasses pass the root view and the number of observed fields; this layout exposes no views.
   */
  protected ItemExpressAdBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
