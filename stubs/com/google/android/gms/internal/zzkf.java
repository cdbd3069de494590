package com.google.android.gms.internal;

/**
 * Stand-in for the ad SDK's base class of video ad click listeners.
 */
public abstract class zzkf implements zzke {
}
