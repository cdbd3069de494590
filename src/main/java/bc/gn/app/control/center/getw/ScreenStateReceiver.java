/*
 * Listens for screen-off, screen-on and boot-completed broadcasts and, when the control setting is
 * enabled, forwards the same intent to FloatingControlService. The forwarded intent carries a
 * CHECK_SERVICE flag: false on screen-off and true for screen-on and boot.
 */
package bc.gn.app.control.center.getw;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.control.center.AppSettings;

public class ScreenStateReceiver extends BroadcastReceiver {
    private AppSettings settings;

    @Override
    public void onReceive(Context context, Intent intent) {
        settings = new AppSettings(context);

        try {
            // A null action throws here and is caught below, so that broadcast is only logged.
            if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                startServiceIfEnabled(intent, context, false);

            } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
                startServiceIfEnabled(intent, context, true);

            } else if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
                startServiceIfEnabled(intent, context, true);
            }
        } catch (Exception e) {
            Log.i("ContentValues", e.toString());
        }
    }

    private void startServiceIfEnabled(Intent intent, Context context, boolean state) {
        if (settings.isControlEnabled()) {
            // The received intent is retargeted rather than copied, so its original action travels
            // to the service together with the new extra.
            intent.setClass(context, FloatingControlService.class);
            intent.putExtra("CHECK_SERVICE", state);
            context.startService(intent);
        }
    }
}
