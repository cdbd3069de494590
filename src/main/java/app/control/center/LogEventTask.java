/*
 * Runnable that records a message with its delay in the request's log, then finishes that log
 * under the request's string form.
 */
package app.control.center;

import com.google.android.gms.internal.zzr;

public final class LogEventTask implements Runnable {
  private zzr owner;
  private String message;
  private long delay;

  public LogEventTask(zzr owner, String message, long delay) {
    this.owner = owner;
    this.message = message;
    this.delay = delay;
  }

  public final void run() {
    // add must come before finish, which names the request.
    zzr.zzd(owner).add(message, delay);
    zzr.zzd(owner).finish(owner.toString());
  }
}
