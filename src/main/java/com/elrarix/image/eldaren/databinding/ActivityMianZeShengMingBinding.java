package com.elrarix.image.eldaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.activity_mian_ze_sheng_ming; its users reach no view through it.
 */
public abstract class ActivityMianZeShengMingBinding extends ViewDataBinding {
  /**
   * Takes no view fields. The subclass passes 0 for _localFieldCount.
   */
  protected ActivityMianZeShengMingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
