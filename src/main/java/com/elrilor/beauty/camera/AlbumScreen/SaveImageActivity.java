/*
 * Writes the image chosen on the previous screen to a PNG file on external storage and shows the
 * result, with ad slots around it. onCreate stores the activity and two status views in static
 * fields, then starts a native ad and a native banner. One second later it picks the bitmap named
 * by the "Screen" extra: CameraActivity.filteredImage for "Preview", or Album.resultBitmap for
 * "Album". saveBitmap writes the file and calls showSaveStatus, which a second later swaps the
 * spinner for the status image and shows a toast.
 */
package com.elrilor.beauty.camera.AlbumScreen;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elrilor.beauty.camera.AdManager;
import com.elrilor.beauty.camera.AdPrefs;
import com.elrilor.beauty.camera.CameraScreen.CameraActivity;
import com.elrilor.beauty.camera.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SaveImageActivity extends AppCompatActivity {
    /**
     * Set in onCreate. The static showSaveStatus uses it as the Context for its toast.
     */
    public static Activity instance;
    ImageView imageView;
    LinearLayout nativeAdContainer;
    LinearLayout bannerContainer;
    /**
     * This field and loadingIndicator are static so the static showSaveStatus can reach them.
     * onCreate must therefore have run before showSaveStatus does.
     */
    public static ImageView statusImage;
    public static AVLoadingIndicatorView loadingIndicator;
    private AdView googleBannerView;
    private NativeBannerAd nativeBannerAd;
    /**
     * Copy of the Screen extra. Only "Preview" and "Album" lead to a save.
     */
    String screenName = "";
    private String savedName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_save_image);
        instance = this;

        loadingIndicator = findViewById(R.id.progressbar);
        statusImage = findViewById(R.id.img_right);

        nativeAdContainer = findViewById(R.id.native1);
        statusImage.setVisibility(View.GONE);
        loadingIndicator.setVisibility(View.VISIBLE);
        bannerContainer = findViewById(R.id.banner1);
        // AdManager fills nativeAdContainer.
        AdManager.loadNativeAd(this, nativeAdContainer);
        screenName = getIntent().getStringExtra("Screen");

        loadNativeBanner(bannerContainer, this);
        Handler handler = new Handler();
        // Saving waits one second after onCreate, so the layout, the spinner and the ad requests
        // come up first. A Screen value other than the two checked saves nothing.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (screenName.equals("Preview")) {
                    saveBitmap(CameraActivity.filteredImage);
                } else if (screenName.equals("Album")) {
                    saveBitmap(Album.resultBitmap);
                }
            }
        }, 1000);
    }

    /**
     * Returns "success" when the PNG has been written and null otherwise, and reports the result
     * through showSaveStatus in both cases. A null bitmap makes compress throw; the catch turns
     * that into the failure toast.
     */
    public String saveBitmap(Bitmap bitmap) {
        loadingIndicator.setVisibility(View.VISIBLE);
        String result = null;
        // The name is "Image" plus day, month, year, hour, minute and second, two digits each. The
        // hour uses the 24-hour clock.
        String fileName = "Image" + createTimestamp();
        // Files go into the "Beauty Camera" folder at the root of external storage. Two saves
        // within the same second get the same name, and the later write replaces the earlier file.
        File path = new File(Environment.getExternalStorageDirectory() + "/Beauty Camera", fileName + ".png");
        path.mkdirs();

        // mkdirs also creates the file path as a folder, so remove it before writing
        if (path.exists()) path.delete();

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(path);

            // PNG is lossless, so the quality argument 90 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();            // do not forget to close the stream

            result = "success";
            showSaveStatus("success");
        } catch (Exception e) {
            e.printStackTrace();
            showSaveStatus("failed");
        } finally {
            if (out != null) {
                try {
                    // Also closes the stream when an exception came before the close above.
                    // Closing a FileOutputStream that is already closed does nothing.
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;

    }

    /**
     * The Handler is bound to the calling thread's Looper. saveBitmap is called from the delayed
     * runnable on the main thread, so the view changes and the toast run there one second later.
     * Both results hide the spinner and show statusImage; only the toast text differs.
     */
    private static void showSaveStatus(final String status) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (status.equals("success")) {
                    loadingIndicator.setVisibility(View.GONE);
                    statusImage.setVisibility(View.VISIBLE);
                    Toast.makeText(instance, "File Saved Successfully.", Toast.LENGTH_SHORT).show();
                } else {
                    loadingIndicator.setVisibility(View.GONE);
                    statusImage.setVisibility(View.VISIBLE);
                    Toast.makeText(instance, "Saving failed. Source file missing.", Toast.LENGTH_SHORT).show();
                }
            }
        }, 1000);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private String createTimestamp() {
        // Formats the current time in the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("ddMMyy_HHmmss");
        return sdf.format(new Date());
    }

    /**
     * Clears the layout, then requests a Facebook native banner with the id from
     * AdPrefs.getFbNativeBanner(). The listener is set after loadAd. On error it puts a Google
     * banner in the layout; on load it fills the layout. An exception while creating or loading is
     * printed and leaves the layout empty.
     */
    public void loadNativeBanner(final LinearLayout layout, final Context context) {
        try {
            layout.removeAllViews();
            nativeBannerAd = new NativeBannerAd(context, AdPrefs.getFbNativeBanner());
            nativeBannerAd.loadAd();
            nativeBannerAd.setAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError error) {
                    loadGoogleBanner(layout);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Ignores callbacks for any ad other than the one currently held in
                    // nativeBannerAd, such as an ad replaced by a later call.
                    if (nativeBannerAd == null || nativeBannerAd != ad) {
                        return;
                    }
                    populateNativeBanner(nativeBannerAd, layout, context);
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Inflates native_banner into the layout, replacing whatever it held, and binds the ad's
     * texts. Only the title and the call-to-action button are registered as click targets, and the
     * icon view is passed in as the ad's icon.
     */
    public static void populateNativeBanner(NativeBannerAd ad, final LinearLayout layout, Context context) {

        // Unregister last ad
        ad.unregisterView();
        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.native_banner, layout, false);
        layout.removeAllViews();
        layout.addView(adView);

        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);

        adChoicesContainer.removeAllViews();
        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Setting the Text.
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        // INVISIBLE rather than GONE, so a banner without a call to action keeps the button's
        // space and the row layout stays the same.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        sponsoredLabel.setText(ad.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        ad.registerViewForInteraction(adView, nativeAdIconView, clickableViews);
    }

    /**
     * Fallback reached only from the Facebook onError. It puts a new AdView with the unit id from
     * AdPrefs.getBanner() into the layout and loads it. Its listener only logs, so after a failed
     * load the empty AdView stays in the layout.
     */
    private void loadGoogleBanner(final LinearLayout layout) {
        googleBannerView = new AdView(this);
        layout.removeAllViews();
        layout.addView(googleBannerView);
        googleBannerView.setAdSize(AdSize.i);
        googleBannerView.setAdUnitId(AdPrefs.getBanner());
        AdRequest adRequest = new AdRequest.Builder().a();
        googleBannerView.loadAd(adRequest);

        googleBannerView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void a() {
                Log.d("googlead", "google_banner_Load");
            }

            @Override
            public void onAdFailedToLoad(int i) {
                Log.d("googlead", "google_banner_failed");
            }

            @Override
            public void b() {

            }

            @Override
            public void c() {

            }

            @Override
            public void d() {

            }
        });
    }

}
