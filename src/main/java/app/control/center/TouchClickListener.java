/*
 * Forwards touches to the ad view with a null view, and forwards every click on the stored view
 * with no check, unlike GuardedClickListener.
 */
package app.control.center;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.internal.zzoq;
import com.google.android.gms.internal.zzpg;

public final class TouchClickListener implements zzoq {
  private zzpg adView;
  private View view;

  public TouchClickListener(zzpg owner, View clickedView) {
    adView = owner;
    view = clickedView;
  }

  public final void zzc(MotionEvent event) {
    adView.onTouch(null, event);
  }

  public final void zzkb() {
    adView.onClick(view);
  }
}
