/*
 * Shows the four slots stored in AppSettings beside a list of the launchable apps. Both click
 * paths write through AppSettings and then call showSlots, which redraws every slot from what is
 * stored.
 */
package bc.gn.app.control.center.mncv;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.control.center.AppSettings;
import app.control.center.AppShortcut;
import app.control.center.R;

/**
 * Picks the apps of the panel's four slots: a tap on a listed app puts it into the first slot
 * without an app, and a tap on a slot clears it.
 */
public class FavoritesActivity extends AppCompatActivity {
    private AppSettings settings;
    private List<ResolveInfo> apps;
    private TextView[] slotViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorites);
        settings = new AppSettings(this);
        // The array is in slot order, so index 0 is slot 1.
        slotViews = new TextView[]{findViewById(R.id.tv_slot1), findViewById(R.id.tv_slot2),
                findViewById(R.id.tv_slot3), findViewById(R.id.tv_slot4)};
        for (int i = 0; i < slotViews.length; i++) {
            // Slots count from 1, so the index is shifted by one and copied into a final variable
            // for the listener.
            final int slot = i + 1;
            slotViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    settings.setApp(slot, new AppShortcut(AppShortcut.NON_APP, AppShortcut.NON_APP));
                    showSlots();
                }
            });
        }

        final PackageManager packageManager = getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // apps is kept so that a list position maps back to its ResolveInfo, and names is built in
        // the same order.
        apps = packageManager.queryIntentActivities(launcher, 0);
        List<String> names = new ArrayList<>();
        for (ResolveInfo app : apps) {
            names.add(app.loadLabel(packageManager).toString());
        }
        ListView list = findViewById(R.id.lv_apps);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes apps directly, since the adapter shows the names in that same
                // order.
                ResolveInfo app = apps.get(position);
                addApp(new AppShortcut(app.loadLabel(packageManager).toString(), app.activityInfo.packageName));
            }
        });
        showSlots();
    }

    private void addApp(AppShortcut app) {
        // Slots are tried from 1 upward. When all four hold an app the tap does nothing, and an
        // app already in a slot can be added again.
        for (int slot = 1; slot <= slotViews.length; slot++) {
            if (AppShortcut.NON_APP.equals(settings.getApp(slot).getPackageName())) {
                settings.setApp(slot, app);
                showSlots();
                return;
            }
        }
    }

    private void showSlots() {
        for (int i = 0; i < slotViews.length; i++) {
            AppShortcut app = settings.getApp(i + 1);
            // An empty slot shows "+".
            slotViews[i].setText(AppShortcut.NON_APP.equals(app.getPackageName()) ? "+" : app.getAppName());
        }
    }
}
