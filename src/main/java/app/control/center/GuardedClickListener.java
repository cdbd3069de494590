/*
 * Forwards touches to the ad view with a null view. It forwards clicks on the stored view only
 * when a static check on the ad view with a fixed constant passes, unlike TouchClickListener.
 */
package app.control.center;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.internal.zzoq;
import com.google.android.gms.internal.zzpj;

public final class GuardedClickListener implements zzoq {
  private zzpj adView;
  private View view;

  public GuardedClickListener(zzpj owner, View clickedView) {
    adView = owner;
    view = clickedView;
  }

  public final void zzc(MotionEvent event) {
    adView.onTouch(null, event);
  }

  public final void zzkb() {
    if (zzpj.zza(adView, zzpj.zzbvj)) {
      adView.onClick(view);
    }
  }
}
