/*
 * One queued event. dispatch delivers it to the matching listener field and may throw
 * RemoteException.
 */
package app.control.center;

import android.os.RemoteException;

interface EventCallback {
  void dispatch(AdEventListeners listeners) throws RemoteException;
}
