package com.google.android.gms.internal;

/**
 * Stand-in for the ad SDK's rewarded video listener.
 */
public interface zzadp {
  void onRewardedVideoAdClosed();

  void onRewardedVideoAdFailedToLoad(int errorCode);

  void onRewardedVideoAdLeftApplication();

  void onRewardedVideoAdLoaded();

  void onRewardedVideoAdOpened();

  void onRewardedVideoStarted();

  void zza(zzadh reward);
}
