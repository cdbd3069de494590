/*
 * Queued event that, when dispatched, reports the ad closing to the ad listener if one is set.
 */
package app.control.center;

final class AdClosedEvent implements EventCallback {
  AdClosedEvent(AdEventForwarder forwarder) {
  }

  @Override
  public final void dispatch(AdEventListeners listeners) {
    if (listeners.adListener != null) {
      listeners.adListener.onAdClosed();
    }
  }
}
