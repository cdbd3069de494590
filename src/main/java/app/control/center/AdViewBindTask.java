/*
 * Runnable that tries to bind a publisher ad view using the stored request. On success it reports
 * the loaded view through the owner's listener, and on failure it logs an error message.
 */
package app.control.center;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.internal.zzakb;
import com.google.android.gms.internal.zzks;
import com.google.android.gms.internal.zzro;

public final class AdViewBindTask implements Runnable {
  private zzro owner;
  private PublisherAdView adView;
  private zzks request;

  public AdViewBindTask(zzro owner, PublisherAdView adView, zzks request) {
    this.owner = owner;
    this.adView = adView;
    this.request = request;
  }

  public final void run() {
    if (adView.zza(request))
      zzro.zza(owner).onPublisherAdViewLoaded(adView);
    else
      zzakb.zzcu("Could not bind ad manager");
  }
}
