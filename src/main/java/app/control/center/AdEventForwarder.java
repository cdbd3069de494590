package app.control.center;

import com.google.android.gms.internal.zzki;

/**
 * Each callback only appends an event to the owner's list. Nothing reaches adListener until
 * dispatch posts them to the handler in arrival order.
 */
final class AdEventForwarder extends zzki {
  private InterstitialEventQueue owner;

  AdEventForwarder(InterstitialEventQueue queue) {
    owner = queue;
  }

  public final void onAdClicked() {
    owner.listeners.add(new AdClickedEvent(this));
  }

  public final void onAdClosed() {
    owner.listeners.add(new AdClosedEvent(this));
  }

  public final void onAdFailedToLoad(int errorCode) {
    owner.listeners.add(new AdFailedEvent(this, errorCode));
  }

  public final void onAdImpression() {
    owner.listeners.add(new AdImpressionEvent(this));
  }

  public final void onAdLeftApplication() {
    owner.listeners.add(new AdLeftAppEvent(this));
  }

  public final void onAdLoaded() {
    owner.listeners.add(new AdLoadedEvent(this));
  }

  public final void onAdOpened() {
    owner.listeners.add(new AdOpenedEvent(this));
  }
}
