/*
 * Queued event that, when dispatched, tells the rewarded video listener, if set, that the user
 * left the app.
 */
package app.control.center;

final class RewardedLeftAppEvent implements EventCallback {
  RewardedLeftAppEvent(RewardedVideoForwarder forwarder) {
  }

  @Override
  public final void dispatch(AdEventListeners listeners) {
    if (listeners.rewardedVideoListener != null) {
      listeners.rewardedVideoListener.onRewardedVideoAdLeftApplication();
    }
  }
}
