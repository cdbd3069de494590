/*
 * Robolectric tests for ScreenStateReceiver. With control enabled in AppSettings, a boot broadcast
 * or a screen broadcast must start FloatingControlService; with control disabled, no broadcast
 * starts anything. The first test also checks that the manifest declares the receiver for boot. It
 * then checks that a created service registers the receiver for screen broadcasts at runtime.
 */
package bc.gn.app.control.center.getw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.control.center.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class ScreenStateReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void bootAndScreenBroadcastsRestartTheServiceWhenControlIsOn() {
        new AppSettings(app).setControlEnabled(true);
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        // get(0) throws if the manifest declares no receiver for BOOT_COMPLETED, so that failure
        // surfaces here.
        ResolveInfo declared = app.getPackageManager().queryBroadcastReceivers(boot, 0).get(0);
        assertEquals(ScreenStateReceiver.class.getName(), declared.activityInfo.name);
        new ScreenStateReceiver().onReceive(app, boot);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(FloatingControlService.class.getName(), started.getComponent().getClassName());
        // A boot start carries CHECK_SERVICE true, while a screen broadcast is passed on with its
        // action and CHECK_SERVICE false.
        assertTrue(started.getBooleanExtra("CHECK_SERVICE", false));

        // The running service registers the receiver for the screen broadcasts.
        Robolectric.buildService(FloatingControlService.class).create();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // Runs the main looper so the broadcast reaches the receiver that the service registered
        // at runtime.
        shadowOf(Looper.getMainLooper()).idle();
        started = shadowOf(app).getNextStartedService();
        assertEquals(Intent.ACTION_SCREEN_OFF, started.getAction());
        // The default is true, so an intent without the extra fails this check.
        assertEquals(false, started.getBooleanExtra("CHECK_SERVICE", true));
    }

    @Test
    public void broadcastsDoNothingWhenControlIsOff() {
        new AppSettings(app).setControlEnabled(false);
        new ScreenStateReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        new ScreenStateReceiver().onReceive(app, new Intent(Intent.ACTION_SCREEN_ON));
        // An intent with no action is covered too and must start nothing.
        new ScreenStateReceiver().onReceive(app, new Intent());
        assertNull(shadowOf(app).getNextStartedService());
    }
}
