package com.google.android.gms.internal;

import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the ad SDK's native ad view with named assets: clicks count only on the clickable ones.
 */
import java.util.Set;

public class zzpj implements View.OnTouchListener, View.OnClickListener {
  public static final String[] zzbvj = {"headline", "body", "call_to_action"};
  private final Set<String> assetNames;
  private zzow overlayProvider;

  public zzpj(Set<String> assetNames) {
    this.assetNames = assetNames;
  }

  /** Whether the view holds any of the named assets. */
  public static boolean zza(zzpj view, String[] names) {
    for (String name : names) {
      if (view.assetNames.contains(name)) {
        return true;
      }
    }
    return false;
  }

  public static void zza(zzpj view, zzow provider) {
    view.overlayProvider = provider;
  }

  public static zzow zzb(zzpj view) {
    return view.overlayProvider;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    return false;
  }

  @Override
  public void onClick(View view) {
  }
}
