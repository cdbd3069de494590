package com.google.android.gms.internal;

import android.view.MotionEvent;

/**
 * Stand-in for the ad SDK's native ad input: touches and clicks.
 */
public interface zzoq {
  void zzc(MotionEvent event);

  void zzkb();
}
