/*
 * Queued event that, when dispatched, reports a loaded rewarded video to the rewarded video
 * listener if one is set.
 */
package app.control.center;

final class RewardedLoadedEvent implements EventCallback {
  RewardedLoadedEvent(RewardedVideoForwarder forwarder) {
  }

  @Override
  public final void dispatch(AdEventListeners listeners) {
    if (listeners.rewardedVideoListener != null) {
      listeners.rewardedVideoListener.onRewardedVideoAdLoaded();
    }
  }
}
