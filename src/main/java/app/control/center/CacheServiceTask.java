/*
 * Runs on a background thread to get a result from the cache service for the given callback, then
 * completes the future with it. On a RemoteException it logs the error and stores it as the
 * future's failure so waiters see it. It then makes a static call on the owner.
 */
package app.control.center;

import android.os.RemoteException;

import com.google.android.gms.internal.zzagf;
import com.google.android.gms.internal.zzalf;
import com.google.android.gms.internal.zzrq;
import com.google.android.gms.internal.zzrr;
import com.google.android.gms.internal.zzrx;

final class CacheServiceTask implements Runnable {
  private final zzrq service;
  private final zzalf future;
  private final zzrr callback;
  private final CacheConnectionCallbacks outer;

  CacheServiceTask(CacheConnectionCallbacks outer, zzrq service, zzalf future, zzrr callback) {
    this.outer = outer;
    this.service = service;
    this.future = future;
    this.callback = callback;
  }

  public final void run() {
    try {
      future.set(service.zzkt().zza(callback));
    } catch (RemoteException e) {
      zzagf.zzb("Unable to obtain a cache service instance.", e);
      future.setException(e);
      zzrx.zza(outer.owner);
    }

  }
}
