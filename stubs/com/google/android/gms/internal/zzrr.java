package com.google.android.gms.internal;

/**
 * Stand-in for the ad SDK's cache service request.
 */
public final class zzrr {
}
