/*
 * Queued event that, when dispatched, reports that playback started to the rewarded video listener
 * if one is set.
 */
package app.control.center;

final class RewardedStartedEvent implements EventCallback {
  RewardedStartedEvent(RewardedVideoForwarder forwarder) {
  }

  @Override
  public final void dispatch(AdEventListeners listeners) {
    if (listeners.rewardedVideoListener != null) {
      listeners.rewardedVideoListener.onRewardedVideoStarted();
    }
  }
}
