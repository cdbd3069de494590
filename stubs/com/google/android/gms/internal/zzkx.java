package com.google.android.gms.internal;

/**
 * Stand-in for the ad SDK's app event listener.
 */
public interface zzkx {
  void onAppEvent(String name, String data);
}
