package com.google.android.gms.internal;

/**
 * Stand-in for the ad SDK's base class of rewarded video listeners.
 */
public abstract class zzadq implements zzadp {
}
