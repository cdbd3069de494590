/*
 * Runnable posted to the main handler, one per queued event. It calls dispatch on the listeners
 * and logs any RemoteException instead of letting it escape on the handler thread.
 */
package app.control.center;

import android.os.RemoteException;

import com.google.android.gms.internal.zzagf;

final class EventDispatchTask implements Runnable {
  private EventCallback callback;
  private AdEventListeners listeners;

  EventDispatchTask(InterstitialEventQueue owner, EventCallback callback, AdEventListeners listeners) {
    this.callback = callback;
    this.listeners = listeners;
  }

  @Override
  public final void run() {
    try {
      callback.dispatch(listeners);
    } catch (RemoteException e) {
      zzagf.zzc("Could not propagate interstitial ad event.", e);
    }
  }
}
