/*
 * Queued reward event holding the reward object. On dispatch it passes the reward to the rewarded
 * video listener's zza if that listener is set.
 */
package app.control.center;

import com.google.android.gms.internal.zzadh;

final class RewardEvent implements EventCallback {
  private zzadh reward;

  RewardEvent(RewardedVideoForwarder forwarder, zzadh reward) {
    this.reward = reward;
  }

  @Override
  public final void dispatch(AdEventListeners listeners) {
    if (listeners.rewardedVideoListener != null) {
      listeners.rewardedVideoListener.zza(reward);
    }
  }
}
