/*
 * Robolectric tests for the favourites screen, which lists launchable apps next to four slots
 * stored in AppSettings. Tapping an app fills the first slot whose package is NON_APP. Tapping a
 * slot clears it back to NON_APP and shows '+'. slotPackages reads all four slots in order, so
 * each assertion checks the whole layout at once.
 */
package bc.gn.app.control.center.mncv;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.control.center.AppSettings;
import app.control.center.AppShortcut;
import app.control.center.R;
import bc.gn.app.control.center.TestDevice;

@RunWith(RobolectricTestRunner.class)
public class FavoritesActivityTest {
    private final AppSettings settings = new AppSettings(RuntimeEnvironment.getApplication());

    private List<String> slotPackages() {
        List<String> packages = new ArrayList<>();
        for (AppShortcut app : new AppShortcut[]{settings.getApp1(), settings.getApp2(), settings.getApp3(), settings.getApp4()}) {
            packages.add(app.getPackageName());
        }
        return packages;
    }

    /**
     * Clicks every row whose item equals the label, so a repeated label would be clicked more than
     * once; adapter items are expected to be the label strings.
     */
    private static void tap(ListView apps, String label) {
        for (int i = 0; i < apps.getAdapter().getCount(); i++) {
            if (label.equals(apps.getAdapter().getItem(i))) {
                apps.performItemClick(null, i, i);
            }
        }
    }

    @Test
    public void fillsTheFirstFreeSlotWithALaunchableAppAndClearsASlot() {
        TestDevice.installLaunchable("com.example.mail", "Mail");
        TestDevice.installLaunchable("com.example.maps", "Maps");
        FavoritesActivity activity = Robolectric.setupActivity(FavoritesActivity.class);
        ListView apps = activity.findViewById(R.id.lv_apps);
        // Two installed apps give a count of 3, so the list holds one entry besides them.
        assertEquals(3, apps.getAdapter().getCount());
        assertEquals("+", ((TextView) activity.findViewById(R.id.tv_slot1)).getText().toString());

        tap(apps, "Mail");
        tap(apps, "Maps");
        assertEquals(List.of("com.example.mail", "com.example.maps", "NON_APP", "NON_APP"), slotPackages());
        assertEquals("Mail", settings.getApp1().getAppName());
        assertEquals("Mail", ((TextView) activity.findViewById(R.id.tv_slot1)).getText().toString());

        activity.findViewById(R.id.tv_slot1).performClick();
        assertEquals(List.of("NON_APP", "com.example.maps", "NON_APP", "NON_APP"), slotPackages());
        assertEquals("+", ((TextView) activity.findViewById(R.id.tv_slot1)).getText().toString());
        // Slot 1 is free again, so Maps fills it even though slot 2 already holds Maps: the same
        // app may occupy several slots.
        tap(apps, "Maps");
        assertEquals(List.of("com.example.maps", "com.example.maps", "NON_APP", "NON_APP"), slotPackages());
    }

    @Test
    public void addsNothingWhenEverySlotHoldsAnApp() {
        TestDevice.installLaunchable("com.example.mail", "Mail");
        for (int slot = 1; slot <= 4; slot++) {
            // All four slots hold an app, so tapping Mail must leave every slot unchanged.
            settings.setApp(slot, new AppShortcut("Maps", "com.example.maps"));
        }
        FavoritesActivity activity = Robolectric.setupActivity(FavoritesActivity.class);
        tap(activity.findViewById(R.id.lv_apps), "Mail");
        assertEquals(List.of("com.example.maps", "com.example.maps", "com.example.maps", "com.example.maps"), slotPackages());
    }
}
