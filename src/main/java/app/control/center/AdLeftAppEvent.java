/*
 * Queued event that, when dispatched, reports the user leaving the app to the ad listener if one
 * is set.
 */
package app.control.center;

final class AdLeftAppEvent implements EventCallback {
  AdLeftAppEvent(AdEventForwarder forwarder) {
  }

  @Override
  public final void dispatch(AdEventListeners listeners) {
    if (listeners.adListener != null) {
      listeners.adListener.onAdLeftApplication();
    }
  }
}
