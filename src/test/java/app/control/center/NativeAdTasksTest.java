/*
 * Tests small listener and task classes that act on zzpg and zzpj views and on zzro and zzr
 * helpers. The Recording subclasses add every touch and click they receive to the shared heard
 * list, and each test compares that list to the expected order. TouchClickListener forwards both
 * touches and clicks. GuardedClickListener forwards a click for an "icon" asset set but not for a
 * "body" one. OverlayInsertTask adds a placeholder and the overlay and hands the provider back
 * even when the provider throws. SetupTask, AdViewBindTask and LogEventTask each pass one value on
 * to their target.
 */
package app.control.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.internal.zzanh;
import com.google.android.gms.internal.zzks;
import com.google.android.gms.internal.zzow;
import com.google.android.gms.internal.zzpg;
import com.google.android.gms.internal.zzpj;
import com.google.android.gms.internal.zzr;
import com.google.android.gms.internal.zzro;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NativeAdTasksTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit 4 makes a new test instance for each test, so every test starts with an empty list.
     */
    private final List<Object> heard = new ArrayList<>();

    /**
     * Lets a plain View be returned wherever a zzanh is expected, such as from the zzow provider
     * below.
     */
    private static final class Overlay extends View implements zzanh {
        Overlay(Context context) {
            super(context);
        }
    }

    private final class RecordingAdView extends zzpg {
        RecordingAdView(FrameLayout container, boolean wantsPlaceholder) {
            super(container, wantsPlaceholder);
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // A touch is stored as a [view, event] pair, so the expected lists can tell touches
            // apart from clicks, which are stored as a bare view.
            heard.add(Arrays.asList(view, event));
            return true;
        }

        @Override
        public void onClick(View view) {
            heard.add(view);
        }
    }

    private final class RecordingAssetView extends zzpj {
        RecordingAssetView(String... assets) {
            super(new HashSet<>(Arrays.asList(assets)));
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            heard.add(Arrays.asList(view, event));
            return true;
        }

        @Override
        public void onClick(View view) {
            heard.add(view);
        }
    }

    @Test
    public void touchesAndClicksAreForwardedAndGuardedClicksOnlyOnClickableAssets() {
        View clicked = new View(context);
        MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        TouchClickListener listener = new TouchClickListener(new RecordingAdView(new FrameLayout(context), false), clicked);
        listener.zzc(event);
        listener.zzkb();
        // The touch arrives with a null view, since zzc passes only the event, while zzkb passes
        // the clicked view.
        assertEquals(Arrays.asList(Arrays.asList(null, event), clicked), heard);

        heard.clear();
        // With only a "body" asset, zzkb records nothing, which is why the list below starts with
        // the "icon" click.
        new GuardedClickListener(new RecordingAssetView("body"), clicked).zzkb();
        GuardedClickListener guarded = new GuardedClickListener(new RecordingAssetView("icon"), clicked);
        guarded.zzkb();
        guarded.zzc(event);
        assertEquals(Arrays.asList(clicked, Arrays.asList(null, event)), heard);
    }

    @Test
    public void overlayInsertAddsThePlaceholderOnceAndTheOverlayThenHandsTheProviderBack() {
        FrameLayout container = new FrameLayout(context);
        zzpg adView = new zzpg(container, true);
        // zzamm is the frame the overlay is added into, so it must be set before the task runs.
        adView.zzamm = new FrameLayout(context);
        Overlay overlay = new Overlay(context);
        zzow provider = () -> overlay;

        new OverlayInsertTask(adView, provider).run();
        assertEquals(1, container.getChildCount());
        View placeholder = container.getChildAt(0);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, placeholder.getLayoutParams().width);
        // The placeholder spans the full width but has zero height, so it takes no visible space.
        assertEquals(0, placeholder.getLayoutParams().height);
        assertSame(overlay, adView.zzamm.getChildAt(0));
        // zzpg.zzd exposes the provider the task handed back to the view.
        assertSame(provider, zzpg.zzd(adView));

        adView.zzamm.removeAllViews();
        new OverlayInsertTask(adView, provider).run();
        assertEquals(1, container.getChildCount());
        // The second run does not add another placeholder: the container still holds the first
        // one, even though the overlay was removed and added again.
        assertSame(placeholder, container.getChildAt(0));
    }

    @Test
    public void overlayInsertWithoutAnOverlayStillHandsTheProviderBack() {
        FrameLayout container = new FrameLayout(context);
        zzpg adView = new zzpg(container, false);
        adView.zzamm = new FrameLayout(context);
        // The provider throws, and the task must swallow the exception, because run returning
        // normally is part of what the test checks.
        zzow failing = () -> {
            throw new IllegalStateException("no overlay");
        };

        new OverlayInsertTask(adView, failing).run();
        assertEquals(0, container.getChildCount());
        assertEquals(0, adView.zzamm.getChildCount());
        // Nothing is added to either frame, yet the failing provider is still handed back.
        assertSame(failing, zzpg.zzd(adView));
    }

    @Test
    public void setupTaskHandsTheProviderToTheView() {
        zzpj host = new zzpj(Collections.emptySet());
        zzow provider = () -> null;
        new SetupTask(host, provider).run();
        assertSame(provider, zzpj.zzb(host));
    }

    @Test
    public void boundPublisherViewReachesTheLoadedCallbackAndAFailedBindIsOnlyLogged() {
        zzro loader = new zzro(heard::add);
        PublisherAdView adView = new PublisherAdView(context);
        // An empty anonymous zzks is enough for the bind to succeed and reach the loader's
        // callback.
        new AdViewBindTask(loader, adView, new zzks() { }).run();
        assertEquals(Collections.singletonList(adView), heard);

        // A null zzks makes the bind fail, and the failure must not throw out of run or reach the
        // callback, so the list keeps its single entry.
        new AdViewBindTask(loader, new PublisherAdView(context), null).run();
        assertEquals(1, heard.size());
    }

    @Test
    public void logEventTaskAddsToTheEventLogThenFinishesIt() {
        zzr<Object> request = new zzr<>();
        LogEventTask task = new LogEventTask(request, "cache-hit", 7);
        task.run();
        // The marker is written as the name followed by the number in parentheses, for example
        // "cache-hit (7)".
        assertEquals(Collections.singletonList("cache-hit (7)"), zzr.zzd(request).markers);
        // The log is finished with the request's own toString as its label.
        assertEquals(request.toString(), zzr.zzd(request).finishedAs);
    }
}
