package com.google.android.gms.internal;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the ad SDK's background runner: runs a task off the main thread.
 */
public final class zzahh {
  private static final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
    Thread thread = new Thread(runnable, "AdWorker");
    thread.setDaemon(true);
    return thread;
  });

  public static zzakv<Void> zza(Runnable task) {
    zzalf<Void> result = new zzalf<>();
    executor.execute(() -> {
      try {
        task.run();
        result.set(null);
      } catch (RuntimeException e) {
        result.setException(e);
      }
    });
    return result;
  }
}
