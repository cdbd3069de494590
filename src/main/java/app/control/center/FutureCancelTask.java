/*
 * Passes cancellation on: when run, it cancels the background task with interruption if the future
 * was cancelled, and otherwise does nothing.
 */
package app.control.center;

import com.google.android.gms.internal.zzalf;

import java.util.concurrent.Future;

final class FutureCancelTask implements Runnable {
  private final zzalf future;
  private final Future task;

  FutureCancelTask(zzalf future, Future task) {
    this.future = future;
    this.task = task;
  }

  public final void run() {
    if (future.isCancelled()) {
      task.cancel(true);
    }
  }
}
