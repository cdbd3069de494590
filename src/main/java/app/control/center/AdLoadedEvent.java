/*
 * Queued event that, when dispatched, reports a finished load to the ad listener if one is set.
 */
package app.control.center;

final class AdLoadedEvent implements EventCallback {
  AdLoadedEvent(AdEventForwarder forwarder) {
  }

  @Override
  public final void dispatch(AdEventListeners listeners) {
    if (listeners.adListener != null) {
      listeners.adListener.onAdLoaded();
    }
  }
}
