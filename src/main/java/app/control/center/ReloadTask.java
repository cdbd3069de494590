/*
 * Stateless runnable, shared through one static instance, that makes the same reload call
 * AdListenerWrapper makes when no delay is configured.
 */
package app.control.center;

import com.google.android.gms.ads.internal.zzbs;

final class ReloadTask implements Runnable {
  static final Runnable instance = new ReloadTask();

  private ReloadTask() {
  }

  public final void run() {
    zzbs.zzeu().zzkv();
  }
}
