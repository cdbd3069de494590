/*
 * Queued event holding one object. On dispatch it passes that object to the native listener's zza
 * if that listener is set.
 */
package app.control.center;

import com.google.android.gms.internal.zznx;

final class ExtraEventDispatch implements EventCallback {
  private zznx event;

  ExtraEventDispatch(ExtraEventForwarder forwarder, zznx event) {
    this.event = event;
  }

  @Override
  public final void dispatch(AdEventListeners listeners) {
    if (listeners.nativeListener != null) {
      listeners.nativeListener.zza(event);
    }
  }
}
