/*
 * Receives objects through zza and appends each one, wrapped in an ExtraEventDispatch, to the
 * owning queue's event list for later delivery.
 */
package app.control.center;

import com.google.android.gms.internal.zznx;
import com.google.android.gms.internal.zzob;

final class ExtraEventForwarder extends zzob {
  private InterstitialEventQueue owner;

  ExtraEventForwarder(InterstitialEventQueue owner) {
    this.owner = owner;
  }

  @Override
  public final void zza(zznx ad) {
    owner.events.add(new ExtraEventDispatch(this, ad));
  }
}
