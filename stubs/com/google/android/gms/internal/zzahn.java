package com.google.android.gms.internal;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad SDK's main-thread handler.
 */
public final class zzahn {
  public static final Handler zzdaw = new Handler(Looper.getMainLooper());
}
