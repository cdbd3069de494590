package app.control.center;

import com.google.android.gms.internal.zzadh;
import com.google.android.gms.internal.zzadq;

/**
 * Each callback only appends an event to the owner's list. Nothing reaches a listener until
 * dispatch posts them to the handler in arrival order.
 */
final class RewardedVideoForwarder extends zzadq {
  private InterstitialEventQueue owner;

  RewardedVideoForwarder(InterstitialEventQueue queue) {
    owner = queue;
  }

  public final void onRewardedVideoAdClosed() {
    owner.listeners.add(new RewardedClosedEvent(this));
  }

  public final void onRewardedVideoAdFailedToLoad(int errorCode) {
    owner.listeners.add(new RewardedFailedEvent(this, errorCode));
  }

  public final void onRewardedVideoAdLeftApplication() {
    owner.listeners.add(new RewardedLeftAppEvent(this));
  }

  public final void onRewardedVideoAdLoaded() {
    owner.listeners.add(new RewardedLoadedEvent(this));
  }

  public final void onRewardedVideoAdOpened() {
    owner.listeners.add(new RewardedOpenedEvent(this));
  }

  public final void onRewardedVideoStarted() {
    owner.listeners.add(new RewardedStartedEvent(this));
  }

  public final void zza(zzadh reward) {
    owner.listeners.add(new RewardEvent(this, reward));
  }
}
