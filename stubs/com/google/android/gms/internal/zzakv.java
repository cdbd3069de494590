package com.google.android.gms.internal;

import java.util.concurrent.Future;

/**
 * Stand-in for the ad SDK's listenable future.
 */
public interface zzakv<T> extends Future<T> {
}
