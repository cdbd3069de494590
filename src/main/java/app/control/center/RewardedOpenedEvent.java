/*
 * Queued event that, when dispatched, reports an opened rewarded video to the rewarded video
 * listener if one is set.
 */
package app.control.center;

final class RewardedOpenedEvent implements EventCallback {
  RewardedOpenedEvent(RewardedVideoForwarder forwarder) {
  }

  @Override
  public final void dispatch(AdEventListeners listeners) {
    if (listeners.rewardedVideoListener != null) {
      listeners.rewardedVideoListener.onRewardedVideoAdOpened();
    }
  }
}
