/*
 * Queued event carrying the error code of a failed load, passed to the ad listener on dispatch if
 * one is set.
 */
package app.control.center;

final class AdFailedEvent implements EventCallback {
  private int errorCode;

  AdFailedEvent(AdEventForwarder forwarder, int errorCode) {
    this.errorCode = errorCode;
  }

  @Override
  public final void dispatch(AdEventListeners listeners) {
    if (listeners.adListener != null) {
      listeners.adListener.onAdFailedToLoad(errorCode);
    }
  }
}
