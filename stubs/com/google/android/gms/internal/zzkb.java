package com.google.android.gms.internal;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ad SDK's flag store.
 */
public final class zzkb {
  private static final zzkb flags = new zzkb();
  private final Map<zzmx<?>, Object> values = new HashMap<>();

  public static zzkb zzif() {
    return flags;
  }

  public synchronized <T> T zzd(zzmx<T> key) {
    @SuppressWarnings("unchecked")
    T value = (T) values.get(key);
    return values.containsKey(key) ? value : key.defaultValue;
  }

  public synchronized <T> void zza(zzmx<T> key, T value) {
    values.put(key, value);
  }
}
