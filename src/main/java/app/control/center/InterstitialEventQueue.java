package app.control.center;

import android.os.Handler;

import com.google.android.gms.internal.zzahn;
import com.google.android.gms.internal.zzzv;

import java.util.LinkedList;
import java.util.List;

@zzzv
public final class InterstitialEventQueue {
  final List<EventCallback> listeners = new LinkedList<>();

  InterstitialEventQueue() {
  }

  /**
   * Posts each queued event separately in list order, then empties the list so that no event is
   * posted twice.
   */
  public final void dispatch(AdEventListeners target) {
    Handler handler = zzahn.zzdaw;

    for (EventCallback callback : listeners) {
      handler.post(new EventDispatchTask(this, callback, target));
    }

    listeners.clear();
  }
}
