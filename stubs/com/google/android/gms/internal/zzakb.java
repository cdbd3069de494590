package com.google.android.gms.internal;

import android.util.Log;

/**
 * Stand-in for the ad SDK's second log.
 */
public final class zzakb {
  public static void zzcu(String message) {
    Log.e("Ads", message);
  }
}
