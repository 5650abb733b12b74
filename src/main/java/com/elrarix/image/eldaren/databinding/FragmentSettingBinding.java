package com.elrarix.image.eldaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.fragment_setting; its users reach no view through it.
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {
  /**
   * Takes no view fields. The subclass passes 0 for _localFieldCount.
   */
  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
