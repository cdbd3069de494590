/*
 * On a failed service connection, fails the pending future with a RuntimeException. It holds the
 * same owner-provided lock as CacheConnectionCallbacks.onConnected, so the two cannot interleave.
 */
package app.control.center;

import android.support.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zzg;
import com.google.android.gms.internal.zzalf;
import com.google.android.gms.internal.zzrx;

public final class ConnectionFailureListener implements zzg {
  private zzrx owner;
  private zzalf future;

  public ConnectionFailureListener(zzrx owner, zzalf future) {
    this.owner = owner;
    this.future = future;
  }

  public final void onConnectionFailed(@NonNull ConnectionResult result) {
    synchronized (zzrx.zzb(owner)) {
      future.setException(new RuntimeException("Connection failed."));
    }
  }
}
