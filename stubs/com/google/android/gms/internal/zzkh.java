package com.google.android.gms.internal;

/**
 * Stand-in for the ad SDK's ad listener.
 */
public interface zzkh {
  void onAdClicked();

  void onAdClosed();

  void onAdFailedToLoad(int errorCode);

  void onAdImpression();

  void onAdLeftApplication();

  void onAdLoaded();

  void onAdOpened();
}
