package com.google.android.gms.common.internal;

import android.os.Bundle;

/**
 * Stand-in for Google Play services' connection callbacks.
 */
public interface zzf {
  void onConnected(Bundle connectionHint);

  void onConnectionSuspended(int cause);
}
