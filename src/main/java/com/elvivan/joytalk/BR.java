package com.elvivan.joytalk;

/**
 * Binding variable ids, as the data binding compiler numbers them (alphabetical, _all = 0). The
 * *BindingImpl classes compare against these values as literals, and DataBinderMapperImpl names
 * them in the same order.
 */
public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int info = 2;

  public static final int isPlanet = 3;

  public static final int topicBean = 4;

  public static final int total = 5;

  public static final int userInfo = 6;

  public static final int vm = 7;
}
