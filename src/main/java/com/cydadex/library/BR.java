package com.cydadex.library;

/**
 * Binding variable ids of the library module; they match the app's BR and the InnerBrLookup of
 * the library's DataBinderMapperImpl.
 */
public class BR {
  /**
   * 0 stands for all variables when passed to notifyPropertyChanged.
   */
  public static final int _all = 0;

  public static final int mViewModel = 1;
}
