package com.google.android.gms.internal;

import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

/**
 * Stand-in for the ad SDK's cache service client: zzkt gives the connected service.
 */
public final class zzrq {
  public interface Service {
    ParcelFileDescriptor zza(zzrr request) throws RemoteException;
  }

  private final Service service;

  public zzrq(Service service) {
    this.service = service;
  }

  public Service zzkt() {
    return service;
  }
}
