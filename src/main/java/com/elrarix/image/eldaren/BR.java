/*
 * Property ids; the mapper's InnerBrLookup maps 0 and 1 back to these names.
 */
package com.elrarix.image.eldaren;

public class BR {
  public static final int _all = 0;
  
  public static final int mViewModel = 1;
}
