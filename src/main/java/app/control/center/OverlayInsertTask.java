/*
 * Runnable that prepares an ad view for an overlay. When a static check passes, it makes sure a
 * placeholder view exists and sits in the container. It then asks the provider for an overlay and
 * adds it to the view if both are present. Errors while creating the overlay are logged, not
 * thrown, and the provider is stored on the ad view on every run.
 */
package app.control.center;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.internal.zzbs;
import com.google.android.gms.internal.zzagf;
import com.google.android.gms.internal.zzaht;
import com.google.android.gms.internal.zzanh;
import com.google.android.gms.internal.zzow;
import com.google.android.gms.internal.zzpg;

public final class OverlayInsertTask implements Runnable {
  private zzpg adView;
  private zzow overlayProvider;

  public OverlayInsertTask(zzpg view, zzow provider) {
    adView = view;
    overlayProvider = provider;
  }

  public final void run() {
    if (zzpg.zza(adView)) {
      // Lazily create the placeholder view and attach it to the container
      if (zzpg.zzb(adView) == null) {
        zzpg.zza(adView, new View(zzpg.zzc(adView).getContext()));
        // The placeholder spans the full width with zero height.
        zzpg.zzb(adView).setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0));
      }
      // The parent check stops a later run from adding the same placeholder to the container
      // again, which Android rejects because a view can have only one parent.
      if (zzpg.zzc(adView) != zzpg.zzb(adView).getParent()) {
        zzpg.zzc(adView).addView(zzpg.zzb(adView));
      }
    }
    zzanh overlay = null;
    try {
      overlay = overlayProvider.zzkg();
    } catch (Exception exception) {
      zzbs.zzek();
      // Only the log message depends on this process check. Both branches leave overlay null.
      if (zzaht.zzqj()) {
        zzagf.zzcu("Privileged processes cannot create HTML overlays.");
      } else {
        zzagf.zzb("Error obtaining overlay.", exception);
      }
    }
    if ((overlay != null) && (adView.zzamm != null)) {
      adView.zzamm.addView((View)overlay);
    }
    // This step runs even when getting the overlay failed.
    zzpg.zza(adView, overlayProvider);
  }
}
