package com.google.android.gms.internal;

/**
 * Stand-in for the ad SDK's network response.
 */
public class zzw<T> {
}
