package com.google.android.gms.internal;

/**
 * Stand-in for the ad SDK's overlay provider.
 */
public interface zzow {
  zzanh zzkg();
}
