package app.control.center;

import android.app.ActivityManager;
import android.content.Context;

public final class ServiceUtils {
    private ServiceUtils() {
    }

    /** Whether a service of this class runs, among those the system lists for this app. */
    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
