package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.internal.zzks;

/**
 * Stand-in for Google Mobile Ads' publisher banner: it binds an ad manager and shows no ad.
 */
public final class PublisherAdView extends FrameLayout {
  public PublisherAdView(Context context) {
    super(context);
  }

  /** Binds the ad manager; there is none to bind when it is missing. */
  public boolean zza(zzks manager) {
    return manager != null;
  }
}
