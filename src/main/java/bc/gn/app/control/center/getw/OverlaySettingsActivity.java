/*
 * Lets the user tune the floating control's size, screen edge, and the temperature and intensity
 * of its tint. Stored AppSettings values are loaded into three seek bars and a radio group, and
 * each change is written back to AppSettings straight away. If FloatingControlService is running,
 * each change also sends it an intent. That intent's extra names what changed, so the service can
 * react. Tint colours come from sampling a gradient drawable at the temperature percentage.
 */
package bc.gn.app.control.center.getw;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.control.center.R;
import android.support.annotation.IdRes;
import app.control.center.AppSettings;
import app.control.center.ServiceUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class OverlaySettingsActivity extends AppCompatActivity implements DiscreteSeekBar.OnProgressChangeListener {
    Activity activity;
    AdView adView;
    private ImageView intensityImage;
    private ImageView temperatureImage;
    private DiscreteSeekBar intensityBar;
    private DiscreteSeekBar sizeBar;
    private DiscreteSeekBar temperatureBar;
    private AppSettings settings;
    private RadioButton bottomButton;
    private RadioButton leftButton;
    private RadioButton rightButton;
    private RadioGroup positionGroup;
    private TextView intensityText;
    private TextView temperatureText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dzsvqavczax);
        activity = this;
        adView = findViewById(R.id.banner_adView);
        // The banner is shown and loaded only when a network connection is active or being set up.
        // Otherwise the banner keeps the visibility the layout gives it.
        if (isNetworkAvailable()) {
            adView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();

            adView.loadAd(adRequest);
        }
        settings = new AppSettings(this);

        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.xfnn, R.anim.zxwsqwe);
            }
        });
        // initViews must run first, because it looks up the seek bars and sets their ranges.
        // applyStoredSettings then fills those bars.
        initViews();
        applyStoredSettings();
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * The size bar gets its progress before its listener is attached. The temperature and
     * intensity bars get their listeners first. So any callback fired by setProgress reaches
     * onProgressChanged only for those two bars, and there it can update text, alpha, settings and
     * the running service.
     */
    private void applyStoredSettings() {
        sizeBar.setProgress(settings.getSize());
        sizeBar.setOnProgressChangeListener(this);
        temperatureBar.setOnProgressChangeListener(this);
        temperatureBar.setProgress(settings.getTemperature());
        intensityBar.setOnProgressChangeListener(this);
        intensityBar.setProgress(settings.getIntensity());

        // Both preview images are tinted with the stored temperature colour here directly, whether
        // or not a listener callback already did so.
        int initialColorValue = colorAtProgress(settings.getTemperature());

        int red = Color.red(initialColorValue);
        int green = Color.green(initialColorValue);
        int blue = Color.blue(initialColorValue);

        // Only the red, green and blue channels are formatted and parsed back, so the resulting
        // colour is always fully opaque. A sampled pixel with partial alpha loses that alpha.
        String hexColor = "#" + String.format("%02x%02x%02x", red, green, blue);
        int parsedColor = Color.parseColor(hexColor);

        temperatureImage.setBackgroundColor(parsedColor);
        intensityImage.setBackgroundColor(parsedColor);
    }

    private void initViews() {
        Typeface customFont = Typeface.createFromAsset(getAssets(), "fonts/MedievalSharp.ttf");

        positionGroup = findViewById(R.id.rg_position);
        leftButton = findViewById(R.id.rd_left);
        rightButton = findViewById(R.id.rd_right);
        bottomButton = findViewById(R.id.rd_bottom);
        leftButton.setTypeface(customFont);
        rightButton.setTypeface(customFont);
        bottomButton.setTypeface(customFont);

        // Stored positions map 0 to left, 1 to right and 2 to bottom. Any other value leaves no
        // button checked.
        switch (settings.getPosition()) {
            case 0:
                leftButton.setChecked(true);
                break;
            case 1:
                rightButton.setChecked(true);
                break;
            case 2:
                bottomButton.setChecked(true);
                break;
        }
        positionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // An id that matches none of the three buttons falls back to position 0, the left
                // edge.
                int position = 0;

                switch (checkedId) {
                    case R.id.rd_bottom:
                        position = 2;
                        break;

                    case R.id.rd_left:
                        position = 0;
                        break;

                    case R.id.rd_right:
                        position = 1;
                        break;
                }
                settings.setPosition(position);

                // The service is sent the CHANGE_POSITION request only when it is already running.
                // The new position is stored either way.
                if (ServiceUtils.isServiceRunning(OverlaySettingsActivity.this, FloatingControlService.class)) {
                    Intent intent = new Intent(OverlaySettingsActivity.this, FloatingControlService.class);
                    intent.putExtra("CHANGE_POSITION", "CHANGE_POSITION");
                    startService(intent);
                }
            }
        });
        sizeBar = findViewById(R.id.dsb_size);
        temperatureBar = findViewById(R.id.dsb_temperature);
        intensityBar = findViewById(R.id.dsb_intensity);
        temperatureImage = findViewById(R.id.profile_image_temperature);
        intensityImage = findViewById(R.id.profile_image_intensity);
        intensityText = findViewById(R.id.txt_intensity);
        temperatureText = findViewById(R.id.txt_temperature);
        // The ranges are: size 100 to 200, temperature 0 to 100 and intensity 1 to 100. The
        // intensity minimum of 1 keeps the preview from reaching full opacity.
        sizeBar.setMax(200);
        sizeBar.setMin(100);
        temperatureBar.setMax(100);
        temperatureBar.setMin(0);
        intensityBar.setMax(100);
        intensityBar.setMin(1);
    }

    @Override
    public void onStartTrackingTouch(DiscreteSeekBar slider) {
    }

    @Override
    public void onProgressChanged(DiscreteSeekBar slider, int progress, boolean fromUser) {
        Intent intent;
        switch (slider.getId()) {
            case R.id.dsb_intensity:
                // Higher intensity makes the preview more transparent. For example, progress 25
                // gives alpha 0.75 and progress 100 gives alpha 0.
                intensityImage.setAlpha((100 - progress) / 100.0f);
                intensityText.setText(progress + "%");
                settings.setIntensity(progress);

                if (ServiceUtils.isServiceRunning(this, FloatingControlService.class)) {
                    intent = new Intent(this, FloatingControlService.class);
                    intent.putExtra("INTENSITY_VIEW", "INTENSITY_VIEW");
                    startService(intent);
                    break;
                }
                break;

            case R.id.dsb_size:
                settings.setSize(progress);
                if (ServiceUtils.isServiceRunning(this, FloatingControlService.class)) {
                    intent = new Intent(this, FloatingControlService.class);
                    intent.putExtra("CHANGE_SIZE", "CHANGE_SIZE");
                    startService(intent);
                    break;
                }
                break;

            case R.id.dsb_temperature:
                // The same colour path as applyStoredSettings is used here, so both preview images
                // and the stored temperature always move together.
                int colorValue = colorAtProgress(progress);

                int red = Color.red(colorValue);
                int green = Color.green(colorValue);
                int blue = Color.blue(colorValue);

                String hexColor = "#" + String.format("%02x%02x%02x", red, green, blue);
                int parsedColor = Color.parseColor(hexColor);

                temperatureImage.setBackgroundColor(parsedColor);
                intensityImage.setBackgroundColor(parsedColor);
                settings.setTemperature(progress);

                // Temperatures up to and including 60 get one label string, and values above 60
                // get the other. Each label follows the lowercase six-digit hex of the colour.
                if (progress <= 60) {
                    temperatureText.setText(hexColor + " " + getString(R.string.rela));
                } else {
                    temperatureText.setText(hexColor + " " + getString(R.string.Ene));
                }

                if (ServiceUtils.isServiceRunning(this, FloatingControlService.class)) {
                    intent = new Intent(this, FloatingControlService.class);
                    intent.putExtra("TEMPERATURE_VIEW", "TEMPERATURE_VIEW");
                    startService(intent);
                    break;
                }
                break;
        }
    }

    // Samples the gradient bitmap horizontally at the given percentage, on its middle row.
    private int colorAtProgress(float progress) {
        // The drawable is decoded again on every call, so each slider step costs a full bitmap
        // decode. Example with a 400-pixel-wide bitmap: progress 37 gives column 148. Progress 100
        // gives 400, which is one past the last column, so it is clamped to column 399.
        boolean pastLastColumn;

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bedvas);
        float progressInPixels = bitmap.getWidth() * progress / 100.f;
        if (progressInPixels >= bitmap.getWidth()) {
            pastLastColumn = true;
        } else {
            pastLastColumn = false;
        }
        return bitmap.getPixel(pastLastColumn ? bitmap.getWidth() - 1 : (int) progressInPixels,
                bitmap.getHeight() / 2);
    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar discreteSeekBar) {
    }

    @Override
    public void onBackPressed() {
        // The system back key uses the same finish and exit animation pair as the back image.
        finish();
        overridePendingTransition(R.anim.xfnn, R.anim.zxwsqwe);
    }
}
