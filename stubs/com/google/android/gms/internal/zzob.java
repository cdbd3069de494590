package com.google.android.gms.internal;

/**
 * Stand-in for the ad SDK's base class of native ad listeners.
 */
public abstract class zzob implements zzoa {
}
