/*
 * Tests how the cache connection classes drive a CancellableFuture built around a zzrx loader.
 * CacheConnectionCallbacks asks the zzrq client for the zzrr request's descriptor on connect and
 * completes the future with it. A RemoteException from the client fails the future and later
 * leaves zzrx.zzd(loader) null. ConnectionFailureListener fails the future with a fixed message,
 * and FutureCancelTask cancels its zzalf task only once the future has been cancelled. Each test
 * builds its own loader and future, so the tests share no state.
 */
package app.control.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.zzalf;
import com.google.android.gms.internal.zzrq;
import com.google.android.gms.internal.zzrr;
import com.google.android.gms.internal.zzrx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CacheConnectionTest {
    /**
     * Waits up to five seconds and returns the cause inside the ExecutionException. A future that
     * completes normally fails the test, and one that never finishes throws a TimeoutException out
     * of the test.
     */
    private static Throwable failureOf(CancellableFuture future) throws Exception {
        try {
            future.get(5, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            return e.getCause();
        }
        // fail throws an AssertionError, so the return below exists only because the compiler
        // needs one.
        fail("the future did not fail");
        return null;
    }

    @Test
    public void theFutureGetsTheServiceAnswerOnce() throws Exception {
        // Opening a descriptor needs a real file, so an empty temp file is made in the app's cache
        // dir; the test checks identity, not contents.
        File file = File.createTempFile("cache", ".bin", RuntimeEnvironment.getApplication().getCacheDir());
        ParcelFileDescriptor answer = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        zzrr request = new zzrr();
        // A one-element array lets the lambda count calls, because a lambda can capture only
        // effectively final locals.
        int[] asked = {0};
        zzrx loader = new zzrx(new zzrq(r -> {
            assertSame(request, r);
            asked[0]++;
            return answer;
        }));
        CancellableFuture future = new CancellableFuture(loader);
        CacheConnectionCallbacks callbacks = new CacheConnectionCallbacks(loader, future, request);

        callbacks.onConnected(null);
        assertSame(answer, future.get(5, TimeUnit.SECONDS));
        // A second connect must not reach the client again: the count stays at 1 after two
        // onConnected calls on the same callbacks object.
        callbacks.onConnected(null);
        assertEquals(1, asked[0]);
    }

    @Test
    public void aRemoteExceptionFailsTheFutureAndDisconnects() throws Exception {
        RemoteException gone = new RemoteException("gone");
        zzrx loader = new zzrx(new zzrq(r -> {
            throw gone;
        }));
        CancellableFuture future = new CancellableFuture(loader);
        new CacheConnectionCallbacks(loader, future, new zzrr()).onConnected(null);

        assertSame(gone, failureOf(future));
        // The task disconnects right after it fails the future, on its own thread.
        for (int i = 0; i < 500 && zzrx.zzd(loader) != null; i++) {
            Thread.sleep(10);
        }
        // The loop above polls at most 500 times, 10 ms apart, which is about five seconds, before
        // this final check.
        assertNull(zzrx.zzd(loader));
    }

    @Test
    public void aFailedConnectionFailsTheFuture() throws Exception {
        zzrx loader = new zzrx(new zzrq(r -> null));
        CancellableFuture future = new CancellableFuture(loader);
        // The message is checked against fixed text, so the contents of the ConnectionResult do
        // not matter here.
        new ConnectionFailureListener(loader, future).onConnectionFailed(new ConnectionResult());
        assertEquals("Connection failed.", failureOf(future).getMessage());
    }

    @Test
    public void withoutAClientNothingIsAsked() {
        zzrx loader = new zzrx(null);
        CancellableFuture future = new CancellableFuture(loader);
        new CacheConnectionCallbacks(loader, future, new zzrr()).onConnected(null);
        // With a null client, onConnected sets the zzc flag and leaves the future pending rather
        // than failing it.
        assertTrue(zzrx.zzc(loader));
        assertFalse(future.isDone());
    }

    @Test
    public void cancellingDisconnectsAndCancelsThePendingTask() {
        zzrx loader = new zzrx(new zzrq(r -> null));
        CancellableFuture future = new CancellableFuture(loader);
        zzalf<Object> task = new zzalf<>();
        FutureCancelTask cancelTask = new FutureCancelTask(future, task);
        // Run before any cancel, the task leaves the zzalf task untouched.
        cancelTask.run();
        assertFalse(task.isCancelled());

        // Cancelling the future also clears zzd, and only after that does a second run of the same
        // cancel task cancel the zzalf task.
        assertTrue(future.cancel(true));
        assertNull(zzrx.zzd(loader));
        cancelTask.run();
        assertTrue(task.isCancelled());
    }
}
