package com.google.android.gms.internal;

/**
 * Stand-in for the ad SDK's flags: the interstitial pool switch, its reload delay and jitter in ms, and the request fields that make a pool key.
 */
public final class zznh {
  public static final zzmx<Boolean> zzbmb = new zzmx<>(false);
  public static final zzmx<Integer> zzbmc = new zzmx<>(0);
  public static final zzmx<Integer> zzbmd = new zzmx<>(0);
  public static final zzmx<String> zzblw = new zzmx<>("keywords,contentUrl");
}
