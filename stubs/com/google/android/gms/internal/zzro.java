package com.google.android.gms.internal;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

/**
 * Stand-in for the ad SDK's publisher ad view loader: it holds the app's loaded listener.
 */
public final class zzro {
  public interface Listener {
    void onPublisherAdViewLoaded(PublisherAdView adView);
  }

  private final Listener listener;

  public zzro(Listener listener) {
    this.listener = listener;
  }

  public static Listener zza(zzro loader) {
    return loader.listener;
  }
}
