package bc.gn.app.control.center.vbe;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The window of the bottom edge bar, which its layout is inflated into.
 */
public class TopBarView extends FrameLayout {
    public TopBarView(Context context) {
        super(context);
    }
}
