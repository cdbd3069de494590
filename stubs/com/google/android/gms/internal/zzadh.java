package com.google.android.gms.internal;

/**
 * Stand-in for the ad SDK's reward item.
 */
public interface zzadh {
}
