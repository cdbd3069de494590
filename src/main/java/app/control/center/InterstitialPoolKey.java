/*
 * Pool key built from a request, an ad unit and an index. A static call turns these and a config
 * string into a value array, and equality, hashing and printing all work on that array. Two keys
 * match only when their arrays are equal element by element.
 */
package app.control.center;

import com.google.android.gms.ads.internal.zzp;
import com.google.android.gms.internal.zzjj;
import com.google.android.gms.internal.zzkb;
import com.google.android.gms.internal.zznh;
import com.google.android.gms.internal.zzzv;

import java.util.Arrays;

@zzzv
public final class InterstitialPoolKey {
  private final Object[] keyValues;

  public InterstitialPoolKey(zzjj request, String adUnit, int index) {
    String keys = zzkb.zzif().zzd(zznh.zzblw);
    keyValues = zzp.zza(keys, request, adUnit, index, null);
  }

  public final boolean equals(Object obj) {
    if(!(obj instanceof InterstitialPoolKey)) {
      return false;
    } else {
      InterstitialPoolKey that = (InterstitialPoolKey)obj;
      // Arrays.equals compares the elements with equals, so two separately built keys with equal
      // values count as the same key. hashCode uses Arrays.hashCode, which keeps it consistent
      // with this.
      return Arrays.equals(keyValues, that.keyValues);
    }
  }

  public final int hashCode() {
    return Arrays.hashCode(keyValues);
  }

  public final String toString() {
    return "[InterstitialAdPoolKey " + Arrays.toString(keyValues) + "]";
  }
}
