/*
 * Robolectric tests for the main screen. Each test seeds AppSettings or device state, builds
 * MainActivity, clicks its rows or switches, and checks the settings written, the dialogs and
 * toasts shown, and the services and activities started. Each row toggles its SwitchCompat and
 * saves it. The control row also starts or stops FloatingControlService and asks for
 * notification-listener access when that access is not granted. The background row opens a dialog
 * whose radio buttons save a type; choosing a photo chains the picker into a 3:5 crop before the
 * path and type are saved.
 */
package bc.gn.app.control.center.hwe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v7.widget.SwitchCompat;
import android.widget.RadioButton;

import com.soundcloud.android.crop.Crop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import app.control.center.AppSettings;
import app.control.center.R;
import bc.gn.app.control.center.TestDevice;
import bc.gn.app.control.center.getw.FloatingControlService;
import bc.gn.app.control.center.getw.OverlaySettingsActivity;
import bc.gn.app.control.center.mncv.FavoritesActivity;
import bc.gn.app.control.center.vbe.MusicService;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void opensWithSwitchesRestoredFromSettings() {
        AppSettings settings = new AppSettings(RuntimeEnvironment.getApplication());
        settings.setVibrationEnabled(false);
        settings.setTouchEnabled(true);
        settings.setNotificationEnabled(true);

        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        // Control is never set in this test, so its default is expected to be off.
        assertFalse(((SwitchCompat) activity.findViewById(R.id.sw_control)).isChecked());
        assertFalse(((SwitchCompat) activity.findViewById(R.id.sw_vibration)).isChecked());
        assertTrue(((SwitchCompat) activity.findViewById(R.id.sw_touch)).isChecked());
        assertTrue(((SwitchCompat) activity.findViewById(R.id.sw_noti)).isChecked());
    }

    /**
     * These fields sit below the first test but are still set up for every test, because JUnit
     * builds a new instance per test and field initialisers run on construction.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppSettings settings = new AppSettings(app);

    @Test
    public void controlRowStartsTheServiceAskingForListenerAccessAndStopsIt() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The first click turns control on, saves it and checks the switch; the second click turns
        // it off.
        activity.findViewById(R.id.rl_control).performClick();
        assertTrue(settings.isControlEnabled());
        assertTrue(((SwitchCompat) activity.findViewById(R.id.sw_control)).isChecked());
        // With no listener access granted in a fresh environment, turning control on shows the
        // access dialog.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(FloatingControlService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        activity.findViewById(R.id.rl_control).performClick();
        assertFalse(settings.isControlEnabled());
        assertEquals(FloatingControlService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void controlDoesNotAskWithListenerAccessNorStartARunningService() {
        // Writes MusicService into the enabled listener list, so the activity sees access as
        // granted and shows no dialog.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, MusicService.class).flattenToString());
        settings.setNotificationEnabled(false);
        // With the service already running, turning control on must not start it again.
        TestDevice.markServiceRunning(FloatingControlService.class);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ((SwitchCompat) activity.findViewById(R.id.sw_control)).setChecked(true);
        assertTrue(settings.isControlEnabled());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void vibrationAndTouchRowsSaveTheirSwitch() {
        settings.setVibrationEnabled(true);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.rl_vibration).performClick();
        assertFalse(settings.isVibrationEnabled());
        activity.findViewById(R.id.rl_touch).performClick();
        assertTrue(settings.isTouchEnabled());
    }

    @Test
    public void notificationRowSavesAndTellsARunningService() {
        settings.setNotificationEnabled(true);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.rl_noti).performClick();
        assertFalse(settings.isNotificationEnabled());
        // The setting is saved, but no command goes out while the service is not running.
        assertNull(shadowOf(app).getNextStartedService());

        TestDevice.markServiceRunning(FloatingControlService.class);
        activity.findViewById(R.id.rl_noti).performClick();
        assertTrue(settings.isNotificationEnabled());
        Intent command = shadowOf(app).getNextStartedService();
        // The command key carries its own name as its value; PUT_SHOW_NOTI carries the new switch
        // state.
        assertEquals("ACCESS_SHOW_NOTI", command.getStringExtra("ACCESS_SHOW_NOTI"));
        assertTrue(command.getBooleanExtra("PUT_SHOW_NOTI", false));
    }

    /**
     * Each click is expected to open a fresh dialog, so the latest dialog is the one just opened.
     */
    private Dialog openBackgroundDialog(MainActivity activity) {
        activity.findViewById(R.id.rl_bgr).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void backgroundDialogSavesWallpaperDefaultAndBlur() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        int[] choices = {R.id.rd_wallpaper, R.id.rd_default, R.id.rd_blur};
        // rd_wallpaper, rd_default and rd_blur are expected to save 1, 2 and 3 in that order, and
        // choosing one also dismisses the dialog.
        for (int i = 0; i < choices.length; i++) {
            Dialog dialog = openBackgroundDialog(activity);
            ((RadioButton) dialog.findViewById(choices[i])).setChecked(true);
            assertEquals(i + 1, settings.getBackgroundType());
            assertFalse(dialog.isShowing());
        }
        // A reopened dialog is expected to show the saved choice already checked.
        assertTrue(((RadioButton) openBackgroundDialog(activity).findViewById(R.id.rd_blur)).isChecked());
    }

    @Test
    public void photoIsPickedCroppedAtThreeToFiveAndBecomesTheBackground() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ((RadioButton) openBackgroundDialog(activity).findViewById(R.id.rd_photo)).setChecked(true);
        // Choosing photo saves 2 at once, the same value as rd_default; only a successful crop
        // moves it to 4.
        assertEquals(2, settings.getBackgroundType());
        ShadowActivity shadowActivity = shadowOf(activity);
        ShadowActivity.IntentForResult pick = shadowActivity.getNextStartedActivityForResult();
        assertEquals(Crop.REQUEST_PICK, pick.requestCode);

        Uri picked = Uri.parse("content://media/external/images/1");
        // Feeds back the picker result; the activity answers by starting a crop of the picked URI.
        shadowActivity.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        ShadowActivity.IntentForResult crop = shadowActivity.getNextStartedActivityForResult();
        assertEquals(Crop.REQUEST_CROP, crop.requestCode);
        assertEquals(picked, crop.intent.getData());
        assertEquals(3, crop.intent.getIntExtra("aspect_x", 0));
        assertEquals(5, crop.intent.getIntExtra("aspect_y", 0));

        // The output URI is taken from the crop request itself and returned in the result; its
        // string is what gets saved as the path.
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        shadowActivity.receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, output));
        assertEquals(output.toString(), settings.getBackgroundPath());
        assertEquals(4, settings.getBackgroundType());
        assertEquals("Change Success!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedCropShowsTheFailureToast() {
        settings.setBackgroundType(2);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.onActivityResult(Crop.REQUEST_CROP, Crop.RESULT_ERROR, new Intent());
        // A failed crop leaves the saved type as it was and only shows the failure toast.
        assertEquals(2, settings.getBackgroundType());
        assertEquals("Change Fail, Try Again.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void musicRowOpensListenerSettingsAndHamburgerCloses() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.rl_music_control).performClick();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        activity.findViewById(R.id.content_hamburger).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rowsOpenTheirScreens() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // All three rows open the same OverlaySettingsActivity; only the class is checked, not any
        // extras.
        for (int row : new int[]{R.id.rl_size, R.id.rl_color, R.id.rl_pos}) {
            activity.findViewById(row).performClick();
            assertEquals(OverlaySettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        activity.findViewById(R.id.rl_favo).performClick();
        assertEquals(FavoritesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
