/*
 * Keeps a small handle window docked at the bottom, right or left screen edge over other apps.
 * Touching the handle opens a full-screen control panel with toggles, brightness and volume
 * sliders, four app shortcuts, a screen-timeout chooser and music controls. The flow runs from
 * onCreate to rebuildWindow, which adds the handle, and then to setupControlButton. A touch calls
 * openOverlay, which runs createOverlayWindow, bindOverlayViews and refreshPanel in that order,
 * and closeOverlay removes the panel again. A non-null overlayView marks an open panel, while
 * onStartCommand applies setting changes sent as marker extras.
 */
package bc.gn.app.control.center.getw;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaMetadataRetriever;
import android.media.RemoteControlClient;
import android.media.RemoteController;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.Vibrator;
import android.provider.AlarmClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.control.center.R;
import app.control.center.SlideAnimator;
import app.control.center.SlideDirection;
import android.support.annotation.RequiresApi;
import com.bumptech.glide.Glide;
import bc.gn.app.control.center.hwe.MainActivity;
import bc.gn.app.control.center.hwe.MatchParentLayout;
import bc.gn.app.control.center.mncv.SideBarView;
import bc.gn.app.control.center.mncv.FavoritesActivity;
import bc.gn.app.control.center.mncv.VerticalSeekBar;
import app.control.center.AppShortcut;
import app.control.center.AppSettings;
import app.control.center.ToggleHelper;
import app.control.center.ControlActions;
import app.control.center.DimensionUtil;
import bc.gn.app.control.center.vbe.TopBarView;
import bc.gn.app.control.center.vbe.MusicService;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One service instance listens for every touch on the handle, every click in the panel and both
 * sliders, dispatching on the view id in onClick and onProgressChanged.
 */
public class FloatingControlService extends Service implements View.OnClickListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener {
    private IntentFilter closeFilter;
    private BroadcastReceiver closeReceiver;
    /**
     * Holds this service itself; it is used to start activities, register receivers and bind the
     * music service.
     */
    private Context context;
    private ImageView controlButton;
    private WindowManager windowManager;
    private LayoutInflater inflater;
    private WindowManager.LayoutParams layoutParams;
    /**
     * rootView is the handle window and overlayView the panel window; overlayView is null whenever
     * the panel is closed, which closeOverlay relies on to do nothing twice.
     */
    private View rootView, overlayView;
    private SideBarView sideBar;
    private TopBarView topBarView;
    private FrameLayout overlayFrame;
    /**
     * serviceLayout is the part of the panel that follows the finger during a drag and is animated
     * at release; freshLayout is hidden while dragging and, when clicked, closes the panel.
     */
    private RelativeLayout freshLayout, screentimeLayout, screentimeFullLayout, musicAppLayout, serviceLayout;
    private LinearLayout mainLayout, appNextLayout;
    private MatchParentLayout keyLayout;
    private ImageView backgroundImage;
    /**
     * Screen size is read once in onCreate and used to convert raw touch coordinates into panel
     * offsets.
     */
    private int screenHeight;
    private int screenWidth;
    /**
     * True while the full timeout chooser is showing; every click that shows or hides the chooser
     * flips it so it matches the visible state.
     */
    private boolean screentimeOn = false;
    private TextView tv10m, tv30s, tv1m, tv2m, tv15s, tv30m, songText, singerText;
    private VerticalSeekBar lightSeekBar, volumeSeekBar;
    private ScreenStateReceiver screenReceiver;
    private AppSettings prefs;
    private ImageView  appIcon1, appIcon2, appIcon3, appIcon4;
    private ImageView  airplaneIcon, mobileDataIcon, wifiIcon, bluetoothIcon, orientIcon, botherIcon, lightIcon, flashIcon, volumeIcon, alarmIcon, calculatorIcon, cameraIcon, previousIcon, nextIcon, playIcon;
    private ControlActions controlActions;
    /**
     * prevTouchX/Y and touchX/Y keep the last two raw finger positions; comparing them at
     * ACTION_UP gives the direction of the final movement, which decides whether the panel opens
     * or closes.
     */
    private float prevTouchX = 0;
    float prevTouchY = 0;
    /**
     * musicService is only assigned once the connection reports in; serviceBound guards the
     * previous, play and next clicks so none of them reach a service that is not bound.
     */
    protected MusicService musicService;
    protected boolean serviceBound = false;
    /**
     * onServiceConnected arrives later on the main thread, after bindMusicService has already
     * created remoteListener, so the listener handed to the service is the one built in that call.
     */
    ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder serv) {
            MusicService.Binder binder = (MusicService.Binder) serv;
            musicService = binder.getService();
            musicService.registerRemoteController();
            musicService.setClientUpdateListener(remoteListener);
            serviceBound = true;
        }


        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the flag is cleared; musicService keeps its old reference, and the music clicks
            // check serviceBound before they use it.
            serviceBound = false;
        }
    };
    private ToggleHelper toggleHelper;
    /**
     * Set by remoteListener from playback-state updates; the play button pauses when this is true
     * and plays otherwise.
     */
    protected boolean musicPlaying = false;
    /**
     * Track length from metadata, defaulting to 1 when the player reports none.
     */
    protected long trackDuration = 1;
    RemoteController.OnClientUpdateListener remoteListener;
    private LinearLayout iconControlLayout;

    @Override
    public void onCreate() {
        super.onCreate();

        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

        context = this;

        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();

        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;

        prefs = new AppSettings(this);
        controlActions = new ControlActions(this);

        if (prefs.isNotificationEnabled())
            showNotification();

        rebuildWindow();
        setupControlButton();
        // registerScreenReceiver unregisters any receiver it registered before, so calling it
        // again after rebuildWindow still leaves a single registration.
        registerScreenReceiver();

        bindMusicServiceIfListenerEnabled();
    }

    /**
     * Looks up the handle views inside the current rootView, so it has to run again after every
     * rebuild; both the icon row and the button feed their touches into onTouch.
     */
    private void setupControlButton() {
        iconControlLayout = rootView.findViewById(R.id.ll_iconControl);
        controlButton = rootView.findViewById(R.id.btn_control);

        iconControlLayout.setOnTouchListener(this);
        controlButton.setOnTouchListener(this);

        applyButtonSize();

        // The cast requires the button's layout background to be a GradientDrawable; its fill
        // colour is sampled from a gradient image at the temperature percentage.
        GradientDrawable drawable = (GradientDrawable) controlButton.getBackground();
        drawable.setColor(sampleEdgeColor(prefs.getTemperature()));

        // Intensity is inverted into opacity, so 0 gives alpha 1.0, 40 gives 0.6 and 100 makes the
        // button fully transparent.
        controlButton.setAlpha((100 - prefs.getIntensity()) / 100f);
    }

    /**
     * For position 2, the bottom bar, the size preference sets the button's width; for the side
     * positions 1 and 0 it sets the height. Any other position value leaves the layout untouched.
     * The value is converted to pixels by DimensionUtil.toPixels.
     */
    private void applyButtonSize() {
        if (prefs.getPosition() == 2) {
            ViewGroup.LayoutParams params = controlButton.getLayoutParams();
            params.width = DimensionUtil.toPixels(prefs.getSize());
            controlButton.setLayoutParams(params);
        } else if ((prefs.getPosition() == 1)) {
            ViewGroup.LayoutParams params = controlButton.getLayoutParams();
            params.height = DimensionUtil.toPixels(prefs.getSize());
            controlButton.setLayoutParams(params);
        } else if ((prefs.getPosition() == 0)) {
            ViewGroup.LayoutParams params = controlButton.getLayoutParams();
            params.height = DimensionUtil.toPixels(prefs.getSize());
            controlButton.setLayoutParams(params);
        }
    }

    /**
     * Listens for boot completion and screen on/off, replacing any earlier receiver instead of
     * adding a second one.
     */
    private void registerScreenReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_BOOT_COMPLETED);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);

        if (screenReceiver != null)
            unregisterReceiver(screenReceiver);
        screenReceiver = new ScreenStateReceiver();
        registerReceiver(screenReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rootView != null) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancelAll();

            windowManager.removeView(rootView);
            rootView = null;
        }
        controlActions.release();
        closeOverlay();

        unregisterReceiver(screenReceiver);
    }

    /**
     * The close receiver is unregistered before the window is removed, so a later system-dialog
     * broadcast cannot call back into a panel that no longer exists. Any exception from unbinding,
     * such as when nothing is bound, is swallowed.
     */
    private void closeOverlay() {
        if (overlayView != null) {
            if (closeReceiver != null) {
                this.context.unregisterReceiver(closeReceiver);
                closeReceiver = null;
            }
            if (overlayView != null) {
                windowManager.removeView(overlayView);
                overlayView = null;

                try {
                    unbindMusicService();
                } catch (Exception e) {
                }
            }
        }
    }

    float touchY = 0;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                if (!prefs.isTouchEnabled()) {
                    if (prefs.getPosition() == 2) {
                        prevTouchY = event.getRawY();
                        touchY = event.getRawY();
                        openOverlay();
                    } else if (prefs.getPosition() == 1) {
                        prevTouchX = event.getRawX();
                        touchX = event.getRawX();
                        openOverlay();
                    } else if (prefs.getPosition() == 0) {
                        prevTouchX = event.getRawX();
                        touchX = event.getRawX();
                        openOverlay();
                    }
                    freshLayout.setVisibility(View.GONE);
                } else openOverlay();
            } break;
            case MotionEvent.ACTION_MOVE: {
                if (!prefs.isTouchEnabled()) {
                    if (prefs.getPosition() == 2) {
                        prevTouchY = touchY;
                        touchY = event.getRawY();
                        // At the bottom edge the panel top follows the finger. With screenHeight
                        // 2000 and mainLayout 800 high, a finger at raw Y 1500 puts the panel at Y
                        // 300, and a finger at 1200 puts it at 0, fully open.
                        serviceLayout.setY(event.getRawY() - screenHeight + mainLayout.getHeight());
                    } else if (prefs.getPosition() == 1) {
                        prevTouchX = touchX;
                        touchX = event.getRawX();
                        // On the right edge the panel's left side sits under the finger; on the
                        // left edge it is shifted by a full width, so with width 1080 a finger at
                        // X 300 places the panel at -780.
                        serviceLayout.setX(event.getRawX());
                    } else if (prefs.getPosition() == 0) {
                        prevTouchX = touchX;
                        touchX = event.getRawX();
                        serviceLayout.setX(event.getRawX() - screenWidth);
                    }
                }
            } break;
            case MotionEvent.ACTION_UP: {
                if (!prefs.isTouchEnabled()) {
                    if (prefs.getPosition() == 2) {
                        // A final movement upward or no movement at all (touchY not greater than
                        // prevTouchY) slides the panel to 0 and keeps it. A downward last step
                        // starts a slide toward screenHeight and closes the panel.
                        if (touchY <= prevTouchY) {
                            SlideAnimator animator = new SlideAnimator(serviceLayout, SlideDirection.VERTICAL, 0);
                            animator.setStartValue(event.getRawY() - screenHeight + mainLayout.getHeight());
                            animator.animateTo(0);
                            freshLayout.setVisibility(View.VISIBLE);
                            refreshPanel();
                        } else {
                            SlideAnimator animator = new SlideAnimator(serviceLayout, SlideDirection.VERTICAL, 0);
                            animator.setStartValue(event.getRawY());
                            animator.animateTo(screenHeight);
                            closeOverlay();
                        }
                    } else if (prefs.getPosition() == 1) {
                        // On the right edge a final movement leftward or no movement opens the
                        // panel; a rightward last step closes it.
                        if (touchX <= prevTouchX) {
                            SlideAnimator animator = new SlideAnimator(serviceLayout, SlideDirection.HORIZONTAL, 0);
                            animator.setStartValue(event.getRawX());
                            animator.animateTo(0);
                            freshLayout.setVisibility(View.VISIBLE);
                            refreshPanel();
                        } else {
                            SlideAnimator animator = new SlideAnimator(serviceLayout, SlideDirection.HORIZONTAL, 0);
                            animator.setStartValue(event.getRawX());
                            animator.animateTo(screenWidth);
                            closeOverlay();
                        }
                    } else if (prefs.getPosition() == 0) {
                        // On the left edge the test is mirrored: a final movement rightward or no
                        // movement opens the panel, and a leftward last step closes it.
                        if (touchX >= prevTouchX) {
                            SlideAnimator animator = new SlideAnimator(serviceLayout, SlideDirection.HORIZONTAL, 0);
                            animator.setStartValue(event.getRawX() - screenWidth);
                            animator.animateTo(0);
                            freshLayout.setVisibility(View.VISIBLE);
                            refreshPanel();
                        } else {
                            SlideAnimator animator = new SlideAnimator(serviceLayout, SlideDirection.HORIZONTAL, 0);
                            animator.setStartValue(event.getRawX() - screenWidth);
                            animator.animateTo(0);
                            closeOverlay();
                        }
                    }
                }
            } break;
            default: break;
        }
        return true;
    }

    /**
     * Runs when the panel opens and again when a drag settles open. It vibrates for 500 ms if
     * enabled, then re-reads shortcuts, toggle states and sliders, and re-binds the music service
     * when notification access is granted.
     */
    private void refreshPanel() {
        if (prefs.isVibrationEnabled()) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(500);
        }
        updateAppIcons();
        bindControlActions();
        bindMusicServiceIfListenerEnabled();

    }

    /**
     * The window must be added and its views looked up before refreshPanel touches any icon or
     * slider.
     */
    private void openOverlay() {
        createOverlayWindow();
        bindOverlayViews();
        refreshPanel();
    }

    /**
     * The shortcut row is hidden when all four slots are null or all four hold the "NON_APP"
     * marker. Otherwise all four icons are loaded, and a "NON_APP" slot then fails the icon lookup
     * and shows the add icon.
     */
    private void updateAppIcons() {
        AppShortcut appShortcut1 = prefs.getApp1();
        AppShortcut appShortcut2 = prefs.getApp2();
        AppShortcut appShortcut3 = prefs.getApp3();
        AppShortcut appShortcut4 = prefs.getApp4();

        if (appShortcut1 == null && appShortcut2 == null && appShortcut3 == null && appShortcut4 == null)
            appNextLayout.setVisibility(View.GONE);
        else if (appShortcut1.getAppName().equals("NON_APP") && appShortcut2.getAppName().equals("NON_APP") && appShortcut3.getAppName().equals("NON_APP") && appShortcut4.getAppName().equals("NON_APP"))
            appNextLayout.setVisibility(View.GONE);
        else {
            appNextLayout.setVisibility(View.VISIBLE);
            loadAppIcon1();
            loadAppIcon2();
            loadAppIcon3();
            loadAppIcon4();
        }
    }

    /**
     * Any failure, whether an unknown package or a null slot, shows the add icon so the slot still
     * invites the user to pick an app.
     */
    private void loadAppIcon4() {
        try {
            appIcon4.setImageDrawable(getPackageManager().getApplicationIcon(prefs.getApp4().getPackageName()));
        } catch (Exception e) {
            appIcon4.setImageResource(R.drawable.ic_add);
            e.printStackTrace();
        }
    }

    private void loadAppIcon3() {
        try {
            appIcon3.setImageDrawable(getPackageManager().getApplicationIcon(prefs.getApp3().getPackageName()));
        } catch (Exception e) {
            appIcon3.setImageResource(R.drawable.ic_add);
            e.printStackTrace();
        }
    }

    private void loadAppIcon2() {
        try {
            appIcon2.setImageDrawable(getPackageManager().getApplicationIcon(prefs.getApp2().getPackageName()));
        } catch (Exception e) {
            appIcon2.setImageResource(R.drawable.ic_add);
            e.printStackTrace();
        }
    }

    private void loadAppIcon1() {
        try {
            appIcon1.setImageDrawable(getPackageManager().getApplicationIcon(prefs.getApp1().getPackageName()));
        } catch (Exception e) {
            appIcon1.setImageResource(R.drawable.ic_add);
            e.printStackTrace();
        }
    }

    /**
     * Syncs every toggle icon to the current system state and configures both sliders, routing
     * their changes to onProgressChanged.
     */
    private void bindControlActions() {
        controlActions.updateAirplaneIcon(airplaneIcon, context);
        controlActions.updateMobileDataIcon(mobileDataIcon);
        controlActions.updateWifiIcon(wifiIcon);
        controlActions.updateBluetoothIcon(bluetoothIcon);
        controlActions.updateOrientationIcon(orientIcon);
        controlActions.updateBotherIcon(botherIcon);

        controlActions.setupBrightness(lightSeekBar, lightIcon);
        lightSeekBar.setOnSeekBarChangeListener(this);

        controlActions.setupVolume(volumeSeekBar, volumeIcon);
        volumeSeekBar.setOnSeekBarChangeListener(this);

        controlActions.updateFlashIcon(flashIcon);
    }

    private float touchX = 0;
    /**
     * LayoutInflater.inflate with a root returns that root, so overlayView is keyLayout itself;
     * its dispatchKeyEvent therefore sees the back key and closes the panel. It is made focusable
     * so that key events reach it.
     */
    private void createOverlayWindow() {
        keyLayout = new MatchParentLayout(this) {

            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK)
                    closeOverlay();

                return super.dispatchKeyEvent(event);
            }
        };
        keyLayout.setFocusable(true);

        inflater = LayoutInflater.from(this);
        overlayView = inflater.inflate(R.layout.zvav, keyLayout);

        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

        int type = WindowManager.LayoutParams.TYPE_PHONE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }

        layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        // The panel covers the full screen in screen coordinates and keeps the screen on while
        // shown; FLAG_NOT_TOUCH_MODAL lets touches outside the window go to what lies behind it.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.type = type;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.gravity = Gravity.TOP | Gravity.START;

        windowManager.addView(overlayView, layoutParams);

        // ACTION_CLOSE_SYSTEM_DIALOGS is broadcast when the user presses home or opens recents, so
        // either of those closes the panel. A new receiver is registered on every open and paired
        // with the unregister call in closeOverlay.
        closeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);

        closeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                FloatingControlService.this.closeOverlay();
            }
        };

        this.context.registerReceiver(this.closeReceiver, this.closeFilter);
    }

    /**
     * Every lookup goes through overlayView, so this must follow createOverlayWindow. The song,
     * singer and play state shown first come from prefs, which remoteListener keeps updated, so
     * the last known track appears before the music service reports.
     */
    private void bindOverlayViews() {
        toggleHelper = new ToggleHelper(context);

        overlayFrame = overlayView.findViewById(R.id.fl_main);
        freshLayout = overlayView.findViewById(R.id.rl_fresh);
        screentimeLayout = overlayView.findViewById(R.id.rl_screentime);
        backgroundImage = overlayView.findViewById(R.id.img_bgr);
        airplaneIcon = overlayView.findViewById(R.id.img_airplane);
        mobileDataIcon = overlayView.findViewById(R.id.img_data_mobile);
        wifiIcon = overlayView.findViewById(R.id.img_wifi);
        bluetoothIcon = overlayView.findViewById(R.id.img_bluetooth);
        orientIcon = overlayView.findViewById(R.id.img_orient);
        botherIcon = overlayView.findViewById(R.id.img_bother);
        flashIcon = overlayView.findViewById(R.id.img_flash);
        alarmIcon = overlayView.findViewById(R.id.img_lockmode);
        calculatorIcon = overlayView.findViewById(R.id.img_calculator);
        cameraIcon = overlayView.findViewById(R.id.img_camera);
        screentimeFullLayout = overlayView.findViewById(R.id.rl_screentime_full);
        mainLayout = overlayView.findViewById(R.id.rl_main);
        appNextLayout = overlayView.findViewById(R.id.ll_control_app_next);

        freshLayout.setOnClickListener(this);
        screentimeLayout.setOnClickListener(this);
        airplaneIcon.setOnClickListener(this);
        mobileDataIcon.setOnClickListener(this);
        wifiIcon.setOnClickListener(this);
        bluetoothIcon.setOnClickListener(this);
        orientIcon.setOnClickListener(this);
        botherIcon.setOnClickListener(this);
        flashIcon.setOnClickListener(this);
        alarmIcon.setOnClickListener(this);
        calculatorIcon.setOnClickListener(this);
        cameraIcon.setOnClickListener(this);
        screentimeFullLayout.setOnClickListener(this);

        tv15s = overlayView.findViewById(R.id.tv_15s);
        tv30s = overlayView.findViewById(R.id.tv_30s);
        tv1m = overlayView.findViewById(R.id.tv_1m);
        tv2m = overlayView.findViewById(R.id.tv_2m);
        tv10m = overlayView.findViewById(R.id.tv_10m);
        tv30m = overlayView.findViewById(R.id.tv_30m);

        tv15s.setOnClickListener(this);
        tv30s.setOnClickListener(this);
        tv1m.setOnClickListener(this);
        tv2m.setOnClickListener(this);
        tv10m.setOnClickListener(this);
        tv30m.setOnClickListener(this);

        lightIcon = overlayView.findViewById(R.id.img_light);
        lightSeekBar = overlayView.findViewById(R.id.sb_light);

        volumeIcon = overlayView.findViewById(R.id.img_volumn);
        volumeSeekBar = overlayView.findViewById(R.id.sb_volumn);

        appIcon1 = overlayView.findViewById(R.id.img_1);
        appIcon2 = overlayView.findViewById(R.id.img_2);
        appIcon3 = overlayView.findViewById(R.id.img_3);
        appIcon4 = overlayView.findViewById(R.id.img_4);
        appIcon1.setOnClickListener(this);
        appIcon2.setOnClickListener(this);
        appIcon3.setOnClickListener(this);
        appIcon4.setOnClickListener(this);

        previousIcon = overlayView.findViewById(R.id.img_previous);
        playIcon = overlayView.findViewById(R.id.img_play);
        nextIcon = overlayView.findViewById(R.id.img_next);
        songText = overlayView.findViewById(R.id.tv_song);
        singerText = overlayView.findViewById(R.id.tv_singer);
        musicAppLayout = overlayView.findViewById(R.id.rl_music_app);

        previousIcon.setOnClickListener(this);
        playIcon.setOnClickListener(this);
        nextIcon.setOnClickListener(this);
        musicAppLayout.setOnClickListener(this);

        singerText.setText(prefs.getSingerName());
        songText.setText(prefs.getSongName());

        if (prefs.isPlaying())
            playIcon.setImageResource(R.drawable.ic_pause);
        else playIcon.setImageResource(R.drawable.ic_play);

        serviceLayout = overlayView.findViewById(R.id.rl_service);

        // Background type 1 draws the current wallpaper into a bitmap for Glide, 2 uses the
        // bundled image, and 3 sets a background resource with image alpha 30 out of 255. Type 4
        // loads a user-chosen URI, falling back to the bundled image on failure, and any other
        // value leaves the layout's default.
        switch (prefs.getBackgroundType()) {
            case 1:
                WallpaperManager myWallpaperManager = WallpaperManager.getInstance(this);
                Drawable wallpaperDrawable = myWallpaperManager.getDrawable();
                Bitmap bitmap = toBitmap(wallpaperDrawable);

                Glide.with(context).load(bitmap).into(backgroundImage);
                break;
            case 2:
                backgroundImage.setImageResource(R.drawable.img_bg);
                break;
            case 3:
                backgroundImage.setBackgroundResource(R.drawable.aqfzx);
                backgroundImage.setImageAlpha(30);
                break;
            case 4:
                try {
                    backgroundImage.setImageURI(Uri.parse(prefs.getBackgroundPath()));
                } catch (Exception e) {
                    backgroundImage.setImageResource(R.drawable.img_bg);
                }
                break;
        }
    }

    /**
     * A BitmapDrawable's own bitmap is returned directly. Any other drawable is drawn into a new
     * ARGB_8888 bitmap of its intrinsic size, and a drawable with no intrinsic size, such as a
     * plain colour reporting -1, is drawn into a 1×1 bitmap instead.
     */
    public static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }

        Bitmap bitmap;
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (seekBar.getId()) {
            case R.id.sb_light:
                controlActions.changeBrightness(progress, lightIcon);
                break;
            case R.id.sb_volumn:
                controlActions.changeVolume(progress, volumeIcon);
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_airplane:
                controlActions.toggleAirplaneMode(context);
                controlActions.updateAirplaneIcon(airplaneIcon, context);
                closeOverlay();
                break;
            case R.id.img_data_mobile:
                controlActions.toggleMobileData();
                closeOverlay();
                break;
            case R.id.img_wifi:
                controlActions.toggleWifi(wifiIcon);
                break;
            case R.id.img_bluetooth:
                controlActions.toggleBluetooth(bluetoothIcon);
                break;
            case R.id.img_orient:
                controlActions.toggleOrientation(orientIcon);
                break;
            case R.id.img_bother:
                controlActions.toggleBother(botherIcon);
                break;
            case R.id.img_flash:
                toggleFlashlight();
                break;
            case R.id.img_lockmode:
                openAlarm();
                break;
            case R.id.img_calculator:
                openCalculator();
                break;
            case R.id.img_camera:
                openCamera();
                break;
            // Both the small entry and the full chooser flip screentimeOn, so a click on either
            // shows or hides the chooser.
            case R.id.rl_screentime:
                screentimeOn = !screentimeOn;
                setScreentimeVisible(screentimeOn);
                break;
            case R.id.rl_screentime_full:
                screentimeOn = !screentimeOn;
                setScreentimeVisible(screentimeOn);
                break;
            // Each choice passes milliseconds (15 s is 15000, 2 min is 120000 and 30 min is
            // 1800000). It flips screentimeOn back to false, because the chooser was open, and
            // hides the chooser.
            case R.id.tv_15s:
                screentimeOn = !screentimeOn;
                controlActions.setScreenTimeout(1000 * 15);
                setScreentimeVisible(false);
                break;
            case R.id.tv_30s:
                screentimeOn = !screentimeOn;
                controlActions.setScreenTimeout(1000 * 30);
                setScreentimeVisible(false);
                break;
            case R.id.tv_1m:
                screentimeOn = !screentimeOn;
                controlActions.setScreenTimeout(1000 * 60);
                setScreentimeVisible(false);
                break;
            case R.id.tv_2m:
                screentimeOn = !screentimeOn;
                controlActions.setScreenTimeout(1000 * 60 * 2);
                setScreentimeVisible(false);
                break;
            case R.id.tv_10m:
                screentimeOn = !screentimeOn;
                controlActions.setScreenTimeout(1000 * 60 * 10);
                setScreentimeVisible(false);
                break;
            case R.id.tv_30m:
                screentimeOn = !screentimeOn;
                controlActions.setScreenTimeout(1000 * 60 * 30);
                setScreentimeVisible(false);
                break;
            // An empty slot opens FavoritesActivity so the user can pick an app;
            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a service.
            case R.id.img_1:
                if (prefs.getApp1() != null)
                    launchApp(prefs.getApp1().getPackageName());
                else {
                    Intent intent = new Intent(this, FavoritesActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    closeOverlay();
                }
                break;
            case R.id.img_2:
                if (prefs.getApp2() != null)
                    launchApp(prefs.getApp2().getPackageName());
                else {
                    Intent intent = new Intent(this, FavoritesActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    closeOverlay();
                }
                break;
            case R.id.img_3:
                if (prefs.getApp3() != null)
                    launchApp(prefs.getApp3().getPackageName());
                else {
                    Intent intent = new Intent(this, FavoritesActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    closeOverlay();
                }
                break;
            case R.id.img_4:
                if (prefs.getApp4() != null)
                    launchApp(prefs.getApp4().getPackageName());
                else {
                    Intent intent = new Intent(this, FavoritesActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    closeOverlay();
                }
                break;
            case R.id.rl_fresh:
                closeOverlay();
                break;
            case R.id.img_previous:
                // The music buttons do nothing until the service connection has reported in.
                if (!serviceBound) {
                    return;
                }
                musicService.skipToPrevious();
                break;
            case R.id.img_play:
                if (!serviceBound) {
                    return;
                }
                if (musicPlaying)
                    musicService.pause();
                else musicService.play();
                break;
            case R.id.img_next:
                if (!serviceBound) {
                    return;
                }
                musicService.skipToNext();
                break;
        }
    }

    /**
     * The "NON_APP" marker stands for an empty slot and sends the user to the picker; in either
     * case the panel closes afterwards.
     */
    private void launchApp(String packageName) {
        if (packageName.equals("NON_APP")) {
            Intent intent = new Intent(this, FavoritesActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            Intent intent = this.context.getPackageManager().getLaunchIntentForPackage(packageName);
            // The stored app may have been uninstalled
            if (intent != null) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.context.startActivity(intent);
            }
        }
        closeOverlay();
    }

    /**
     * controlActions is released before the capture intent starts, and the panel closes so the
     * camera app is visible.
     */
    private void openCamera() {
        controlActions.release();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        closeOverlay();
    }

    /**
     * With no app in CATEGORY_APP_CALCULATOR, startActivity throws and the catch falls back to the
     * first installed package whose name contains "calcul", ignoring case. The panel closes either
     * way.
     */
    private void openCalculator() {
        try {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_APP_CALCULATOR);
            context.startActivity(intent);
        } catch (Exception e) {
            // No default calculator: fall back to the first installed package whose name looks like one
            ArrayList appList = new ArrayList<>();
            PackageManager packageManager = this.context.getPackageManager();
            for (PackageInfo packageInfo : packageManager.getInstalledPackages(0)) {
                if (packageInfo.packageName.toLowerCase().contains("calcul")) {
                    HashMap map = new HashMap<>();
                    map.put("appName", packageInfo.applicationInfo.loadLabel(packageManager));
                    map.put("packageName", packageInfo.packageName);
                    appList.add(map);
                }
            }
            if (appList.size() >= 1) {
                Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage((String) ((HashMap) appList.get(0)).get("packageName"));
                if (launchIntentForPackage != null) {
                    this.context.startActivity(launchIntentForPackage);
                }
            }
        }
        closeOverlay();
    }

    /**
     * Opens the system's set-alarm screen and closes the panel.
     */
    private void openAlarm() {
        Intent intent = new Intent(AlarmClock.ACTION_SET_ALARM);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        closeOverlay();
    }

    /**
     * initFlash runs before every switch, and the icon is re-read afterwards to show the new
     * state.
     */
    private void toggleFlashlight() {
        controlActions.initFlash();
        controlActions.switchFlash();
        controlActions.updateFlashIcon(flashIcon);
    }

    /**
     * INVISIBLE keeps the main layout's space so nothing reflows behind the chooser, while GONE
     * removes the chooser from layout entirely.
     */
    private void setScreentimeVisible(boolean isOn) {
        if (isOn) {
            screentimeFullLayout.setVisibility(View.VISIBLE);
            mainLayout.setVisibility(View.INVISIBLE);
        } else {
            screentimeFullLayout.setVisibility(View.GONE);
            mainLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * On ICE_CREAM_SANDWICH and later the bind intent names this app's package explicitly, because
     * later platform versions reject implicit service intents. The listener needs
     * RemoteController, available from KITKAT, so below that no listener is created.
     */
    private void bindMusicService() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                Intent intent = new Intent("bc.gn.app.control.center.BIND_RC_CONTROL_SERVICE");
                intent.setPackage("bc.gn.app.control.center");
                intent.setAction("bc.gn.app.control.center.BIND_RC_CONTROL_SERVICE");
                context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            }
            else context.bindService(new Intent("bc.gn.app.control.center.BIND_RC_CONTROL_SERVICE"), serviceConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            remoteListener = new RemoteController.OnClientUpdateListener() {

                private boolean positionUpdateFlag = false;

                @Override
                public void onClientTransportControlUpdate(int transportControlFlags) {
                    positionUpdateFlag = hasPositionUpdateFlag(transportControlFlags);
                }

                @Override
                public void onClientPlaybackStateUpdate(int state, long stateChangeTimeMs, long currentPosMs, float speed) {
                    // The detailed playback callback delegates to the single-argument one, so both
                    // paths update the icon and prefs the same way.
                    onClientPlaybackStateUpdate(state);
                }

                @Override
                public void onClientPlaybackStateUpdate(int state) {
                    // The play/pause icon and musicPlaying follow the playing state alone.
                    if (state != RemoteControlClient.PLAYSTATE_PLAYING) {
                        musicPlaying = false;
                        if (playIcon != null)
                            playIcon.setImageResource(R.drawable.ic_play);
                    } else {
                        musicPlaying = true;
                        if (playIcon != null)
                            playIcon.setImageResource(R.drawable.ic_pause);
                    }

                    prefs.setPlaying(musicPlaying);
                }

                @Override
                @RequiresApi(api = 19)
                public void onClientMetadataUpdate(RemoteController.MetadataEditor metadataEditor) {
                    String songName = metadataEditor.getString(MediaMetadataRetriever.METADATA_KEY_TITLE, "Music Control");
                    String singerName = metadataEditor.getString(MediaMetadataRetriever.METADATA_KEY_ARTIST, "");
                    // The title falls back to "Music Control" and the artist to an empty string.
                    Bitmap songImg = metadataEditor.getBitmap(RemoteController.MetadataEditor.BITMAP_KEY_ARTWORK, null);

                    // The text views exist only after a panel has been bound, so the views and
                    // trackDuration are updated only then; prefs are written on every update so
                    // the next panel opens with the latest track.
                    if (songText != null) {
                        songText.setText(songName);
                        singerText.setText(singerName);
                        trackDuration = metadataEditor.getLong(MediaMetadataRetriever.METADATA_KEY_DURATION, 1);
                    }

                    prefs.setSongName(songName);
                    prefs.setSingerName(singerName);
                    prefs.setSongImage(songImg);
                }

                // Tests whether the position-update bit is set in the transport control flags.
                private boolean hasPositionUpdateFlag(int transportControlFlags) {
                    return (transportControlFlags & RemoteControlClient.FLAG_KEY_MEDIA_POSITION_UPDATE) != 0;
                }

                @Override
                public void onClientChange(boolean clearing) {
                }


            };
        }

    }

    /**
     * The remote controller is unregistered only while bound; unbindService throws when nothing is
     * bound, and the flag is cleared only when unbinding succeeds.
     */
    public void unbindMusicService() {
        try {
            if (serviceBound)
                musicService.unregisterRemoteController();
            context.unbindService(serviceConnection);
            serviceBound = false;
        } catch (Exception e) {
        }
    }

    /**
     * The secure setting lists the enabled notification listeners and is null when none exists;
     * binding happens only when this app's package name appears in the list.
     */
    private void bindMusicServiceIfListenerEnabled() {
        if (Settings.Secure.getString(this.getContentResolver(), "enabled_notification_listeners") != null) {
            if (Settings.Secure.getString(this.getContentResolver(), "enabled_notification_listeners").contains(this.getApplicationContext().getPackageName())) {
                bindMusicService();
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getStringExtra("ACCESS_SHOW_NOTI") != null
                && intent.getStringExtra("ACCESS_SHOW_NOTI").equals("ACCESS_SHOW_NOTI")) {
            if (intent.getBooleanExtra("PUT_SHOW_NOTI", true)) {
                showNotification();
            } else {
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancelAll();
            }
        }

        if (intent != null && intent.getStringExtra("CHANGE_SIZE") != null
                && intent.getStringExtra("CHANGE_SIZE").equals("CHANGE_SIZE"))
            applyButtonSize();

        if (intent != null && intent.getStringExtra("TEMPERATURE_VIEW") != null
                && intent.getStringExtra("TEMPERATURE_VIEW").equals("TEMPERATURE_VIEW")) {
            GradientDrawable drawable = (GradientDrawable) controlButton.getBackground();
            drawable.setColor(sampleEdgeColor(prefs.getTemperature()));
        }

        if (intent != null && intent.getStringExtra("INTENSITY_VIEW") != null
                && intent.getStringExtra("INTENSITY_VIEW").equals("INTENSITY_VIEW")) {
            controlButton.setAlpha((100 - prefs.getIntensity()) / 100f);
        }

        if (intent != null && intent.getStringExtra("CHANGE_POSITION") != null
                && intent.getStringExtra("CHANGE_POSITION").equals("CHANGE_POSITION"))
            rebuildWindow();

        // START_NOT_STICKY means the system does not recreate the service after killing it unless
        // a new start intent arrives.
        return FloatingControlService.START_NOT_STICKY;
    }

    /**
     * The previous handle container is removed first; because inflate returns its root, topBarView
     * or sideBar is the same view as rootView. Position 2 builds a full-width bar at the bottom, 1
     * a full-height strip on the right, and 0 one on the left. Each then re-runs
     * setupControlButton, because the new layout holds new handle views.
     */
    private void rebuildWindow() {
        if (topBarView != null) {
            windowManager.removeView(topBarView);
            topBarView = null;
        }
        if (sideBar != null) {
            windowManager.removeView(sideBar);
            sideBar = null;
        }

        if (prefs.getPosition() == 2) {
            topBarView = new TopBarView(this);

            inflater = LayoutInflater.from(this);
            rootView = inflater.inflate(R.layout.zxvbafczx, topBarView);



            layoutParams = new WindowManager.LayoutParams();
            int type = WindowManager.LayoutParams.TYPE_PHONE;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            }
            // Each handle window is wrap-content on its thin side, requests portrait orientation,
            // and uses the overlay window type on O and later.
            layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            layoutParams.gravity= Gravity.BOTTOM;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.flags = 1000 & ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            layoutParams.type = type;
            layoutParams.format = PixelFormat.TRANSLUCENT;

            windowManager.addView(rootView, layoutParams);

            setupControlButton();
            registerScreenReceiver();
            bindMusicServiceIfListenerEnabled();
        } else if(prefs.getPosition() == 1) {
            sideBar = new SideBarView(context);

            inflater = LayoutInflater.from(this);
            rootView = inflater.inflate(R.layout.bazfvascxz, sideBar);

            layoutParams = new WindowManager.LayoutParams();
            int type = WindowManager.LayoutParams.TYPE_PHONE;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            }
            layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            layoutParams.gravity= Gravity.RIGHT;
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.flags = 1000 & ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            layoutParams.type = type;
            layoutParams.format = PixelFormat.TRANSLUCENT;

            windowManager.addView(rootView, layoutParams);

            setupControlButton();
            registerScreenReceiver();
            bindMusicServiceIfListenerEnabled();
        } else if(prefs.getPosition() == 0) {
            sideBar = new SideBarView(context);

            inflater = LayoutInflater.from(this);
            rootView = inflater.inflate(R.layout.zxvbbacxz, sideBar);

            layoutParams = new WindowManager.LayoutParams();
            int type = WindowManager.LayoutParams.TYPE_PHONE;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            }
            layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            layoutParams.gravity= Gravity.LEFT;
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.flags = 1000 & ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            layoutParams.type = type;
            layoutParams.format = PixelFormat.TRANSLUCENT;

            windowManager.addView(rootView, layoutParams);

            setupControlButton();
            registerScreenReceiver();
            bindMusicServiceIfListenerEnabled();
        }
    }

    // Picks the color at the given percentage across the middle row of the gradient bitmap
    private int sampleEdgeColor(float progress) {
        Bitmap edgeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bedvas);
        float pos = (edgeBitmap.getWidth() * progress) / 100;
        // The sample position is clamped to the last column. For a bitmap 400 px wide, 25 gives
        // column 100, and 100 would give 400, which is clamped to 399. The bitmap is decoded again
        // on every call.
        pos = (pos >= edgeBitmap.getWidth()) ? (edgeBitmap.getWidth() - 1) : pos;
        return edgeBitmap.getPixel((int) pos, edgeBitmap.getHeight() / 2);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * On O and later the channel is created only if it is missing, with high importance and a
     * vibration pattern. Tapping the notification opens MainActivity through a PendingIntent with
     * request code 100, and FLAG_UPDATE_CURRENT reuses that PendingIntent while refreshing its
     * extras.
     */
    private void showNotification() {
        Notification.Builder builder = null;
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            NotificationChannel notificationChannel = notificationManager.getNotificationChannel("my_package_channel_1");
            if (notificationChannel == null)
            {
                int importance = NotificationManager.IMPORTANCE_HIGH;
                notificationChannel = new NotificationChannel("my_package_channel_1", "my_package_channel", importance);

                notificationChannel.setDescription("my_package_first_channel");
                notificationChannel.enableVibration(true); notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                notificationManager.createNotificationChannel(notificationChannel);
            }
            builder = new Notification.Builder(this, "my_package_channel_1");
            Intent intent = new Intent(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            final PendingIntent pendingIntent = PendingIntent.getActivity(context, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentTitle(getString(R.string.app_name))
                    .setSmallIcon(R.drawable.app_icon)
                    .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.app_icon))
                    .setContentText("Open Application")
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent);
        }
        else
        {
            Intent intent = new Intent(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            final PendingIntent pendingIntent = PendingIntent.getActivity(context, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder = new Notification.Builder(this).setSmallIcon(R.drawable.app_icon)
                    .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.app_icon))
                    .setContentTitle(getString(R.string.app_name))
                    .setStyle(new Notification.BigTextStyle().bigText("name"))
                    .setContentText("Open Application")
                    .setLights(Color.YELLOW, 500, 1000)
                    .setAutoCancel(true);
            builder.setContentIntent(pendingIntent);
        }

        // The fixed id 1 makes repeated calls replace the same notification rather than stacking
        // new ones.
        notificationManager.notify(1, builder.build());
    }
}
