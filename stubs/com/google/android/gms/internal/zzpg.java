package com.google.android.gms.internal;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad SDK's native ad view: a container that may want a placeholder view, an overlay container and the overlay provider handed back to it.
 */
public class zzpg implements View.OnTouchListener, View.OnClickListener {
  private final FrameLayout container;
  private final boolean wantsPlaceholder;
  private View placeholder;
  private zzow overlayProvider;
  public FrameLayout zzamm;

  public zzpg(FrameLayout container, boolean wantsPlaceholder) {
    this.container = container;
    this.wantsPlaceholder = wantsPlaceholder;
  }

  public static boolean zza(zzpg view) {
    return view.wantsPlaceholder;
  }

  public static View zzb(zzpg view) {
    return view.placeholder;
  }

  public static void zza(zzpg view, View placeholder) {
    view.placeholder = placeholder;
  }

  public static FrameLayout zzc(zzpg view) {
    return view.container;
  }

  public static void zza(zzpg view, zzow provider) {
    view.overlayProvider = provider;
  }

  public static zzow zzd(zzpg view) {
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
