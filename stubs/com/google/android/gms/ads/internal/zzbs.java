package com.google.android.gms.ads.internal;

/**
 * Stand-in for the ad SDK's service registry: zzeu gives the interstitial pool, which counts the
 * reloads asked of it and loads no ad.
 */
public final class zzbs {
  private static final zzbs registry = new zzbs();
  public int reloads;

  public static zzbs zzek() {
    return registry;
  }

  public static zzbs zzeu() {
    return registry;
  }

  public synchronized void zzkv() {
    reloads++;
  }
}
