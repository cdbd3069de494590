package app.control.center;

import com.google.android.gms.internal.zzkb;
import com.google.android.gms.internal.zznh;

final class AdPoolSettings {
  private AdPoolSettings() {
  }

  /**
   * Whether the interstitial pool is on, from the same flag store as its reload delay.
   */
  static boolean isEnabled() {
    return zzkb.zzif().zzd(zznh.zzbmb);
  }
}
