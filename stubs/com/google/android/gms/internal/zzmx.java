package com.google.android.gms.internal;

/**
 * Stand-in for the ad SDK's flag key, with the value it has until the flag store is told another.
 */
public final class zzmx<T> {
  final T defaultValue;

  public zzmx(T defaultValue) {
    this.defaultValue = defaultValue;
  }
}
