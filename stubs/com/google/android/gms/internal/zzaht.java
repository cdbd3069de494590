package com.google.android.gms.internal;

import android.os.Process;

/**
 * Stand-in for the ad SDK's process check.
 */
public final class zzaht {
  /** Whether this runs in a privileged (system) process. */
  public static boolean zzqj() {
    return Process.myUid() < Process.FIRST_APPLICATION_UID;
  }
}
