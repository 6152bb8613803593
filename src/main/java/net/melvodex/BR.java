package net.melvodex;

/** Ids of the binding variables whose setters notify a change (what the data-binding compiler generates as BR). */
public class BR {
  /**
   * _all asks a binding to re-evaluate every variable.
   */
  public static final int _all = 0;
  public static final int activity = 1;
  public static final int viewModel = 2;
}
