package com.google.android.gms.common.internal;

import com.google.android.gms.common.ConnectionResult;

/**
 * Stand-in for Google Play services' connection failure listener.
 */
public interface zzg {
  void onConnectionFailed(ConnectionResult result);
}
