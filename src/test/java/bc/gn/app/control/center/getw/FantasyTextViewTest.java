/*
 * Checks that FantasyTextView shows the MedievalSharp asset font both when built in code and when
 * inflated from the zxvbqafvsxv layout, where it sits as the toolbar's last child.
 */
package bc.gn.app.control.center.getw;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.control.center.R;

@RunWith(RobolectricTestRunner.class)
public class FantasyTextViewTest {
    @Test
    public void showsItsFontFromCodeAndFromALayout() {
        Context context = RuntimeEnvironment.getApplication();
        Typeface medieval = Typeface.createFromAsset(context.getAssets(), "fonts/MedievalSharp.ttf");

        // assertEquals uses equals, so a Typeface loaded separately from the same asset is
        // expected to match the one the view loaded.
        assertEquals(medieval, new FantasyTextView(context).getTypeface());

        ViewGroup toolbar = LayoutInflater.from(context).inflate(R.layout.zxvbqafvsxv, null)
                .findViewById(R.id.toolbar);
        // The title is found by position, so this cast breaks if another view is added after it in
        // the toolbar.
        FantasyTextView title = (FantasyTextView) toolbar.getChildAt(toolbar.getChildCount() - 1);
        assertEquals(medieval, title.getTypeface());
    }
}
