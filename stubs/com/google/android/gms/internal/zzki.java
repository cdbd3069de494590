package com.google.android.gms.internal;

/**
 * Stand-in for the ad SDK's base class of ad listeners.
 */
public abstract class zzki implements zzkh {
}
