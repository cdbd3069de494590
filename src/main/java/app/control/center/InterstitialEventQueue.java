package app.control.center;

import android.os.Handler;

import com.google.android.gms.ads.internal.zzak;
import com.google.android.gms.internal.zzahn;
import com.google.android.gms.internal.zzzv;

import java.util.LinkedList;
import java.util.List;

@zzzv
public final class InterstitialEventQueue {
  final List<EventCallback> events = new LinkedList<>();

  InterstitialEventQueue() {
  }

  /**
   * Registers the five forwarders with the ad manager, so that the events it reports while the ad
   * is held are queued here for dispatch.
   */
  public final void attachForwarders(zzak target) {
    target.zza(new AdEventForwarder(this));
    target.zza(new AppEventForwarder(this));
    target.zza(new ExtraEventForwarder(this));
    target.zza(new ClickForwarder(this));
    target.zza(new RewardedVideoForwarder(this));
  }

  /**
   * Posts each queued event separately in list order, then empties the list so that no event is
   * posted twice.
   */
  public final void dispatch(AdEventListeners target) {
    Handler handler = zzahn.zzdaw;

    for (EventCallback callback : events) {
      handler.post(new EventDispatchTask(this, callback, target));
    }

    events.clear();
  }
}
