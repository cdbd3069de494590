package com.google.android.gms.internal;

/**
 * Stand-in for the ad SDK's ad manager that a publisher ad view binds.
 */
public interface zzks {
}
