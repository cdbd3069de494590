package com.google.android.gms.internal;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ad SDK's ad request: its named targeting values.
 */
public final class zzjj {
  public final Map<String, Object> values = new HashMap<>();
}
