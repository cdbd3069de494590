/*
 * When the service connects, starts a background task that fills the given future from the cache
 * service, and ties cancellation of the future to that task. The owner's lock makes checking and
 * setting the owner's flag one step. So only the first onConnected call made while the flag is
 * clear goes on to start work.
 */
package app.control.center;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.google.android.gms.common.internal.zzf;
import com.google.android.gms.internal.zzahh;
import com.google.android.gms.internal.zzakv;
import com.google.android.gms.internal.zzala;
import com.google.android.gms.internal.zzalf;
import com.google.android.gms.internal.zzrq;
import com.google.android.gms.internal.zzrr;
import com.google.android.gms.internal.zzrx;

public final class CacheConnectionCallbacks implements zzf {
  final zzrx owner;
  private zzalf future;
  private zzrr listener;

  public CacheConnectionCallbacks(zzrx owner, zzalf future, zzrr listener) {
    this.owner = owner;
    this.future = future;
    this.listener = listener;
  }

  public final void onConnected(@Nullable Bundle bundle) {
    synchronized (zzrx.zzb(owner)) {
      if (zzrx.zzc(owner)) {
        return;
      }
      // The flag is set before the service is fetched, so any later onConnected call returns early
      // even if no service is found.
      zzrx.zza(owner, true);
      zzrq cacheService = zzrx.zzd(owner);
      if (cacheService == null) {
        return;
      }
      Runnable main = new CacheServiceTask(this, cacheService, future, listener);
      zzakv task = zzahh.zza(main);
      // FutureCancelTask is handed to the future together with an executor. When it runs, it
      // cancels the background task if the future was cancelled.
      future.zza(new FutureCancelTask(future, task), zzala.zzdff);
    }
  }

  public final void onConnectionSuspended(int cause) {
  }
}
