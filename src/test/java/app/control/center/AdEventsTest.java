/*
 * Checks under Robolectric how ad callbacks travel. Forwarders on an InterstitialEventQueue hold
 * events until dispatch posts them to the main looper, and AdEventListeners registers its
 * listeners with the ad listener wrapped. AdListenerWrapper passes every callback on and reloads
 * the pool on close, and InterstitialPoolKey compares by request values, ad unit and index. One
 * Recorder takes every listener role and logs each call by name, so a single list shows both which
 * calls arrived and in what order. Flag values set in a test are put back after it.
 */
package app.control.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.zzak;
import com.google.android.gms.ads.internal.zzbs;
import com.google.android.gms.internal.zzadh;
import com.google.android.gms.internal.zzadp;
import com.google.android.gms.internal.zzjj;
import com.google.android.gms.internal.zzkb;
import com.google.android.gms.internal.zzkh;
import com.google.android.gms.internal.zznh;
import com.google.android.gms.internal.zznx;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdEventsTest {
    /** Records each callback it hears, by name. */
    private static final class Recorder implements zzkh, zzadp {
        /**
         * The entries are in call order, and the tests compare them as a sequence.
         */
        final List<String> calls = new ArrayList<>();

        public void onAdClicked() { calls.add("clicked"); }
        public void onAdClosed() { calls.add("closed"); }
        public void onAdFailedToLoad(int errorCode) { calls.add("failed " + errorCode); }
        public void onAdImpression() { calls.add("impression"); }
        public void onAdLeftApplication() { calls.add("left"); }
        public void onAdLoaded() { calls.add("loaded"); }
        public void onAdOpened() { calls.add("opened"); }
        /**
         * Rewarded video callbacks get a "rewarded" prefix, so they differ from the plain ones.
         */
        public void onRewardedVideoAdClosed() { calls.add("rewarded closed"); }
        public void onRewardedVideoAdFailedToLoad(int errorCode) { calls.add("rewarded failed " + errorCode); }
        public void onRewardedVideoAdLeftApplication() { calls.add("rewarded left"); }
        public void onRewardedVideoAdLoaded() { calls.add("rewarded loaded"); }
        public void onRewardedVideoAdOpened() { calls.add("rewarded opened"); }
        public void onRewardedVideoStarted() { calls.add("rewarded started"); }
        public void zza(zzadh reward) { calls.add("reward"); }
    }

    private final Recorder recorder = new Recorder();

    private AdEventListeners listenersOf(Recorder recorder) {
        AdEventListeners listeners = new AdEventListeners();
        listeners.adListener = recorder;
        listeners.rewardedVideoListener = recorder;
        // The three listeners that Recorder does not implement log into the same list, so their
        // order among the others shows too.
        listeners.appEventListener = (name, data) -> recorder.calls.add("app " + name + "=" + data);
        listeners.nativeListener = ad -> recorder.calls.add("native");
        listeners.videoListener = () -> recorder.calls.add("video clicked");
        return listeners;
    }

    @After
    public void resetFlags() {
        // The flag store from zzkb.zzif() is shared across tests, so the pool flag is turned off
        // and both delay values are set back to 0.
        zzkb.zzif().zza(zznh.zzbmb, false);
        zzkb.zzif().zza(zznh.zzbmc, 0);
        zzkb.zzif().zza(zznh.zzbmd, 0);
    }

    @Test
    public void forwardedEventsReachTheListenersInOrderOnDispatch() {
        InterstitialEventQueue queue = new InterstitialEventQueue();
        zzak manager = new zzak();
        queue.attachForwarders(manager);
        // Every forwarded callback is called once, seventeen in all, in a fixed order.
        manager.adListener.onAdLoaded();
        manager.adListener.onAdOpened();
        manager.adListener.onAdImpression();
        manager.adListener.onAdClicked();
        manager.adListener.onAdLeftApplication();
        manager.adListener.onAdClosed();
        manager.adListener.onAdFailedToLoad(3);
        manager.appEventListener.onAppEvent("name", "data");
        manager.nativeListener.zza(new zznx() { });
        manager.videoListener.onAdClicked();
        manager.rewardedVideoListener.onRewardedVideoAdLoaded();
        manager.rewardedVideoListener.onRewardedVideoAdOpened();
        manager.rewardedVideoListener.onRewardedVideoStarted();
        manager.rewardedVideoListener.zza(new zzadh() { });
        manager.rewardedVideoListener.onRewardedVideoAdLeftApplication();
        manager.rewardedVideoListener.onRewardedVideoAdClosed();
        manager.rewardedVideoListener.onRewardedVideoAdFailedToLoad(4);

        queue.dispatch(listenersOf(recorder));
        // Nothing is delivered during dispatch itself; the calls wait on the main looper.
        assertTrue(recorder.calls.isEmpty());
        // Running the looper delivers them in the order they were queued.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("loaded", "opened", "impression", "clicked", "left", "closed", "failed 3",
                "app name=data", "native", "video clicked", "rewarded loaded", "rewarded opened", "rewarded started",
                "reward", "rewarded left", "rewarded closed", "rewarded failed 4"), recorder.calls);

        queue.dispatch(listenersOf(recorder));
        shadowOf(Looper.getMainLooper()).idle();
        // A second dispatch adds nothing, which shows that the first one emptied the queue.
        assertEquals(17, recorder.calls.size());
    }

    @Test
    public void eventsWithoutTheirListenerAreDroppedAndAFailingOneSkipped() {
        InterstitialEventQueue queue = new InterstitialEventQueue();
        zzak manager = new zzak();
        queue.attachForwarders(manager);
        manager.adListener.onAdLoaded();
        manager.videoListener.onAdClicked();
        // An event that throws RemoteException is queued between the others.
        queue.events.add(listeners -> {
            throw new RemoteException("gone");
        });
        manager.rewardedVideoListener.onRewardedVideoStarted();
        AdEventListeners onlyRewarded = new AdEventListeners();
        onlyRewarded.rewardedVideoListener = recorder;

        // Only the rewarded listener is set, so the ad and video events are dropped, the throwing
        // event is skipped, and the rewarded event after it still arrives.
        queue.dispatch(onlyRewarded);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("rewarded started"), recorder.calls);
    }

    @Test
    public void attachListenersRegistersTheSetListenersWithTheAdListenerWrapped() {
        AdEventListeners listeners = new AdEventListeners();
        listeners.adListener = recorder;
        listeners.rewardedVideoListener = recorder;
        zzak manager = new zzak();
        listeners.attachListeners(manager);

        // The ad listener is registered wrapped, while the rewarded listener is registered as it
        // is.
        assertTrue(manager.adListener instanceof AdListenerWrapper);
        assertSame(recorder, manager.rewardedVideoListener);
        // Listeners left null are not registered.
        assertNull(manager.appEventListener);
        assertNull(manager.nativeListener);
        assertNull(manager.videoListener);
        // The wrapper passes the call through to the recorder.
        manager.adListener.onAdLoaded();
        assertEquals(Arrays.asList("loaded"), recorder.calls);
    }

    @Test
    public void wrapperPassesEachCallbackOn() {
        AdListenerWrapper wrapper = new AdListenerWrapper(recorder);
        wrapper.onAdClicked();
        wrapper.onAdClosed();
        wrapper.onAdFailedToLoad(2);
        wrapper.onAdImpression();
        wrapper.onAdLeftApplication();
        wrapper.onAdLoaded();
        wrapper.onAdOpened();
        assertEquals(Arrays.asList("clicked", "closed", "failed 2", "impression", "left", "loaded", "opened"), recorder.calls);
    }

    @Test
    public void closeReloadsThePoolAfterTheDelayAtOnceOrNotWhenOff() {
        zzbs pool = zzbs.zzeu();
        int reloads = pool.reloads;
        AdListenerWrapper wrapper = new AdListenerWrapper(recorder);
        wrapper.onAdClosed();
        // With the pool flag off, a close does not reload, even after ten seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(reloads, pool.reloads);

        zzkb.zzif().zza(zznh.zzbmb, true);
        wrapper.onAdClosed();
        // With the flag on and both delay values 0, the reload is already counted right after the
        // call, before the looper runs.
        assertEquals(reloads + 1, pool.reloads);

        zzkb.zzif().zza(zznh.zzbmc, 1000);
        zzkb.zzif().zza(zznh.zzbmd, 500);
        wrapper.onAdClosed();
        // With delay values 1000 and 500, the reload does not happen at once.
        assertEquals(reloads + 1, pool.reloads);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        // Nor has it happened after 999 ms.
        assertEquals(reloads + 1, pool.reloads);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(501));
        // By 1500 ms in all, the pool has reloaded once more.
        assertEquals(reloads + 2, pool.reloads);
        // Every close reached the recorder, whether or not the pool reloaded.
        assertEquals(Arrays.asList("closed", "closed", "closed"), recorder.calls);
    }

    @Test
    public void poolKeysAreEqualForTheSameRequestAdUnitAndIndex() {
        zzjj request = new zzjj();
        request.values.put("keywords", "news");
        request.values.put("contentUrl", "https://example.com/");
        zzjj same = new zzjj();
        same.values.putAll(request.values);
        InterstitialPoolKey key = new InterstitialPoolKey(request, "unit", 1);

        // Keys built from equal request values, ad unit and index are equal and share a hash code.
        assertEquals(key, new InterstitialPoolKey(same, "unit", 1));
        assertEquals(key.hashCode(), new InterstitialPoolKey(same, "unit", 1).hashCode());
        assertNotEquals(key, new InterstitialPoolKey(same, "unit", 2));
        assertNotEquals(key, new InterstitialPoolKey(same, "other", 1));
        same.values.put("keywords", "sport");
        // A different keyword in the request makes the keys differ.
        assertNotEquals(key, new InterstitialPoolKey(same, "unit", 1));
        // A key does not equal a plain string.
        assertNotEquals(key, "unit");
        // toString lists the keywords, the content URL, the ad unit and the index inside nested
        // brackets.
        assertEquals("[InterstitialAdPoolKey [news, https://example.com/, unit, 1]]", key.toString());
    }
}
