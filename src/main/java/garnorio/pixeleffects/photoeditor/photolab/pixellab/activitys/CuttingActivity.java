/*
 * Crops the bitmap shared through HomeActivity.bitmap and hands the result to PhotoEditorActivity.
 * onCreate loads a banner ad and an interstitial, puts the shared bitmap into a crop view locked
 * to 1:1, and wires the next and back buttons. Taps on crop options go through onClick, which sets
 * the crop view's ratio and then calls highlightCropOption to restyle the option row. When next is
 * tapped, a loaded interstitial is shown first and the crop happens in its close callback.
 * Otherwise the crop happens at once. Either way the cropped image overwrites the shared static
 * bitmap before the editor starts.
 */
package garnorio.pixeleffects.photoeditor.photolab.pixellab.activitys;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.theartofdev.edmodo.cropper.CropImageView;

import garnorio.pixeleffects.photoeditor.photolab.pixellab.R;

import unnamed.AppContextHolder;

public class CuttingActivity extends AppCompatActivity {

    LinearLayout originalOption;
    LinearLayout squareOption;
    /**
     * Receives the shared bitmap in onCreate. Its crop window ratio is changed by onClick, and
     * getCroppedImage reads the result back out.
     */
    CropImageView cropImageView;
    TextView customSizeLabel;
    TextView originalSizeLabel;
    RelativeLayout nextButton;
    TextView label4to3;
    TextView label16to9;
    TextView label4to5;
    TextView label5to6;
    TextView squareSizeLabel;
    private AdView adView;
    RelativeLayout backButton;
    LinearLayout option16to9;
    LinearLayout option4to3;
    LinearLayout option4to5;
    LinearLayout option5to6;
    LinearLayout customOption;

    /**
     * Created in onCreate before the next button is wired. Its listener does the crop handoff, so
     * showing it delays the move to the editor until the ad is closed.
     */
    private InterstitialAd interstitialAd;

    /**
     * First resets all seven options: background 0 (fully transparent) and the default label
     * colour. Then only the option matching buttonId gets the highlight background and text colour
     * -1, which is opaque white as an ARGB int. An id outside the seven leaves every option
     * cleared. It uses the same layout ids as onClick. It dereferences every option field, so it
     * must not run before onCreate has looked them up.
     */
    private void highlightCropOption(int buttonId) {
        this.originalOption.setBackgroundColor(0);
        this.squareOption.setBackgroundColor(0);
        this.option4to5.setBackgroundColor(0);
        this.option5to6.setBackgroundColor(0);
        this.option4to3.setBackgroundColor(0);
        this.option16to9.setBackgroundColor(0);
        this.customOption.setBackgroundColor(0);
        this.originalSizeLabel.setTextColor(getResources().getColor(R.color.crop_op_text));
        this.squareSizeLabel.setTextColor(getResources().getColor(R.color.crop_op_text));
        this.customSizeLabel.setTextColor(getResources().getColor(R.color.crop_op_text));
        this.label4to5.setTextColor(getResources().getColor(R.color.crop_op_text));
        this.label5to6.setTextColor(getResources().getColor(R.color.crop_op_text));
        this.label16to9.setTextColor(getResources().getColor(R.color.crop_op_text));
        this.label4to3.setTextColor(getResources().getColor(R.color.crop_op_text));
        switch (buttonId) {
            case R.id.btnCrop16_9:
                this.option16to9.setBackgroundColor(getResources().getColor(R.color.crop_op_bg));
                this.label16to9.setTextColor(-1);
                return;
            case R.id.btnCrop4_3:
                this.option4to3.setBackgroundColor(getResources().getColor(R.color.crop_op_bg));
                this.label4to3.setTextColor(-1);
                return;
            case R.id.btnCrop4_5:
                this.option4to5.setBackgroundColor(getResources().getColor(R.color.crop_op_bg));
                this.label4to5.setTextColor(-1);
                return;
            case R.id.btnCrop5_6:
                this.option5to6.setBackgroundColor(getResources().getColor(R.color.crop_op_bg));
                this.label5to6.setTextColor(-1);
                return;
            case R.id.btnCropCustom:
                this.customOption.setBackgroundColor(getResources().getColor(R.color.crop_op_bg));
                this.customSizeLabel.setTextColor(-1);
                return;
            case R.id.btnCropOriginal:
                this.originalOption.setBackgroundColor(getResources().getColor(R.color.crop_op_bg));
                this.originalSizeLabel.setTextColor(-1);
                return;
            case R.id.btnCropSquare:
                this.squareOption.setBackgroundColor(getResources().getColor(R.color.crop_op_bg));
                this.squareSizeLabel.setTextColor(-1);
                return;
            default:
                return;
        }
    }

    /**
     * Builds a request that carries a test-device entry and starts loading the interstitial. It is
     * called from onCreate and again from the close callback.
     */
    private void loadAd() {
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");
        AdRequest request = builder.build();
        this.interstitialAd.loadAd(request);
    }

    /**
     * Returns true only when an active network exists and reports connected or connecting. When
     * there is no active network, getActiveNetworkInfo gives null, and this returns false.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo
                .isConnectedOrConnecting()) {

            return true;
        }

        return false;
    }

    /**
     * Each fixed preset locks the ratio and passes width then height. For example, 4, 5 gives a
     * crop window 4 units wide for every 5 tall, so it is taller than wide. Ids not listed fall to
     * default and change nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCrop16_9:
                this.cropImageView.setFixedAspectRatio(true);
                this.cropImageView.setAspectRatio(16, 9);
                highlightCropOption(R.id.btnCrop16_9);
                return;
            case R.id.btnCrop4_3:
                this.cropImageView.setFixedAspectRatio(true);
                this.cropImageView.setAspectRatio(4, 3);
                highlightCropOption(R.id.btnCrop4_3);
                return;
            case R.id.btnCrop4_5:
                this.cropImageView.setFixedAspectRatio(true);
                this.cropImageView.setAspectRatio(4, 5);
                highlightCropOption(R.id.btnCrop4_5);
                return;
            case R.id.btnCrop5_6:
                this.cropImageView.setFixedAspectRatio(true);
                this.cropImageView.setAspectRatio(5, 6);
                highlightCropOption(R.id.btnCrop5_6);
                return;
            case R.id.btnCropCustom:
                // Unlocking lets the user drag any shape. The last ratio values stay set but are
                // not enforced.
                this.cropImageView.setFixedAspectRatio(false);
                highlightCropOption(R.id.btnCropCustom);
                return;
            case R.id.btnCropOriginal:
                this.cropImageView.setFixedAspectRatio(true);
                // Uses the shared bitmap's own pixel size as the ratio. A 1200x800 image gives
                // 1200:800, which is 3:2. HomeActivity.bitmap must be non-null here.
                this.cropImageView.setAspectRatio(HomeActivity.bitmap.getWidth(), HomeActivity.bitmap.getHeight());
                highlightCropOption(R.id.btnCropOriginal);
                return;
            case R.id.btnCropSquare:
                this.cropImageView.setFixedAspectRatio(true);
                this.cropImageView.setAspectRatio(1, 1);
                highlightCropOption(R.id.btnCropSquare);
                return;
            default:
                return;
        }
    }

    /**
     * Setup runs in this order: ads, the crop view with its default ratio and image, the
     * navigation buttons, and last the option views that highlightCropOption needs.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_cutting);
        InterstitialAd ad = new InterstitialAd(this);
        this.interstitialAd = ad;
        ad.setAdUnitId(getString(R.string.admob_interstitial));
        this.interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Replaces the shared bitmap with only the cropped region, so the editor opens on
                // the crop and not on the full image.
                HomeActivity.bitmap = CuttingActivity.this.cropImageView.getCroppedImage();
                CuttingActivity.this.startActivity(new Intent(CuttingActivity.this, PhotoEditorActivity.class));
                // Finishing removes this screen, so going back from the editor does not land here
                // again.
                CuttingActivity.this.finish();
                CuttingActivity.this.loadAd();
            }

            @Override
            public void onAdLoaded() {
            }
        });
        loadAd();
        // The banner uses a plain request with no test-device entry, unlike loadAd.
        this.adView = (AdView) findViewById(R.id.adView);
        this.adView.loadAd(new AdRequest.Builder().build());
        CropImageView cropImageView = (CropImageView) findViewById(R.id.CropImageView);
        this.cropImageView = cropImageView;
        // The starting state matches the square preset. No option is highlighted here, because
        // highlightCropOption is not called during setup.
        cropImageView.setFixedAspectRatio(true);
        this.cropImageView.setAspectRatio(1, 1);
        // Built with the application context. The instance is not stored anywhere in this class.
        new AppContextHolder(getApplicationContext());
        // The image is set after the ratio, so the initial crop window opens at 1:1 on the shared
        // bitmap.
        this.cropImageView.setImageBitmap(HomeActivity.bitmap);
        RelativeLayout relNext = (RelativeLayout) findViewById(R.id.next_main);
        this.nextButton = relNext;
        relNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // isLoaded decides the path. A shown ad defers the crop to onAdClosed, and a
                // missing ad runs the same three handoff steps right away.
                if (CuttingActivity.this.interstitialAd.isLoaded()) {
                    CuttingActivity.this.interstitialAd.show();
                } else {
                    HomeActivity.bitmap = CuttingActivity.this.cropImageView.getCroppedImage();
                    CuttingActivity.this.startActivity(new Intent(CuttingActivity.this, PhotoEditorActivity.class));
                    CuttingActivity.this.finish();
                }
            }
        });
        RelativeLayout relBack = (RelativeLayout) findViewById(R.id.back_main);
        this.backButton = relBack;
        relBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back uses the activity's standard back handling and leaves without storing a
                // crop, so HomeActivity.bitmap keeps its uncropped value.
                CuttingActivity.this.onBackPressed();
            }
        });
        // These lookups run after the listeners are attached. That is fine, because option taps
        // and their highlighting can only arrive once onCreate has returned.
        this.originalSizeLabel = (TextView) findViewById(R.id.org_size);
        this.squareSizeLabel = (TextView) findViewById(R.id.square_size);
        this.customSizeLabel = (TextView) findViewById(R.id.custom_size);
        this.label4to5 = (TextView) findViewById(R.id.size_4_5);
        this.label5to6 = (TextView) findViewById(R.id.size_5_6);
        this.label16to9 = (TextView) findViewById(R.id.size_16_9);
        this.label4to3 = (TextView) findViewById(R.id.size4_3);
        this.originalOption = (LinearLayout) findViewById(R.id.btnCropOriginal);
        this.squareOption = (LinearLayout) findViewById(R.id.btnCropSquare);
        this.option4to5 = (LinearLayout) findViewById(R.id.btnCrop4_5);
        this.option5to6 = (LinearLayout) findViewById(R.id.btnCrop5_6);
        this.option4to3 = (LinearLayout) findViewById(R.id.btnCrop4_3);
        this.customOption = (LinearLayout) findViewById(R.id.btnCropCustom);
        this.option16to9 = (LinearLayout) findViewById(R.id.btnCrop16_9);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
