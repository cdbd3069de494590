/*
 * Receives every rewarded-video callback and, instead of delivering it, appends a matching event
 * object to the owning queue's list, keeping arguments such as the error code or reward. Events
 * stay in arrival order until the queue posts them to whatever listeners are set at that point.
 */
package app.control.center;

import com.google.android.gms.internal.zzadh;
import com.google.android.gms.internal.zzadq;

final class RewardedVideoForwarder extends zzadq {
  private InterstitialEventQueue owner;

  RewardedVideoForwarder(InterstitialEventQueue queue) {
    owner = queue;
  }

  public final void onRewardedVideoAdClosed() {
    owner.events.add(new RewardedClosedEvent(this));
  }

  public final void onRewardedVideoAdFailedToLoad(int errorCode) {
    owner.events.add(new RewardedFailedEvent(this, errorCode));
  }

  public final void onRewardedVideoAdLeftApplication() {
    owner.events.add(new RewardedLeftAppEvent(this));
  }

  public final void onRewardedVideoAdLoaded() {
    owner.events.add(new RewardedLoadedEvent(this));
  }

  public final void onRewardedVideoAdOpened() {
    owner.events.add(new RewardedOpenedEvent(this));
  }

  public final void onRewardedVideoStarted() {
    owner.events.add(new RewardedStartedEvent(this));
  }

  /**
   * The reward object arrives through zza and is queued as a RewardEvent.
   */
  public final void zza(zzadh reward) {
    owner.events.add(new RewardEvent(this, reward));
  }
}
