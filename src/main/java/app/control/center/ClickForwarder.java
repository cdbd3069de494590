/*
 * Receives click callbacks and queues a ClickDispatch on the owning queue instead of delivering
 * them directly.
 */
package app.control.center;

import com.google.android.gms.internal.zzkf;

final class ClickForwarder extends zzkf {
  private InterstitialEventQueue owner;

  ClickForwarder(InterstitialEventQueue owner) {
    this.owner = owner;
  }

  @Override
  public final void onAdClicked() {
    owner.events.add(new ClickDispatch(this));
  }
}
