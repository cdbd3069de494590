package com.google.android.gms.common;

/**
 * Stand-in for Google Play services' result of a failed connection.
 */
public final class ConnectionResult {
}
