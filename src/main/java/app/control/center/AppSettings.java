/*
 * Reads and writes the app's options in one private preferences file named "settings". Each getter
 * returns the stored value or a fixed default, and each setter writes one key through apply; for
 * an app slot it writes two keys. Every AppSettings built in the same app opens the same file, so
 * a value set from one screen is read by another. The song image is kept as Base64 text of a PNG,
 * and the keys of the four app slots are made from the slot number.
 */
package app.control.center;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * The saved settings.
 */
public class AppSettings {
    private static final String CONTROL = "control";
    private static final String VIBRATION = "vibration";
    private static final String TOUCH = "touch";
    private static final String NOTIFICATION = "notification";
    private static final String BACKGROUND_TYPE = "background_type";
    private static final String BACKGROUND_PATH = "background_path";
    private static final String CROP_OUTPUT_PATH = "crop_output_path";
    private static final String TEMPERATURE = "temperature";
    private static final String INTENSITY = "intensity";
    private static final String POSITION = "position";
    private static final String SIZE = "size";
    private static final String SONG_NAME = "song_name";
    private static final String SINGER_NAME = "singer_name";
    private static final String SONG_IMAGE = "song_image";
    private static final String PLAYING = "playing";
    private final SharedPreferences preferences;

    public AppSettings(Context context) {
        // MODE_PRIVATE keeps the file to this app, and every instance must use this same name to
        // share values.
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public boolean isControlEnabled() {
        return preferences.getBoolean(CONTROL, false);
    }

    public void setControlEnabled(boolean enabled) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getter called right after already sees the new value; every setter here works this way.
        preferences.edit().putBoolean(CONTROL, enabled).apply();
    }

    public boolean isVibrationEnabled() {
        return preferences.getBoolean(VIBRATION, true);
    }

    public void setVibrationEnabled(boolean enabled) {
        preferences.edit().putBoolean(VIBRATION, enabled).apply();
    }

    public boolean isTouchEnabled() {
        return preferences.getBoolean(TOUCH, false);
    }

    public void setTouchEnabled(boolean enabled) {
        preferences.edit().putBoolean(TOUCH, enabled).apply();
    }

    public boolean isNotificationEnabled() {
        return preferences.getBoolean(NOTIFICATION, true);
    }

    public void setNotificationEnabled(boolean enabled) {
        preferences.edit().putBoolean(NOTIFICATION, enabled).apply();
    }

    /** 1 wallpaper, 2 default image, 3 blur, 4 cropped photo. */
    public int getBackgroundType() {
        // With nothing stored, this returns 2, the default image.
        return preferences.getInt(BACKGROUND_TYPE, 2);
    }

    public void setBackgroundType(int type) {
        preferences.edit().putInt(BACKGROUND_TYPE, type).apply();
    }

    public String getBackgroundPath() {
        // An empty string stands for no stored path.
        return preferences.getString(BACKGROUND_PATH, "");
    }

    public void setBackgroundPath(String path) {
        preferences.edit().putString(BACKGROUND_PATH, path).apply();
    }

    public void setCropOutputPath(String path) {
        preferences.edit().putString(CROP_OUTPUT_PATH, path).apply();
    }

    /** 0 to 100. */
    public int getTemperature() {
        // Defaults to 50; the setter stores any int without checking it against the range above.
        return preferences.getInt(TEMPERATURE, 50);
    }

    public void setTemperature(int temperature) {
        preferences.edit().putInt(TEMPERATURE, temperature).apply();
    }

    /** 1 to 100. */
    public int getIntensity() {
        // Defaults to 30; like the other numeric setters, setIntensity does not clamp.
        return preferences.getInt(INTENSITY, 30);
    }

    public void setIntensity(int intensity) {
        preferences.edit().putInt(INTENSITY, intensity).apply();
    }

    /** 0 left, 1 right, 2 bottom. */
    public int getPosition() {
        // Defaults to 1, the right edge.
        return preferences.getInt(POSITION, 1);
    }

    public void setPosition(int position) {
        preferences.edit().putInt(POSITION, position).apply();
    }

    /** The control button's length in dp, 100 to 200. */
    public int getSize() {
        // Defaults to 150 dp, the middle of the range.
        return preferences.getInt(SIZE, 150);
    }

    public void setSize(int size) {
        preferences.edit().putInt(SIZE, size).apply();
    }

    public String getSongName() {
        // This placeholder title is returned while no song name is stored.
        return preferences.getString(SONG_NAME, "Music Control");
    }

    public void setSongName(String name) {
        preferences.edit().putString(SONG_NAME, name).apply();
    }

    public String getSingerName() {
        return preferences.getString(SINGER_NAME, "");
    }

    public void setSingerName(String name) {
        preferences.edit().putString(SINGER_NAME, name).apply();
    }

    /** Kept as Base64 PNG; null clears it. */
    public void setSongImage(Bitmap image) {
        // Stays null when no image is given, and a null passed to putString removes the key, so
        // later reads find nothing.
        String encoded = null;
        if (image != null) {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            // PNG is lossless, so the quality of 100 has no effect on it.
            image.compress(Bitmap.CompressFormat.PNG, 100, png);
            // The DEFAULT flag wraps the encoded text with line breaks.
            encoded = Base64.encodeToString(png.toByteArray(), Base64.DEFAULT);
        }
        preferences.edit().putString(SONG_IMAGE, encoded).apply();
    }

    public boolean isPlaying() {
        return preferences.getBoolean(PLAYING, false);
    }

    public void setPlaying(boolean playing) {
        preferences.edit().putBoolean(PLAYING, playing).apply();
    }

    public AppShortcut getApp1() {
        // getApp1 to getApp4 each read one fixed slot through getApp.
        return getApp(1);
    }

    public AppShortcut getApp2() {
        return getApp(2);
    }

    public AppShortcut getApp3() {
        return getApp(3);
    }

    public AppShortcut getApp4() {
        return getApp(4);
    }

    /** Slots 1 to 4; a slot without an app reads as NON_APP. */
    public AppShortcut getApp(int slot) {
        // Slot 3 reads "app3_name" and "app3_package". Both fall back to NON_APP, so the package
        // of an empty slot compares equal to NON_APP.
        return new AppShortcut(preferences.getString("app" + slot + "_name", AppShortcut.NON_APP),
                preferences.getString("app" + slot + "_package", AppShortcut.NON_APP));
    }

    public void setApp(int slot, AppShortcut app) {
        // Both keys go into one edit and one apply, so name and package are stored together; a
        // shortcut made of NON_APP twice clears the slot.
        preferences.edit().putString("app" + slot + "_name", app.getAppName())
                .putString("app" + slot + "_package", app.getPackageName()).apply();
    }
}
