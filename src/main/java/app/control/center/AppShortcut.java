package app.control.center;

/**
 * An app in one of the panel's four slots; NON_APP marks a slot without an app.
 */
public class AppShortcut {
    public static final String NON_APP = "NON_APP";
    private final String appName;
    private final String packageName;

    public AppShortcut(String appName, String packageName) {
        this.appName = appName;
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }
}
