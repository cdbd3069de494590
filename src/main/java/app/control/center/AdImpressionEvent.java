/*
 * Queued event that, when dispatched, reports an ad impression to the ad listener if one is set.
 */
package app.control.center;

final class AdImpressionEvent implements EventCallback {
  AdImpressionEvent(AdEventForwarder forwarder) {
  }

  @Override
  public final void dispatch(AdEventListeners listeners) {
    if (listeners.adListener != null) {
      listeners.adListener.onAdImpression();
    }
  }
}
