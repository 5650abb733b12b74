/*
 * Fixed integer ids for the data-binding variables: 0 for _all and 1 for mViewModel.
 */
package com.eldaren.pipcamera;

public class BR {
  public static final int _all = 0;

  public static final int mViewModel = 1;
}
