package com.google.android.gms.internal;

import android.util.Log;

/**
 * Stand-in for the ad SDK's log.
 */
public final class zzagf {
  private static final String TAG = "Ads";

  public static void zzb(String message, Throwable error) {
    Log.e(TAG, message, error);
  }

  public static void zzc(String message, Throwable error) {
    Log.w(TAG, message, error);
  }

  public static void zzcu(String message) {
    Log.e(TAG, message);
  }
}
