/*
 * Queued rewarded-video load failure carrying its error code. On dispatch it passes the code to
 * the rewarded video listener if one is set.
 */
package app.control.center;

final class RewardedFailedEvent implements EventCallback {
  private int errorCode;

  RewardedFailedEvent(RewardedVideoForwarder forwarder, int errorCode) {
    this.errorCode = errorCode;
  }

  @Override
  public final void dispatch(AdEventListeners listeners) {
    if (listeners.rewardedVideoListener != null) {
      listeners.rewardedVideoListener.onRewardedVideoAdFailedToLoad(errorCode);
    }
  }
}
