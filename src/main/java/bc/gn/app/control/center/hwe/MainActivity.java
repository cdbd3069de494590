/*
 * Drives the main settings screen for the floating control. Switches and rows are bound to
 * AppSettings. Flipping a switch stores its value, and for the control and notification switches
 * it also starts, stops or messages FloatingControlService. Tapping a row either toggles its
 * switch or opens another screen. The background row opens a dialog that stores a background type;
 * for a photo it instead runs a pick-then-crop flow through onActivityResult, which saves the
 * cropped image's URI as the background.
 */
package bc.gn.app.control.center.hwe;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.control.center.R;
import android.support.annotation.IdRes;
import com.soundcloud.android.crop.Crop;
import bc.gn.app.control.center.getw.FloatingControlService;
import bc.gn.app.control.center.getw.OverlaySettingsActivity;
import bc.gn.app.control.center.mncv.FavoritesActivity;
import app.control.center.AppSettings;
import app.control.center.ServiceUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.Calendar;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private static final long DELAY_MS = 250;
    private static final int TIMEOUT_MS = 500;
    AdView adView;
    Activity activity;
    private ImageView hamburgerIcon;
    private Intent launchIntent;
    private LinearLayout controlLayout;
    private LinearLayout contentLayout;
    private AppSettings settings;
    private RelativeLayout backgroundRow;
    private RelativeLayout colorRow;
    private RelativeLayout controlRow;
    private RelativeLayout favoriteRow;
    private RelativeLayout musicControlRow;
    private RelativeLayout notificationRow;
    private RelativeLayout positionRow;
    private RelativeLayout sizeRow;
    private RelativeLayout touchRow;
    private RelativeLayout vibrationRow;
    private RelativeLayout rootLayout;
    private SwitchCompat controlSwitch;
    private SwitchCompat notificationSwitch;
    private SwitchCompat touchSwitch;
    private SwitchCompat vibrationSwitch;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zxvbqafvsxv);
        this.activity = this;
        this.adView = findViewById(R.id.banner_adView);
        // The banner is shown and loaded only when a network connection is active or being set up.
        if (isNetworkAvailable()) {
            this.adView.setVisibility(View.VISIBLE);
            this.adView.loadAd(new AdRequest.Builder().build());
        }
        this.settings = new AppSettings(this);
        // bindViews must come before syncSwitches, because it finds the views and attaches the
        // switch listeners. With the listeners already in place, any switch whose stored value
        // differs from its layout default fires onCheckedChanged during syncSwitches. So a stored
        // enabled control can show the access dialog and start the service on launch.
        bindViews();
        syncSwitches();
    }

    public boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    private void syncSwitches() {
        // Clearing the title keeps the action bar from showing the app name over the toolbar.
        if (this.toolbar != null) {
            setSupportActionBar(this.toolbar);
            getSupportActionBar().setTitle(null);
        }
        this.controlSwitch.setChecked(this.settings.isControlEnabled());
        this.vibrationSwitch.setChecked(this.settings.isVibrationEnabled());
        this.touchSwitch.setChecked(this.settings.isTouchEnabled());
        this.notificationSwitch.setChecked(this.settings.isNotificationEnabled());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * All switch changes are routed to onCheckedChanged, and all row and hamburger clicks to
     * onClick, both on this activity.
     */
    private void bindViews() {
        this.toolbar = findViewById(R.id.toolbar);
        this.rootLayout = findViewById(R.id.root);
        this.hamburgerIcon = findViewById(R.id.content_hamburger);

        //RowsLinear
        this.controlLayout = findViewById(R.id.ll_control);

        //Switches
        this.controlSwitch = findViewById(R.id.sw_control);
        this.favoriteRow = findViewById(R.id.rl_favo);
        this.vibrationSwitch = findViewById(R.id.sw_vibration);
        this.touchSwitch = findViewById(R.id.sw_touch);
        this.notificationSwitch = findViewById(R.id.sw_noti);

        //Rows
        this.sizeRow = findViewById(R.id.rl_size);
        this.colorRow = findViewById(R.id.rl_color);
        this.positionRow = findViewById(R.id.rl_pos);
        this.musicControlRow = findViewById(R.id.rl_music_control);
        this.backgroundRow = findViewById(R.id.rl_bgr);
        this.controlRow = findViewById(R.id.rl_control);
        this.vibrationRow = findViewById(R.id.rl_vibration);
        this.touchRow = findViewById(R.id.rl_touch);
        this.notificationRow = findViewById(R.id.rl_noti);

        //ListItemSwitch
        this.controlSwitch.setOnCheckedChangeListener(this);
        this.vibrationSwitch.setOnCheckedChangeListener(this);
        this.touchSwitch.setOnCheckedChangeListener(this);
        this.notificationSwitch.setOnCheckedChangeListener(this);

        //ListItemLinearRow
        this.sizeRow.setOnClickListener(this);
        this.colorRow.setOnClickListener(this);
        this.positionRow.setOnClickListener(this);
        this.musicControlRow.setOnClickListener(this);
        this.backgroundRow.setOnClickListener(this);
        this.vibrationRow.setOnClickListener(this);
        this.touchRow.setOnClickListener(this);
        this.notificationRow.setOnClickListener(this);
        this.favoriteRow.setOnClickListener(this);
        this.controlRow.setOnClickListener(this);

        //Misc
        this.hamburgerIcon.setOnClickListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Touch and vibration are only stored. The notification switch also sends its new value to
        // a running service under PUT_SHOW_NOTI, with ACCESS_SHOW_NOTI marking the request kind.
        switch (buttonView.getId()) {
            case R.id.sw_control:
                setControlEnabled(isChecked);
                return;
            case R.id.sw_noti:
                this.settings.setNotificationEnabled(isChecked);
                if (ServiceUtils.isServiceRunning(this, FloatingControlService.class)) {
                    Intent intent = new Intent(this, FloatingControlService.class);
                    intent.putExtra("PUT_SHOW_NOTI", isChecked);
                    intent.putExtra("ACCESS_SHOW_NOTI", "ACCESS_SHOW_NOTI");
                    startService(intent);
                    return;
                }
                return;
            case R.id.sw_touch:
                this.settings.setTouchEnabled(isChecked);
                return;
            case R.id.sw_vibration:
                this.settings.setVibrationEnabled(isChecked);
                return;
            default:
                return;
        }
    }

    /**
     * Enabling stores the flag first, asks for notification access if the package is not listed,
     * then starts the service unless it is already running. The dialog does not block, so the
     * service starts whatever the user answers. Disabling only stores the flag and stops the
     * service.
     */
    private void setControlEnabled(boolean isEnabled) {
        this.settings.setControlEnabled(isEnabled);
        if (isEnabled) {
            if (!isNotificationListenerEnabled()) {
                showNotificationAccessDialog();
            }
            if (!ServiceUtils.isServiceRunning(this, FloatingControlService.class)) {
                startService(new Intent(this, FloatingControlService.class));
                return;
            }
            return;
        }
        stopService(new Intent(this, FloatingControlService.class));
    }

    private boolean isNotificationListenerEnabled() {
        // The secure setting lists the enabled listener components, and this checks whether the
        // package name appears anywhere in that string. A null setting counts as not enabled.
        return (Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners") != null && Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners").contains(getApplicationContext().getPackageName()));
    }

    /**
     * On Lollipop and later the Material alert theme is used, and earlier versions use the default
     * theme. Yes opens the system notification listener settings in a new task, and No only
     * dismisses the dialog.
     */
    private void showNotificationAccessDialog() {
        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert) : new AlertDialog.Builder(this)).setTitle("Notification Listener Service").setMessage("For the app to work you need to enable the Notification Listener Service. Enable it now?").setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MainActivity.this.startActivity(intent);
            }
        }).setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public void onClick(View v) {
        // The control, notification, touch and vibration rows flip their switch from the stored
        // value, so the change passes through onCheckedChanged and is saved there. The color,
        // position and size rows all open the same OverlaySettingsActivity.
        switch (v.getId()) {
            case R.id.rl_bgr:
                showBackgroundDialog();
                return;
            case R.id.rl_color:
                startActivity(new Intent(this, OverlaySettingsActivity.class));
                overridePendingTransition(R.anim.nfseddzsx, R.anim.sdwev);
                return;
            case R.id.rl_control:
                this.controlSwitch.setChecked(!this.settings.isControlEnabled());
                return;
            case R.id.rl_favo:
                startActivity(new Intent(this, FavoritesActivity.class));
                overridePendingTransition(R.anim.nfseddzsx, R.anim.sdwev);
                return;
            default:
                // The nested switches only split one lookup into parts, and each id is handled in
                // exactly one case.
                switch (v.getId()) {
                    case R.id.rl_music_control:
                        // This opens the same system listener settings screen that the access
                        // dialog targets.
                        this.launchIntent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                        this.launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(this.launchIntent);
                        overridePendingTransition(R.anim.nfseddzsx, R.anim.sdwev);
                        return;
                    case R.id.rl_noti:
                        this.notificationSwitch.setChecked(!this.settings.isNotificationEnabled());
                        return;
                    case R.id.rl_pos:
                        startActivity(new Intent(this, OverlaySettingsActivity.class));
                        overridePendingTransition(R.anim.nfseddzsx, R.anim.sdwev);
                        return;
                    default:
                        switch (v.getId()) {
                            case R.id.rl_size:
                                this.launchIntent = new Intent(this, OverlaySettingsActivity.class);
                                startActivity(this.launchIntent);
                                overridePendingTransition(R.anim.nfseddzsx, R.anim.sdwev);
                                return;
                            case R.id.rl_touch:
                                this.touchSwitch.setChecked(!this.settings.isTouchEnabled());
                                return;
                            case R.id.rl_vibration:
                                this.vibrationSwitch.setChecked(!this.settings.isVibrationEnabled());
                                return;
                            // The hamburger icon closes this screen rather than opening a menu.
                            case R.id.content_hamburger:
                                finish();
                                return;
                            default:
                                return;
                        }
                }
        }
    }

    /**
     * Background types map 1 to wallpaper, 2 to default, 3 to blur and 4 to photo. Any other
     * stored value leaves no option checked.
     */
    private void showBackgroundDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.czxbawf);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/MedievalSharp.ttf");
        RadioButton wallpaperBtn = dialog.findViewById(R.id.rd_wallpaper);
        RadioButton defaultBtn = dialog.findViewById(R.id.rd_default);
        RadioButton blurBtn = dialog.findViewById(R.id.rd_blur);
        RadioButton photoBtn = dialog.findViewById(R.id.rd_photo);
        wallpaperBtn.setTypeface(typeface);
        defaultBtn.setTypeface(typeface);
        blurBtn.setTypeface(typeface);
        photoBtn.setTypeface(typeface);
        switch (this.settings.getBackgroundType()) {
            case 1:
                wallpaperBtn.setChecked(true);
                break;
            case 2:
                defaultBtn.setChecked(true);
                break;
            case 3:
                blurBtn.setChecked(true);
                break;
            case 4:
                photoBtn.setChecked(true);
                break;
        }
        ((RadioGroup) dialog.findViewById(R.id.rg_bgr)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rd_blur:
                        MainActivity.this.settings.setBackgroundType(3);
                        break;
                    case R.id.rd_default:
                        MainActivity.this.settings.setBackgroundType(2);
                        break;
                    case R.id.rd_photo:
                        // Choosing photo does not store type 4 yet. It starts the image picker,
                        // and the type changes only after a crop succeeds in handleCropResult.
                        Crop.pickImage(MainActivity.this);
                        break;
                    case R.id.rd_wallpaper:
                        MainActivity.this.settings.setBackgroundType(1);
                        break;
                }
                // The dialog closes after any choice, including photo, while the picker opens on
                // top.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick does nothing. Every crop result, success or not, goes to
        // handleCropResult.
        if (requestCode == Crop.REQUEST_PICK && resultCode == RESULT_OK) {
            startCrop(data.getData());
        } else if (requestCode == Crop.REQUEST_CROP) {
            handleCropResult(resultCode, data);
        }
    }

    private void handleCropResult(int resultCode, Intent result) {
        // On success, the crop output URI becomes the background path and the type switches to 4.
        // Crop.RESULT_ERROR shows a failure toast, and other codes do nothing.
        if (resultCode == RESULT_OK) {
            this.settings.setBackgroundPath(Crop.getOutput(result).toString());
            Toast.makeText(this, "Change Success!", Toast.LENGTH_LONG).show();
            this.settings.setBackgroundType(4);
        } else if (resultCode == Crop.RESULT_ERROR) {
            Toast.makeText(this, "Change Fail, Try Again.", Toast.LENGTH_LONG).show();
        }
    }

    private void startCrop(Uri imageUri) {
        // The file that the stored background URI names is removed before a new crop target is made.
        File oldOutputFile = new File(Uri.parse(this.settings.getBackgroundPath()).getPath());
        if (oldOutputFile.exists()) {
            oldOutputFile.delete();
        }
        // The new target file sits at the root of external storage, named with a fixed prefix plus
        // the current milliseconds, so each crop gets a new name. Its path is stored as the crop
        // output path, and the crop is held to a 3:5 aspect ratio.
        File newOutputFile = new File(Environment.getExternalStorageDirectory(), "AcmeCrew" + Calendar.getInstance().getTimeInMillis());
        this.settings.setCropOutputPath(newOutputFile.getPath());
        Crop.of(imageUri, Uri.fromFile(newOutputFile)).withAspect(3, 5).start(this);
    }

    public void Deocare(View view) {
    }
}
