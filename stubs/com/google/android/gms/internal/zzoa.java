package com.google.android.gms.internal;

/**
 * Stand-in for the ad SDK's native ad listener.
 */
public interface zzoa {
  void zza(zznx ad);
}
