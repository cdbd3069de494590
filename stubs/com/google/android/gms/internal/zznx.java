package com.google.android.gms.internal;

/**
 * Stand-in for the ad SDK's native ad.
 */
public interface zznx {
}
