package app.control.center;

import android.os.RemoteException;

import com.google.android.gms.internal.zzagf;

final class EventDispatchTask implements Runnable {
  private EventCallback callback;
  private AdEventListeners event;

  EventDispatchTask(InterstitialEventQueue owner, EventCallback callback, AdEventListeners event) {
    this.callback = callback;
    this.event = event;
  }

  @Override
  public final void run() {
    // A RemoteException is logged and ends only this event; other events posted by the queue still
    // run.
    try {
      callback.dispatch(event);
    } catch (RemoteException e) {
      zzagf.zzc("Could not propagate interstitial ad event.", e);
    }
  }
}
