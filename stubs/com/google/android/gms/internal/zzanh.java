package com.google.android.gms.internal;

/**
 * Stand-in for the ad SDK's HTML overlay, which is a view.
 */
public interface zzanh {
}
