/*
 * Serves two kinds of binding from one onBind: the panel's custom action gets a local Binder, and
 * any other intent gets the listener binding. registerRemoteController must run before the media
 * key methods or unregisterRemoteController, since audioManager is null until then. Each
 * RemoteController callback goes to the one listener set by setClientUpdateListener and is dropped
 * while none is set.
 */
package bc.gn.app.control.center.vbe;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.RemoteController;
import android.os.IBinder;
import android.os.SystemClock;
import android.service.notification.NotificationListenerService;
import android.view.KeyEvent;

/**
 * The notification listener whose access lets the panel follow and steer the music player. The
 * panel binds it with BIND_RC_CONTROL_SERVICE; the system binds it as a listener. The remote
 * controller reports to this service, as the enabled listener, and it passes each update on.
 */
public class MusicService extends NotificationListenerService implements RemoteController.OnClientUpdateListener {
    public static final String BIND_RC_CONTROL_SERVICE = "bc.gn.app.control.center.BIND_RC_CONTROL_SERVICE";
    /**
     * The same Binder serves every panel bind; getService hands this instance back to callers in
     * the same process.
     */
    private final Binder binder = new Binder();
    private AudioManager audioManager;
    private RemoteController remoteController;
    private RemoteController.OnClientUpdateListener clientUpdateListener;

    public class Binder extends android.os.Binder {
        public MusicService getService() {
            return MusicService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Only an intent with exactly this action gets the local binder.
        if (BIND_RC_CONTROL_SERVICE.equals(intent.getAction())) {
            return binder;
        }
        // Other binds, such as the system's, get the notification listener binding from the
        // superclass.
        return super.onBind(intent);
    }

    public void registerRemoteController() {
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // This service is both the context and the listener, so updates arrive at the callbacks
        // below.
        remoteController = new RemoteController(this, this);
        audioManager.registerRemoteController(remoteController);
    }

    @Override
    public void onClientChange(boolean clearing) {
        // A null listener drops the update, and the same check guards every callback.
        if (clientUpdateListener != null) {
            clientUpdateListener.onClientChange(clearing);
        }
    }

    @Override
    public void onClientPlaybackStateUpdate(int state) {
        if (clientUpdateListener != null) {
            clientUpdateListener.onClientPlaybackStateUpdate(state);
        }
    }

    @Override
    public void onClientPlaybackStateUpdate(int state, long stateChangeTimeMs, long currentPosMs, float speed) {
        if (clientUpdateListener != null) {
            clientUpdateListener.onClientPlaybackStateUpdate(state, stateChangeTimeMs, currentPosMs, speed);
        }
    }

    @Override
    public void onClientTransportControlUpdate(int transportControlFlags) {
        if (clientUpdateListener != null) {
            clientUpdateListener.onClientTransportControlUpdate(transportControlFlags);
        }
    }

    @Override
    public void onClientMetadataUpdate(RemoteController.MetadataEditor metadataEditor) {
        if (clientUpdateListener != null) {
            clientUpdateListener.onClientMetadataUpdate(metadataEditor);
        }
    }

    public void setClientUpdateListener(RemoteController.OnClientUpdateListener listener) {
        // A second call replaces the first listener, and null stops the forwarding.
        clientUpdateListener = listener;
    }

    public void unregisterRemoteController() {
        audioManager.unregisterRemoteController(remoteController);
    }

    private void sendMediaKey(int keyCode) {
        long now = SystemClock.uptimeMillis();
        // A down event and an up event with the same time make one full key press.
        audioManager.dispatchMediaKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0));
        audioManager.dispatchMediaKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, keyCode, 0));
    }

    public void play() {
        sendMediaKey(KeyEvent.KEYCODE_MEDIA_PLAY);
    }

    public void pause() {
        sendMediaKey(KeyEvent.KEYCODE_MEDIA_PAUSE);
    }

    public void skipToNext() {
        sendMediaKey(KeyEvent.KEYCODE_MEDIA_NEXT);
    }

    public void skipToPrevious() {
        sendMediaKey(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
    }
}
