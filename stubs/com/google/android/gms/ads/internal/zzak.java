package com.google.android.gms.ads.internal;

import com.google.android.gms.internal.zzadp;
import com.google.android.gms.internal.zzke;
import com.google.android.gms.internal.zzkh;
import com.google.android.gms.internal.zzkx;
import com.google.android.gms.internal.zzoa;

/**
 * Stand-in for the ad SDK's interstitial ad manager: it keeps the listeners it is given.
 */
public class zzak {
  public zzkh adListener;
  public zzkx appEventListener;
  public zzoa nativeListener;
  public zzke videoListener;
  public zzadp rewardedVideoListener;

  public void zza(zzkh listener) {
    adListener = listener;
  }

  public void zza(zzkx listener) {
    appEventListener = listener;
  }

  public void zza(zzoa listener) {
    nativeListener = listener;
  }

  public void zza(zzke listener) {
    videoListener = listener;
  }

  public void zza(zzadp listener) {
    rewardedVideoListener = listener;
  }
}
