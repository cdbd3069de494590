/*
 * Exercises FloatingControlService under Robolectric. On create the service adds one window with
 * the btn_control bar, placed and styled from AppSettings, and a press or an inward drag adds a
 * second window holding the control panel. windows() reads the window manager shadow, so index 0
 * is the bar and index 1 is the open panel. Tests write AppSettings before creating the service,
 * or before a start command that makes the service reread them. Panel buttons are checked by their
 * effect on system shadows and started activities, and by the drawable resource each icon was
 * created from.
 */
package bc.gn.app.control.center.getw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.bluetooth.BluetoothAdapter;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.RemoteController;
import android.provider.AlarmClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.TextView;
import android.content.ComponentName;
import android.os.IBinder;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

import app.control.center.AppSettings;
import app.control.center.AppShortcut;
import bc.gn.app.control.center.TestDevice;
import bc.gn.app.control.center.mncv.FavoritesActivity;
import bc.gn.app.control.center.vbe.MusicService;
import app.control.center.DimensionUtil;
import app.control.center.R;
import bc.gn.app.control.center.mncv.VerticalSeekBar;

@RunWith(RobolectricTestRunner.class)
public class FloatingControlServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * These settings write to the storage the service reads on create and on each start command.
     */
    private final AppSettings settings = new AppSettings(app);

    private static List<View> windows() {
        ShadowWindowManagerImpl windowManager = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE));
        // The views currently added through the window manager, in the order they were added.
        return windowManager.getViews();
    }

    private static void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private static void startCommand(ServiceController<FloatingControlService> controller, String command) {
        // The extra uses the command name as both key and value, so a command is recognised by the
        // presence of its key.
        controller.withIntent(new Intent().putExtra(command, command)).startCommand(0, 0);
    }

    private static ImageView button() {
        return windows().get(0).findViewById(R.id.btn_control);
    }

    /** Opens the panel with a press (touch-to-open) and returns its window. */
    private View openPanel() {
        // Touch-to-open must be on for a bare ACTION_DOWN to open the panel; the size check then
        // confirms that exactly one panel window was added.
        settings.setTouchEnabled(true);
        touch(button(), MotionEvent.ACTION_DOWN, 0, 0);
        List<View> windows = windows();
        assertEquals(2, windows.size());
        return windows.get(1);
    }

    private static int iconOf(View panel, int id) {
        // The shadow records which resource a drawable was loaded from, which lets icon state be
        // compared by resource ID without looking at pixels.
        return shadowOf(((ImageView) panel.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Camera "0", which has a flash unit. */
    private CameraManager addFlashCamera() {
        CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics withFlash = ShadowCameraCharacteristics.newCameraCharacteristics();
        // The flash toggle needs a camera that reports a flash unit, and camera "0" is the one the
        // torch asserts read.
        shadowOf(withFlash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(cameras).addCamera("0", withFlash);
        return cameras;
    }

    private Intent nextStartedActivity() {
        // Each call returns the next launched intent not yet read, so successive calls follow the
        // order of the launches.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void showsTheBarAtTheSavedPositionAndFollowsItsCommands() {
        // With these inputs, position 0 gives Gravity.LEFT, size 120 gives a height of
        // toPixels(120), temperature 0 gives #FF6D00, and intensity 40 gives alpha 0.6. Later,
        // intensity 10 gives 0.9, so a higher intensity makes the bar more transparent.
        settings.setPosition(0);
        settings.setSize(120);
        settings.setTemperature(0);
        settings.setIntensity(40);
        settings.setNotificationEnabled(false);
        ServiceController<FloatingControlService> controller = Robolectric.buildService(FloatingControlService.class).create();

        assertEquals(1, windows().size());
        assertEquals(Gravity.LEFT, ((WindowManager.LayoutParams) windows().get(0).getLayoutParams()).gravity);
        // Masking with the flag checks that keep-screen-on is not set on the bar window.
        assertEquals(0, ((WindowManager.LayoutParams) windows().get(0).getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        assertEquals(DimensionUtil.toPixels(120), button().getLayoutParams().height);
        assertEquals(0.6f, button().getAlpha(), 0.001f);
        assertEquals(Color.parseColor("#FF6D00"), ((GradientDrawable) button().getBackground()).getColor().getDefaultColor());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(notifications).size());

        settings.setSize(180);
        // A changed setting shows up only after its matching command is sent; the value alone does
        // not resize the bar.
        startCommand(controller, "CHANGE_SIZE");
        assertEquals(DimensionUtil.toPixels(180), button().getLayoutParams().height);
        settings.setTemperature(100);
        startCommand(controller, "TEMPERATURE_VIEW");
        assertEquals(Color.parseColor("#40C4FF"), ((GradientDrawable) button().getBackground()).getColor().getDefaultColor());
        settings.setIntensity(10);
        startCommand(controller, "INTENSITY_VIEW");
        assertEquals(0.9f, button().getAlpha(), 0.001f);
        settings.setPosition(2);
        startCommand(controller, "CHANGE_POSITION");
        // Changing the position replaces the bar rather than adding a second window.
        assertEquals(1, windows().size());
        assertEquals(Gravity.BOTTOM, ((WindowManager.LayoutParams) windows().get(0).getLayoutParams()).gravity);
        // Along the bottom, the size setting drives the width instead of the height, because the
        // bar lies horizontally.
        assertEquals(DimensionUtil.toPixels(180), button().getLayoutParams().width);

        // The notification command carries a second boolean extra: true posts notification 1, and
        // false removes it again.
        controller.withIntent(new Intent().putExtra("ACCESS_SHOW_NOTI", "ACCESS_SHOW_NOTI").putExtra("PUT_SHOW_NOTI", true)).startCommand(0, 0);
        assertNotNull(shadowOf(notifications).getNotification(1));
        controller.withIntent(new Intent().putExtra("ACCESS_SHOW_NOTI", "ACCESS_SHOW_NOTI").putExtra("PUT_SHOW_NOTI", false)).startCommand(0, 0);
        assertEquals(0, shadowOf(notifications).size());

        controller.destroy();
        // Destroying the service removes its bar window.
        assertTrue(windows().isEmpty());
    }

    @Test
    public void showsItsNotificationWhenCreatedWithNotificationOn() {
        settings.setNotificationEnabled(true);
        Robolectric.buildService(FloatingControlService.class).create();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(notifications).getNotification(1));
    }

    @Test
    public void pressOpensThePanelWithVibrationAndTheFreeAreaClosesIt() {
        settings.setVibrationEnabled(true);
        Robolectric.buildService(FloatingControlService.class).create();
        View panel = openPanel();
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        // With vibration on, opening the panel vibrates for 500 ms.
        assertEquals(500, shadowOf(vibrator).getMilliseconds());

        // A tap on the free area around the controls closes the panel window.
        panel.findViewById(R.id.rl_fresh).performClick();
        assertEquals(1, windows().size());
    }

    @Test
    public void dragOpensThePanelAndDragBackHomeOrBackKeyCloseIt() {
        settings.setVibrationEnabled(false);
        settings.setPosition(1);
        Robolectric.buildService(FloatingControlService.class).create();
        // Inward (left, for the right-hand bar) opens; outward closes.
        touch(button(), MotionEvent.ACTION_DOWN, 1000, 0);
        // On the right-hand bar, a 400 px move left from x 1000 to 600 counts as inward and opens
        // the panel on release.
        touch(button(), MotionEvent.ACTION_MOVE, 600, 0);
        touch(button(), MotionEvent.ACTION_UP, 600, 0);
        assertEquals(2, windows().size());
        assertEquals(View.VISIBLE, windows().get(1).findViewById(R.id.rl_fresh).getVisibility());
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        assertFalse(shadowOf(vibrator).isVibrating());
        // The panel window handles the back key itself and closes.
        windows().get(1).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, windows().size());

        touch(button(), MotionEvent.ACTION_DOWN, 500, 0);
        touch(button(), MotionEvent.ACTION_MOVE, 700, 0);
        // A 200 px move right, outward, leaves the panel closed.
        touch(button(), MotionEvent.ACTION_UP, 700, 0);
        assertEquals(1, windows().size());

        touch(button(), MotionEvent.ACTION_DOWN, 1000, 0);
        // A down and up at the same point also opens the panel.
        touch(button(), MotionEvent.ACTION_UP, 1000, 0);
        assertEquals(2, windows().size());
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        // The broadcast is delivered on the main looper, so the looper must be idled before the
        // panel's receiver runs and closes it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, windows().size());
    }

    @Test
    public void leftAndBottomBarsFollowTheDragDirection() {
        settings.setPosition(0);
        ServiceController<FloatingControlService> left = Robolectric.buildService(FloatingControlService.class).create();
        touch(button(), MotionEvent.ACTION_DOWN, 10, 0);
        // For the left bar, inward means moving right: here from x 10 to 300.
        touch(button(), MotionEvent.ACTION_MOVE, 300, 0);
        touch(button(), MotionEvent.ACTION_UP, 300, 0);
        assertEquals(2, windows().size());
        windows().get(1).findViewById(R.id.rl_fresh).performClick();

        // The left-bar service is destroyed so that index 0 of windows() is the new bottom bar.
        left.destroy();

        settings.setPosition(2);
        Robolectric.buildService(FloatingControlService.class).create();
        View bottomButton = button();
        touch(bottomButton, MotionEvent.ACTION_DOWN, 0, 1900);
        touch(bottomButton, MotionEvent.ACTION_MOVE, 0, 1950);
        touch(bottomButton, MotionEvent.ACTION_UP, 0, 1950);
        // For the bottom bar, moving down from y 1900 to 1950 is outward and opens nothing.
        assertEquals(1, windows().size());
        touch(bottomButton, MotionEvent.ACTION_DOWN, 0, 1950);
        touch(bottomButton, MotionEvent.ACTION_MOVE, 0, 1500);
        touch(bottomButton, MotionEvent.ACTION_UP, 0, 1500);
        // Moving up from y 1950 to 1500 is inward and opens the panel.
        assertEquals(2, windows().size());
    }

    @Test
    public void panelTogglesChangeTheirStateAndIcon() throws Exception {
        CameraManager cameras = addFlashCamera();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // With policy access granted, the do-not-disturb button changes the filter directly
        // instead of opening the access settings, as it does in
        // doNotDisturbWithoutAccessAsksForIt.
        shadowOf(notifications).setNotificationPolicyAccessGranted(true);
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(false);
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        bluetooth.disable();
        // Wi-Fi, Bluetooth and auto-rotate all start off, so each first click below is expected to
        // turn its feature on.
        Settings.System.putInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
        Robolectric.buildService(FloatingControlService.class).create();
        View panel = openPanel();
        assertEquals(R.drawable.ic_wifi_off, iconOf(panel, R.id.img_wifi));

        panel.findViewById(R.id.img_wifi).performClick();
        assertTrue(wifi.isWifiEnabled());
        assertEquals(R.drawable.ic_wifi_on, iconOf(panel, R.id.img_wifi));
        panel.findViewById(R.id.img_bluetooth).performClick();
        assertTrue(bluetooth.isEnabled());
        assertEquals(R.drawable.ic_bluetooth_on, iconOf(panel, R.id.img_bluetooth));
        panel.findViewById(R.id.img_orient).performClick();
        assertEquals(1, Settings.System.getInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION));
        assertEquals(R.drawable.ic_orient_on, iconOf(panel, R.id.img_orient));
        panel.findViewById(R.id.img_bother).performClick();
        // The first click sets the priority filter, and the second click below puts it back to
        // ALL.
        assertEquals(NotificationManager.INTERRUPTION_FILTER_PRIORITY, notifications.getCurrentInterruptionFilter());
        assertEquals(R.drawable.ic_bother_on, iconOf(panel, R.id.img_bother));
        panel.findViewById(R.id.img_flash).performClick();
        // The torch is switched on camera "0", the camera added with a flash unit.
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        assertEquals(R.drawable.ic_flash_on, iconOf(panel, R.id.img_flash));

        panel.findViewById(R.id.img_bother).performClick();
        assertEquals(NotificationManager.INTERRUPTION_FILTER_ALL, notifications.getCurrentInterruptionFilter());
        panel.findViewById(R.id.img_flash).performClick();
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        assertEquals(R.drawable.ic_flash_off, iconOf(panel, R.id.img_flash));
    }

    @Test
    public void airplaneAndMobileDataOpenTheirSettingsAndClose() {
        Robolectric.buildService(FloatingControlService.class).create();
        openPanel().findViewById(R.id.img_airplane).performClick();
        // Airplane mode cannot be switched from here, so the button opens its settings screen and
        // closes the panel.
        assertEquals(Settings.ACTION_AIRPLANE_MODE_SETTINGS, nextStartedActivity().getAction());
        assertEquals(1, windows().size());
        openPanel().findViewById(R.id.img_data_mobile).performClick();
        // The mobile data button opens the data roaming settings screen rather than toggling data.
        assertEquals(Settings.ACTION_DATA_ROAMING_SETTINGS, nextStartedActivity().getAction());
        assertEquals(1, windows().size());
    }

    @Test
    public void doNotDisturbWithoutAccessAsksForIt() {
        Robolectric.buildService(FloatingControlService.class).create();
        openPanel().findViewById(R.id.img_bother).performClick();
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, nextStartedActivity().getAction());
    }

    @Test
    public void brightnessAndVolumeSlidersApplyTheirValue() {
        // The brightness slider runs from 0 to 255 and starts at the stored system value, 77 here.
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 77);
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        Robolectric.buildService(FloatingControlService.class).create();
        View panel = openPanel();
        VerticalSeekBar light = panel.findViewById(R.id.sb_light);
        assertEquals(255, light.getMax());
        assertEquals(77, light.getProgress());
        // A music volume of 0 shows the volume-off icon.
        assertEquals(R.drawable.ic_volume_off, iconOf(panel, R.id.img_volumn));

        light.setProgress(200);
        // Moving the slider writes the value straight into system settings.
        assertEquals(200, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0));
        VerticalSeekBar volume = panel.findViewById(R.id.sb_volumn);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), volume.getMax());
        volume.setProgress(3);
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Any volume above 0 switches the icon to volume-on.
        assertEquals(R.drawable.ic_volume_on, iconOf(panel, R.id.img_volumn));
    }

    @Test
    public void screenTimeoutChooserSetsEachTimeout() {
        Robolectric.buildService(FloatingControlService.class).create();
        View panel = openPanel();
        int[] choices = {R.id.tv_15s, R.id.tv_30s, R.id.tv_1m, R.id.tv_2m, R.id.tv_10m, R.id.tv_30m};
        // The two arrays pair up by index, so tv_15s sets 15000 ms and tv_30m sets 1800000 ms.
        int[] timeouts = {15000, 30000, 60000, 120000, 600000, 1800000};
        for (int i = 0; i < choices.length; i++) {
            panel.findViewById(R.id.rl_screentime).performClick();
            // While the chooser is open, the main controls stay invisible. After a choice the
            // chooser becomes GONE and the main controls are visible again.
            assertEquals(View.VISIBLE, panel.findViewById(R.id.rl_screentime_full).getVisibility());
            assertEquals(View.INVISIBLE, panel.findViewById(R.id.rl_main).getVisibility());
            panel.findViewById(choices[i]).performClick();
            assertEquals(timeouts[i], Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 0));
            assertEquals(View.GONE, panel.findViewById(R.id.rl_screentime_full).getVisibility());
            assertEquals(View.VISIBLE, panel.findViewById(R.id.rl_main).getVisibility());
        }
    }

    @Test
    public void launchersOpenAlarmCalculatorCameraAndTheSlotApps() throws Exception {
        CameraManager cameras = addFlashCamera();
        TestDevice.installLaunchable("com.example.mail", "Mail");
        // Slot 1 is tied to img_1. img_2 has no app saved here, so tapping it opens
        // FavoritesActivity instead.
        settings.setApp(1, new AppShortcut("Mail", "com.example.mail"));
        Robolectric.buildService(FloatingControlService.class).create();

        openPanel().findViewById(R.id.img_lockmode).performClick();
        assertEquals(AlarmClock.ACTION_SET_ALARM, nextStartedActivity().getAction());
        // The lock-mode button starts the set-alarm intent and closes the panel.
        assertEquals(1, windows().size());

        View panel = openPanel();
        panel.findViewById(R.id.img_flash).performClick();
        panel.findViewById(R.id.img_camera).performClick();
        // Tapping the flash button and then the camera button leaves the torch off, and the
        // camera's capture intent is started.
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, nextStartedActivity().getAction());
        assertEquals(1, windows().size());

        openPanel().findViewById(R.id.img_calculator).performClick();
        // By default the calculator button starts an intent with the calculator app category.
        assertTrue(nextStartedActivity().hasCategory(Intent.CATEGORY_APP_CALCULATOR));

        openPanel().findViewById(R.id.img_1).performClick();
        assertEquals("com.example.mail", nextStartedActivity().getComponent().getPackageName());
        assertEquals(1, windows().size());
        openPanel().findViewById(R.id.img_2).performClick();
        assertEquals(FavoritesActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertEquals(1, windows().size());
    }

    @Test
    public void calculatorFallsBackToTheFirstInstalledCalculator() {
        TestDevice.installLaunchable("com.example.calculator", "Calculator");
        // With activity checks on, starting an intent with no matching activity fails. The
        // calculator category intent has no handler, so the service starts the installed
        // calculator package instead.
        shadowOf(app).checkActivities(true);
        Robolectric.buildService(FloatingControlService.class).create();
        openPanel().findViewById(R.id.img_calculator).performClick();
        assertEquals("com.example.calculator", nextStartedActivity().getComponent().getPackageName());
        assertEquals(1, windows().size());
    }

    @Test
    public void musicControlsShowTheSongAndGoThroughMusicService() {
        settings.setSongName("Song");
        settings.setSingerName("Singer");
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, MusicService.class).flattenToString());
        MusicService music = Robolectric.buildService(MusicService.class).create().get();
        IBinder binder = music.onBind(new Intent(MusicService.BIND_RC_CONTROL_SERVICE));
        // When the panel service binds to MusicService, it receives the binder from the real
        // MusicService created above.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class), binder);
        Robolectric.buildService(FloatingControlService.class).create();
        // Idling the looper delivers the bind result before the panel opens.
        shadowOf(Looper.getMainLooper()).idle();
        View panel = openPanel();
        assertEquals("Song", ((TextView) panel.findViewById(R.id.tv_song)).getText().toString());
        assertEquals("Singer", ((TextView) panel.findViewById(R.id.tv_singer)).getText().toString());
        // The song and singer come from the saved settings, and with no playback update yet the
        // play icon is shown.
        assertEquals(R.drawable.ic_play, iconOf(panel, R.id.img_play));

        music.onClientTransportControlUpdate(0x100);
        music.onClientPlaybackStateUpdate(3);
        // The playback update switches the icon to pause and records the playing state in
        // settings.
        assertEquals(R.drawable.ic_pause, iconOf(panel, R.id.img_play));
        assertTrue(settings.isPlaying());
        RemoteController controller = new RemoteController(app, music);
        music.onClientMetadataUpdate(controller.new MetadataEditor() {
            @Override
            public synchronized String getString(int key, String defaultValue) {
                // Any key other than the title returns "Next singer", so the artist lookup reads
                // it.
                return key == MediaMetadataRetriever.METADATA_KEY_TITLE ? "Next song" : "Next singer";
            }

            @Override
            public synchronized long getLong(int key, long defaultValue) {
                return defaultValue;
            }

            @Override
            public synchronized Bitmap getBitmap(int key, Bitmap defaultValue) {
                return defaultValue;
            }
        });
        assertEquals("Next song", ((TextView) panel.findViewById(R.id.tv_song)).getText().toString());
        assertEquals("Next singer", ((TextView) panel.findViewById(R.id.tv_singer)).getText().toString());
        // A metadata update both refreshes the panel text and saves the new names in settings.
        assertEquals("Next song", settings.getSongName());
        assertEquals("Next singer", settings.getSingerName());

        panel.findViewById(R.id.img_previous).performClick();
        panel.findViewById(R.id.img_play).performClick();
        panel.findViewById(R.id.img_next).performClick();
        ShadowAudioManager audio = shadowOf((AudioManager) music.getSystemService(Context.AUDIO_SERVICE));
        List<KeyEvent> keys = audio.getDispatchedMediaKeyEvents();
        int[] expected = {KeyEvent.KEYCODE_MEDIA_PREVIOUS, KeyEvent.KEYCODE_MEDIA_PAUSE, KeyEvent.KEYCODE_MEDIA_NEXT};
        // Each button sends a key down followed by a key up, so three clicks give six events.
        assertEquals(2 * expected.length, keys.size());
        for (int i = 0; i < expected.length; i++) {
            // While playing, the play button sends PAUSE, not PLAY.
            assertEquals(expected[i], keys.get(2 * i).getKeyCode());
            assertEquals(KeyEvent.ACTION_DOWN, keys.get(2 * i).getAction());
            assertEquals(KeyEvent.ACTION_UP, keys.get(2 * i + 1).getAction());
        }
        music.onClientPlaybackStateUpdate(2);
        panel.findViewById(R.id.img_play).performClick();
        keys = audio.getDispatchedMediaKeyEvents();
        // After playback state 2, the same button sends PLAY as its newest key.
        assertEquals(KeyEvent.KEYCODE_MEDIA_PLAY, keys.get(keys.size() - 1).getKeyCode());
    }

    @Test
    public void musicButtonsDoNothingWithoutTheMusicService() {
        Robolectric.buildService(FloatingControlService.class).create();
        View panel = openPanel();
        panel.findViewById(R.id.img_play).performClick();
        // Without a bound MusicService, the click has no effect and the panel stays open.
        assertEquals(2, windows().size());
    }

    @Test
    public void panelBackgroundFollowsTheSavedType() {
        Robolectric.buildService(FloatingControlService.class).create();
        // The type is set after the service starts, and it still applies when the panel opens.
        settings.setBackgroundType(2);
        ImageView background = openPanel().findViewById(R.id.img_bgr);
        assertEquals(R.drawable.img_bg, shadowOf(background.getDrawable()).getCreatedFromResId());
        // The panel is closed so that the next openPanel again finds exactly two windows.
        windows().get(1).findViewById(R.id.rl_fresh).performClick();

        settings.setBackgroundType(3);
        background = openPanel().findViewById(R.id.img_bgr);
        assertEquals(R.drawable.aqfzx, shadowOf(background.getBackground()).getCreatedFromResId());
        // Type 3 sets aqfzx as the background, not the image, and sets the image alpha to 30.
        assertEquals(30, background.getImageAlpha());
    }
}
