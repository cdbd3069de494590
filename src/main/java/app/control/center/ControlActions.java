/*
 * Reads and changes device state for the panel's tiles and sliders. Update methods read a system
 * setting or service and pass the result to showState, which sets the on or off drawable. Toggles
 * either change the state and then call the matching update, or only open a settings screen
 * through openSettings. The torch state is kept in this object rather than read from the system,
 * so initFlash must run first for switchFlash to do anything, and release turns the torch off. The
 * sliders start from the current brightness or music volume and write each new value straight
 * back.
 */
package app.control.center;

import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.widget.ImageView;

import bc.gn.app.control.center.mncv.VerticalSeekBar;

/**
 * The panel's quick settings. Each update method shows the current state on its icon; each toggle
 * changes the state, or opens its settings screen where an app may not change it.
 */
public class ControlActions {
    private final Context context;
    private final AudioManager audioManager;
    private final CameraManager cameraManager;
    /**
     * Stays null until initFlash finds a camera with a flash; while it is null, setFlash does
     * nothing.
     */
    private String flashCameraId;
    /**
     * The torch state last set here with success; updateFlashIcon shows this value, not what the
     * system reports.
     */
    private boolean flashOn;

    public ControlActions(Context context) {
        this.context = context;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    }

    private void openSettings(String action) {
        Intent intent = new Intent(action);
        // NEW_TASK is needed because the context may not be an activity, and starting an activity
        // from any other context requires it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static void showState(ImageView icon, boolean on, int onIcon, int offIcon) {
        icon.setImageResource(on ? onIcon : offIcon);
    }

    public void updateAirplaneIcon(ImageView icon, Context context) {
        // A value of 1 means airplane mode is on; a missing setting reads as 0, off.
        boolean on = Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) == 1;
        showState(icon, on, R.drawable.ic_airplane_on, R.drawable.ic_airplane_off);
    }

    public void toggleAirplaneMode(Context context) {
        openSettings(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
    }

    public void updateMobileDataIcon(ImageView icon) {
        // Read from the global "mobile_data" setting, and 0 when that setting is absent.
        boolean on = Settings.Global.getInt(context.getContentResolver(), "mobile_data", 0) == 1;
        showState(icon, on, R.drawable.ic_data_on, R.drawable.ic_data_off);
    }

    public void toggleMobileData() {
        openSettings(Settings.ACTION_DATA_ROAMING_SETTINGS);
    }

    private WifiManager wifiManager() {
        // Taken from the application context, so the WifiManager is not bound to a shorter-lived
        // context.
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public void updateWifiIcon(ImageView icon) {
        showState(icon, wifiManager().isWifiEnabled(), R.drawable.ic_wifi_on, R.drawable.ic_wifi_off);
    }

    public void toggleWifi(ImageView icon) {
        // Reads the current state and asks for the opposite.
        wifiManager().setWifiEnabled(!wifiManager().isWifiEnabled());
        updateWifiIcon(icon);
    }

    public void updateBluetoothIcon(ImageView icon) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // A device without a Bluetooth adapter shows the off icon.
        showState(icon, adapter != null && adapter.isEnabled(), R.drawable.ic_bluetooth_on, R.drawable.ic_bluetooth_off);
    }

    public void toggleBluetooth(ImageView icon) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Without an adapter nothing changes, but the icon is still refreshed.
        if (adapter != null) {
            // enable and disable return before the radio changes, so the icon refreshed below may
            // still show the old state.
            if (adapter.isEnabled()) {
                adapter.disable();
            } else {
                adapter.enable();
            }
        }
        updateBluetoothIcon(icon);
    }

    /** The icon is on while the screen turns with the device (accelerometer rotation). */
    public void updateOrientationIcon(ImageView icon) {
        boolean on = Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
        showState(icon, on, R.drawable.ic_orient_on, R.drawable.ic_orient_off);
    }

    public void toggleOrientation(ImageView icon) {
        int rotation = Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
        // 1 - rotation flips the flag: 0 becomes 1 and 1 becomes 0. Writing system settings needs
        // the app to hold permission to write them.
        Settings.System.putInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1 - rotation);
        updateOrientationIcon(icon);
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Do not disturb is on while only priority interruptions come through, or fewer. */
    public void updateBotherIcon(ImageView icon) {
        showState(icon, notificationManager().getCurrentInterruptionFilter() > NotificationManager.INTERRUPTION_FILTER_ALL,
                R.drawable.ic_bother_on, R.drawable.ic_bother_off);
    }

    public void toggleBother(ImageView icon) {
        NotificationManager manager = notificationManager();
        // Changing the filter needs notification policy access, so without it the access screen
        // opens and nothing changes.
        if (!manager.isNotificationPolicyAccessGranted()) {
            openSettings(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
            return;
        }
        // Any restricted filter goes back to ALL, while ALL or the unknown value 0 moves to
        // PRIORITY.
        manager.setInterruptionFilter(manager.getCurrentInterruptionFilter() > NotificationManager.INTERRUPTION_FILTER_ALL
                ? NotificationManager.INTERRUPTION_FILTER_ALL : NotificationManager.INTERRUPTION_FILTER_PRIORITY);
        updateBotherIcon(icon);
    }

    /** Finds the first camera with a flash unit. */
    public void initFlash() {
        try {
            for (String id : cameraManager.getCameraIdList()) {
                // Boolean.TRUE.equals treats a missing FLASH_INFO_AVAILABLE value as no flash.
                if (Boolean.TRUE.equals(cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE))) {
                    flashCameraId = id;
                    // The first match wins, and later cameras are not checked.
                    return;
                }
            }
        } catch (CameraAccessException e) {
            // On failure flashCameraId stays null, and the torch methods do nothing.
            e.printStackTrace();
        }
    }

    public void switchFlash() {
        // Toggles from the recorded state, not from the system's.
        setFlash(!flashOn);
    }

    private void setFlash(boolean on) {
        if (flashCameraId == null) {
            return;
        }
        try {
            cameraManager.setTorchMode(flashCameraId, on);
            // Set only after setTorchMode succeeds, so a failed call keeps the old state.
            flashOn = on;
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    public void updateFlashIcon(ImageView icon) {
        showState(icon, flashOn, R.drawable.ic_flash_on, R.drawable.ic_flash_off);
    }

    /** Turns the torch off, so that the camera is free. */
    public void release() {
        setFlash(false);
    }

    public void setupBrightness(VerticalSeekBar seekBar, ImageView icon) {
        // Screen brightness runs from 0 to 255, so progress maps one to one onto the setting.
        seekBar.setMax(255);
        // If the setting is missing, the bar starts in the middle at 128.
        seekBar.setProgress(Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128));
        icon.setImageResource(R.drawable.ic_light);
    }

    public void changeBrightness(int brightness, ImageView icon) {
        // The progress goes into the setting as it is, with no scaling.
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, brightness);
    }

    public void setupVolume(VerticalSeekBar seekBar, ImageView icon) {
        // The bar's maximum is the music stream's own maximum, so the progress is a volume index
        // as it stands.
        seekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        seekBar.setProgress(volume);
        showState(icon, volume > 0, R.drawable.ic_volume_on, R.drawable.ic_volume_off);
    }

    public void changeVolume(int volume, ImageView icon) {
        // Flag 0 changes the volume without showing the system volume UI or playing a sound.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        // At 0 the icon shows muted.
        showState(icon, volume > 0, R.drawable.ic_volume_on, R.drawable.ic_volume_off);
    }

    /** Screen timeout in ms. */
    public void setScreenTimeout(int timeoutMs) {
        // For example, 30000 sets thirty seconds.
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, timeoutMs);
    }
}
