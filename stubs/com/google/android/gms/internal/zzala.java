package com.google.android.gms.internal;

import java.util.concurrent.Executor;

/**
 * Stand-in for the ad SDK's executors.
 */
public final class zzala {
  public static final Executor zzdff = Runnable::run;
}
