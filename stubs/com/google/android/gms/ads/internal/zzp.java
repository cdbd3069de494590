package com.google.android.gms.ads.internal;

import com.google.android.gms.internal.zzjj;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad SDK's pool key maker: the request's values named in keys (comma-separated),
 * then the ad unit and the index.
 */
public final class zzp {
  public static Object[] zza(String keys, zzjj request, String adUnit, int index, Object unused) {
    List<Object> values = new ArrayList<>();
    for (String key : keys.split(",")) {
      values.add(request.values.get(key.trim()));
    }
    values.add(adUnit);
    values.add(index);
    return values.toArray();
  }
}
