package com.google.android.gms.internal;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Stand-in for the ad SDK's settable future: its listeners run on the given executor once it is set, failed or cancelled.
 */
public class zzalf<T> implements zzakv<T> {
  private final CompletableFuture<T> future = new CompletableFuture<>();

  public boolean set(T value) {
    return future.complete(value);
  }

  public boolean setException(Throwable error) {
    return future.completeExceptionally(error);
  }

  public final void zza(Runnable listener, Executor executor) {
    future.whenComplete((value, error) -> executor.execute(listener));
  }

  @Override
  public boolean cancel(boolean mayInterruptIfRunning) {
    return future.cancel(mayInterruptIfRunning);
  }

  @Override
  public boolean isCancelled() {
    return future.isCancelled();
  }

  @Override
  public boolean isDone() {
    return future.isDone();
  }

  @Override
  public T get() throws InterruptedException, ExecutionException {
    return future.get();
  }

  @Override
  public T get(long timeout, TimeUnit unit)
      throws InterruptedException, ExecutionException, TimeoutException {
    return future.get(timeout, unit);
  }
}
