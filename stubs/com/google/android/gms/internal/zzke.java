package com.google.android.gms.internal;

/**
 * Stand-in for the ad SDK's video ad click listener.
 */
public interface zzke {
  void onAdClicked();
}
