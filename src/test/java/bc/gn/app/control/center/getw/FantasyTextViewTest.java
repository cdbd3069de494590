package bc.gn.app.control.center.getw;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.control.center.R;

@RunWith(RobolectricTestRunner.class)
public class FantasyTextViewTest {
    @Test
    public void loadsItsFontFromCodeAndFromALayout() {
        FantasyTextView.medievalFont = null;
        new FantasyTextView(RuntimeEnvironment.getApplication());
        assertNotNull(FantasyTextView.medievalFont);

        FantasyTextView.medievalFont = null;
        LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.zxvbqafvsxv, null);
        assertNotNull(FantasyTextView.medievalFont);
    }
}
