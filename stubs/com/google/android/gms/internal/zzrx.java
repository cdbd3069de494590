package com.google.android.gms.internal;

/**
 * Stand-in for the ad SDK's cache loader: its lock, whether its connection was taken, and its client until it disconnects.
 */
public final class zzrx {
  private final Object lock = new Object();
  private boolean connected;
  private zzrq client;

  public zzrx(zzrq client) {
    this.client = client;
  }

  public static Object zzb(zzrx loader) {
    return loader.lock;
  }

  public static boolean zzc(zzrx loader) {
    return loader.connected;
  }

  public static void zza(zzrx loader, boolean connected) {
    loader.connected = connected;
  }

  public static zzrq zzd(zzrx loader) {
    return loader.client;
  }

  /** Disconnects: the client is gone. */
  public static void zza(zzrx loader) {
    synchronized (loader.lock) {
      loader.client = null;
    }
  }
}
