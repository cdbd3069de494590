/*
 * Passes every ad callback on to the wrapped listener and adds one step on close. When the pool
 * setting is on, it triggers a reload, either right away or on the main handler after a random
 * delay built from two config values.
 */
package app.control.center;

import com.google.android.gms.ads.internal.zzbs;
import com.google.android.gms.internal.zzahn;
import com.google.android.gms.internal.zzkb;
import com.google.android.gms.internal.zzkh;
import com.google.android.gms.internal.zzki;
import com.google.android.gms.internal.zznh;

import java.util.Random;

final class AdListenerWrapper extends zzki {
  private final zzkh adListener;

  AdListenerWrapper(zzkh adListener) {
    this.adListener = adListener;
  }

  public final void onAdClicked() {
    this.adListener.onAdClicked();
  }

  public final void onAdClosed() {
    if(AdPoolSettings.isEnabled()) {
      int minDelay = zzkb.zzif().zzd(zznh.zzbmc);
      int jitter = zzkb.zzif().zzd(zznh.zzbmd);
      // Run the reload after a randomized delay when configured, otherwise right away
      if(minDelay > 0 && jitter >= 0) {
        Random random = new Random();
        // nextInt(jitter + 1) returns 0 to jitter inclusive. With minDelay 1000 and jitter 500,
        // the delay is between 1000 and 1500 milliseconds.
        int delay = minDelay + random.nextInt(jitter + 1);
        // The shared ReloadTask instance is posted, and it makes the same reload call as the else
        // branch.
        zzahn.zzdaw.postDelayed(ReloadTask.instance, delay);
      } else {
        zzbs.zzeu().zzkv();
      }
    }

    // The app's listener is told last, after the reload has been started or scheduled.
    this.adListener.onAdClosed();
  }

  public final void onAdFailedToLoad(int errorCode) {
    this.adListener.onAdFailedToLoad(errorCode);
  }

  public final void onAdImpression() {
    this.adListener.onAdImpression();
  }

  public final void onAdLeftApplication() {
    this.adListener.onAdLeftApplication();
  }

  public final void onAdLoaded() {
    this.adListener.onAdLoaded();
  }

  public final void onAdOpened() {
    this.adListener.onAdOpened();
  }
}
