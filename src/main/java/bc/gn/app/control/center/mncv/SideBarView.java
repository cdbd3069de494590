package bc.gn.app.control.center.mncv;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The window of the left or right edge bar, which its layout is inflated into.
 */
public class SideBarView extends FrameLayout {
    public SideBarView(Context context) {
        super(context);
    }
}
