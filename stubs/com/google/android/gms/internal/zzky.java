package com.google.android.gms.internal;

/**
 * Stand-in for the ad SDK's base class of app event listeners.
 */
public abstract class zzky implements zzkx {
}
