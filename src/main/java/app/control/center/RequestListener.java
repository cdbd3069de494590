/*
 * Pair of callbacks for requests: one takes only the request, the other also takes its response.
 */
package app.control.center;

import com.google.android.gms.internal.zzr;
import com.google.android.gms.internal.zzw;

public interface RequestListener {

	void onRequest(zzr<?> request);

	void onRequestWithResult(zzr<?> request, zzw<?> response);
}
