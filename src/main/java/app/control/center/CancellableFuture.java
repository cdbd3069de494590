/*
 * Future for a file descriptor. Its cancel first makes the same one-argument static call on the
 * loader that CacheServiceTask makes on failure, then cancels as usual.
 */
package app.control.center;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.internal.zzalf;
import com.google.android.gms.internal.zzrx;

public final class CancellableFuture extends zzalf<ParcelFileDescriptor> {
  private zzrx loader;

  public CancellableFuture(zzrx loader) {
    this.loader = loader;
  }

  public final boolean cancel(boolean mayInterruptIfRunning) {
    zzrx.zza(loader);
    return super.cancel(mayInterruptIfRunning);
  }
}
