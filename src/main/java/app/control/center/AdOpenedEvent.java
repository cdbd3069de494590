/*
 * Queued event that, when dispatched, reports the ad opening to the ad listener if one is set.
 */
package app.control.center;

final class AdOpenedEvent implements EventCallback {
  AdOpenedEvent(AdEventForwarder forwarder) {
  }

  @Override
  public final void dispatch(AdEventListeners listeners) {
    if (listeners.adListener != null) {
      listeners.adListener.onAdOpened();
    }
  }
}
