/*
 * Holds the int constants 0 to 9, one per name, with _all at 0 and the rest in alphabetical order;
 * code that refers to these names by number reads them here.
 */
package com.weldevik;

public class BR {
  public static final int _all = 0;

  public static final int completedCount = 1;

  public static final int filterText = 2;

  public static final int loaderOn = 3;

  public static final int message = 4;

  public static final int onClick = 5;

  public static final int product = 6;

  public static final int progressText = 7;

  public static final int tag = 8;

  public static final int title = 9;
}
