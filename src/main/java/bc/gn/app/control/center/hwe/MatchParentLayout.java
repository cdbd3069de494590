/*
 * Builds a RelativeLayout that, when created from code with a context, gives itself layout params
 * filling its parent in both width and height.
 */
package bc.gn.app.control.center.hwe;

import android.content.Context;
import android.widget.RelativeLayout;

public class MatchParentLayout extends RelativeLayout {
    public MatchParentLayout(Context context) {
        super(context);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        setLayoutParams(lp);
    }
}
