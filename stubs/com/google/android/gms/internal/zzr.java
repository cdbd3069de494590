package com.google.android.gms.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad SDK's network request with its event log.
 */
public class zzr<T> {
  /** The timed markers of one request; none may be added once it is finished. */
  public static final class EventLog {
    public final List<String> markers = new ArrayList<>();
    public String finishedAs;

    public synchronized void add(String name, long threadId) {
      if (finishedAs != null) {
        throw new IllegalStateException("Marker added to finished log");
      }
      markers.add(name + " (" + threadId + ")");
    }

    public synchronized void finish(String header) {
      finishedAs = header;
    }
  }

  private final EventLog eventLog = new EventLog();

  public static EventLog zzd(zzr<?> request) {
    return request.eventLog;
  }
}
