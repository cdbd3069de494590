/*
 * Queued app event holding a name and its data. On dispatch it passes both to the app event
 * listener if one is set.
 */
package app.control.center;

final class AppEventDispatch implements EventCallback {
  private String name;
  private String data;

  AppEventDispatch(AppEventForwarder forwarder, String name, String data) {
    this.name = name;
    this.data = data;
  }

  @Override
  public final void dispatch(AdEventListeners listeners) {
    if (listeners.appEventListener != null) {
      listeners.appEventListener.onAppEvent(name, data);
    }
  }
}
