/*
 * Holds the optional listeners an app registers, one field per event kind, and hands each non-null
 * one to a target in a single pass. Queued events read these public fields only at dispatch time,
 * so a field left null just drops events of that kind.
 */
package app.control.center;

import android.support.annotation.Nullable;

import com.google.android.gms.ads.internal.zzak;
import com.google.android.gms.internal.zzadp;
import com.google.android.gms.internal.zzke;
import com.google.android.gms.internal.zzkh;
import com.google.android.gms.internal.zzkx;
import com.google.android.gms.internal.zzoa;
import com.google.android.gms.internal.zzzv;

@zzzv
public final class AdEventListeners {
  @Nullable
  public zzkh adListener;
  @Nullable
  public zzkx appEventListener;
  @Nullable
  public zzoa nativeListener;
  @Nullable
  public zzke videoListener;
  @Nullable
  public zzadp rewardedVideoListener;

  public final void attachListeners(zzak target) {
    if(this.adListener != null) {
      // Only the ad listener is wrapped, so that closing the ad can also start or schedule the
      // pool reload in AdListenerWrapper before the app's listener runs.
      target.zza(new AdListenerWrapper(this.adListener));
    }

    if(this.appEventListener != null) {
      target.zza(this.appEventListener);
    }

    if(this.nativeListener != null) {
      target.zza(this.nativeListener);
    }

    if(this.videoListener != null) {
      target.zza(this.videoListener);
    }

    if(this.rewardedVideoListener != null) {
      target.zza(this.rewardedVideoListener);
    }

  }
}
