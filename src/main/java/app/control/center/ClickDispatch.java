/*
 * Queued click event that goes to the video listener, not the ad listener, if that listener is
 * set.
 */
package app.control.center;

final class ClickDispatch implements EventCallback {
  ClickDispatch(ClickForwarder forwarder) {
  }

  @Override
  public final void dispatch(AdEventListeners listeners) {
    if (listeners.videoListener != null) {
      listeners.videoListener.onAdClicked();
    }
  }
}
