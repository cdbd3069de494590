package bc.gn.app.control.center.hwe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.SwitchCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.control.center.AppSettings;
import app.control.center.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void opensWithSwitchesRestoredFromSettings() {
        AppSettings settings = new AppSettings(RuntimeEnvironment.getApplication());
        settings.setVibrationEnabled(false);
        settings.setTouchEnabled(true);
        settings.setNotificationEnabled(true);

        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        assertFalse(((SwitchCompat) activity.findViewById(R.id.sw_control)).isChecked());
        assertFalse(((SwitchCompat) activity.findViewById(R.id.sw_vibration)).isChecked());
        assertTrue(((SwitchCompat) activity.findViewById(R.id.sw_touch)).isChecked());
        assertTrue(((SwitchCompat) activity.findViewById(R.id.sw_noti)).isChecked());
    }
}
