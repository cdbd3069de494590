/*
 * Receives app events and, instead of delivering them, appends each one as an AppEventDispatch to
 * the owning queue's event list for later dispatch.
 */
package app.control.center;

import com.google.android.gms.internal.zzky;

final class AppEventForwarder extends zzky {
  private InterstitialEventQueue owner;

  AppEventForwarder(InterstitialEventQueue queue) {
    owner = queue;
  }

  public final void onAppEvent(String name, String data) {
    owner.events.add(new AppEventDispatch(this, name, data));
  }
}
