package app.control.center;

import android.content.Context;

/** Made by the panel when it binds its views; it holds nothing yet. */
public class ToggleHelper {
    public ToggleHelper(Context context) {
    }
}
