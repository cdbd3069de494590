/*
 * Runnable that, when run, makes one static call on the host with the stored provider, so that
 * call can be posted and run later.
 */
package app.control.center;

import com.google.android.gms.internal.zzow;
import com.google.android.gms.internal.zzpj;

public final class SetupTask implements Runnable {
  private zzpj host;
  private zzow callback;

  public SetupTask(zzpj owner, zzow provider) {
    host = owner;
    callback = provider;
  }

  public final void run() {
    zzpj.zza(host, callback);
  }
}
