package app.control.center;

import android.content.res.Resources;

public final class DimensionUtil {
    private DimensionUtil() {
    }

    /** dp to pixels at the screen's density. */
    public static int toPixels(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
