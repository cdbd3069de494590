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
    owner.events.add(new AdClickedEvent(this));
  }

  public final void onAdClosed() {
    owner.events.add(new AdClosedEvent(this));
  }

  public final void onAdFailedToLoad(int errorCode) {
    owner.events.add(new AdFailedEvent(this, errorCode));
  }

  public final void onAdImpression() {
    owner.events.add(new AdImpressionEvent(this));
  }

  public final void onAdLeftApplication() {
    owner.events.add(new AdLeftAppEvent(this));
  }

  public final void onAdLoaded() {
    owner.events.add(new AdLoadedEvent(this));
  }

  public final void onAdOpened() {
    owner.events.add(new AdOpenedEvent(this));
  }
}
