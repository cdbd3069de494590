/*
 * Robolectric tests for the overlay settings screen. Each test seeds AppSettings, builds the
 * activity, and drives its radio buttons, seek bars and back image. It then reads the saved
 * settings and the service intents the application was asked to start. nextCommand takes one
 * intent off that queue per call, so a test must consume earlier commands before asserting on a
 * later one. TestDevice.markServiceRunning decides whether a change should also send a command or
 * only be saved.
 */
package bc.gn.app.control.center.getw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.control.center.AppSettings;
import app.control.center.R;
import bc.gn.app.control.center.TestDevice;

@RunWith(RobolectricTestRunner.class)
public class OverlaySettingsActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Built on the same application the activity runs in, so values written here are what the
     * activity restores, and what it saves is read back here.
     */
    private final AppSettings settings = new AppSettings(app);

    /**
     * Returns null once the queue is empty; otherwise the command name is the first key of the
     * intent's extras, so each command intent is expected to carry extras with the command as its
     * key.
     */
    private String nextCommand() {
        Intent intent = shadowOf(app).getNextStartedService();
        return intent == null ? null : intent.getExtras().keySet().iterator().next();
    }

    @Test
    public void positionIsRestoredSavedAndSentToARunningService() {
        // The assertions pin the mapping: 1 checks rd_right, rd_bottom saves 2 and rd_left saves
        // 0.
        settings.setPosition(1);
        OverlaySettingsActivity activity = Robolectric.setupActivity(OverlaySettingsActivity.class);
        assertTrue(((RadioButton) activity.findViewById(R.id.rd_right)).isChecked());

        activity.findViewById(R.id.rd_bottom).performClick();
        assertEquals(2, settings.getPosition());
        // The change is saved, but no command goes out while the service is not marked running.
        assertNull(nextCommand());

        TestDevice.markServiceRunning(FloatingControlService.class);
        activity.findViewById(R.id.rd_left).performClick();
        assertEquals(0, settings.getPosition());
        assertEquals("CHANGE_POSITION", nextCommand());
    }

    @Test
    public void barsSaveTheirValueUpdateTheSwatchesAndTellARunningService() {
        settings.setSize(130);
        settings.setTemperature(20);
        settings.setIntensity(50);
        // Marked running before setup, so restoring the bars already sends commands.
        TestDevice.markServiceRunning(FloatingControlService.class);
        OverlaySettingsActivity activity = Robolectric.setupActivity(OverlaySettingsActivity.class);
        DiscreteSeekBar size = activity.findViewById(R.id.dsb_size);
        DiscreteSeekBar temperature = activity.findViewById(R.id.dsb_temperature);
        DiscreteSeekBar intensity = activity.findViewById(R.id.dsb_intensity);
        assertEquals(130, size.getProgress());
        assertEquals(20, temperature.getProgress());
        assertEquals(50, intensity.getProgress());
        // Empties the queue, so the assertions below see only the commands caused by the changes
        // that follow.
        while (nextCommand() != null) {
            // The restored bars told the service already.
        }

        size.setProgress(180);
        assertEquals(180, settings.getSize());
        assertEquals("CHANGE_SIZE", nextCommand());
        // A progress of 50 is saved as 100, so any size under 100 is expected to end as 100.
        size.setProgress(50);
        assertEquals(100, settings.getSize());
        // Discards the size command from the step above without checking it.
        nextCommand();

        temperature.setProgress(100);
        assertEquals(100, settings.getTemperature());
        TextView label = activity.findViewById(R.id.txt_temperature);
        // At 100 the label is the colour's hex text followed by a mode name; at 60 the name is
        // Relax instead of Energy.
        assertEquals("#40c4ff Energy", label.getText().toString());
        ImageView swatch = activity.findViewById(R.id.profile_image_temperature);
        // Color.parseColor ignores case, so the upper-case hex here matches the lower-case text in
        // the label.
        assertEquals(Color.parseColor("#40C4FF"), ((ColorDrawable) swatch.getBackground()).getColor());
        assertEquals("TEMPERATURE_VIEW", nextCommand());
        temperature.setProgress(60);
        assertTrue(label.getText().toString().endsWith(" Relax"));
        nextCommand();

        intensity.setProgress(40);
        assertEquals(40, settings.getIntensity());
        assertEquals("40%", ((TextView) activity.findViewById(R.id.txt_intensity)).getText().toString());
        // Intensity 40 gives an alpha of 0.6 on the swatch, which is 1 - 40/100.
        assertEquals(0.6f, activity.findViewById(R.id.profile_image_intensity).getAlpha(), 0.001f);
        assertEquals("INTENSITY_VIEW", nextCommand());
        intensity.setProgress(0);
        // Zero is saved as 1, so the stored intensity is never below 1.
        assertEquals(1, settings.getIntensity());
    }

    @Test
    public void backClosesTheScreen() {
        OverlaySettingsActivity activity = Robolectric.setupActivity(OverlaySettingsActivity.class);
        activity.findViewById(R.id.img_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
