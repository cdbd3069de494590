/*
 * Static helpers that change the Robolectric application's package manager and activity manager
 * shadows, so that services under test can find installed apps and see which services are running.
 * installLaunchable registers a package together with a launcher activity and a label, and
 * markServiceRunning sets the running-services list.
 */
package bc.gn.app.control.center;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.Collections;

/** Sets up the Robolectric device: installed apps and running services. */
public final class TestDevice {
    /**
     * The private constructor keeps the helper class from being instantiated.
     */
    private TestDevice() {
    }

    /** An app with a launcher activity, labelled with its name. */
    public static void installLaunchable(String packageName, String label) {
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        // Installing the package alone gives no activity to start. The steps below add one, so
        // that queries by package and intent resolution both find the app.
        packageManager.installPackage(info);
        // The activity name is built from the package name, so "com.example.mail" gets
        // "com.example.mail.Main".
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        // The label is also set on the activity's own info, so lists built from resolved
        // activities show the same name as the app.
        packageManager.addActivityIfNotPresent(main).nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // MAIN with LAUNCHER makes the activity show in launcher queries. DEFAULT is also needed
        // because implicit intents passed to startActivity match only activities whose filter has
        // that category.
        packageManager.addIntentFilterForActivity(main, filter);
    }

    /** The system lists a service of this class as running. */
    public static void markServiceRunning(Class<?> serviceClass) {
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(RuntimeEnvironment.getApplication(), serviceClass);
        ActivityManager activityManager = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        // The list holds just this one service, so each call replaces whatever an earlier call
        // marked as running.
        shadowOf(activityManager).setServices(Collections.singletonList(running));
    }
}
