/*
 * Shows the photo at the path in the "image_path" extra as a 700x700 preview, with a horizontal
 * strip of filter thumbnails, and passes the chosen look on to SaveImageActivity. onCreate reads
 * the path and builds the views, and setupRecyclerView fills the strip. A tap on a thumbnail
 * returns through onFilterApplied, which filters a fresh decode of the file into the preview. The
 * done button copies the preview into the static resultBitmap and starts an interstitial chain:
 * Facebook first, then Google after a Facebook error. A Facebook dismissal, a Google d() or a
 * Google load failure then opens SaveImageActivity with Screen set to "Album".
 */
package com.elrilor.beauty.camera.AlbumScreen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elrilor.beauty.camera.AdPrefs;
import com.elrilor.beauty.camera.Application;
import com.elrilor.beauty.camera.FilterCallback;
import com.elrilor.beauty.camera.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.zomato.photofilters.FilterPack;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.utils.ThumbnailCallback;
import com.zomato.photofilters.utils.ThumbnailItem;
import com.zomato.photofilters.utils.ThumbnailsManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class Album extends AppCompatActivity implements ThumbnailCallback, FilterCallback {
    /**
     * Set by the done button and read by SaveImageActivity when its Screen extra is "Album". It is
     * static so the captured image reaches the next activity without an Intent extra.
     */
    public static Bitmap resultBitmap;
    private ImageView previewImage;
    private String emptyText = "";
    private com.google.android.gms.ads.InterstitialAd googleInterstitial;
    /**
     * Reassigned on every done tap. Its onAdLoaded callback checks this field, so the field always
     * refers to the ad built by the latest tap.
     */
    InterstitialAd facebookInterstitial;
    /**
     * Filesystem path taken from the "image_path" extra. It is decoded again each time a full
     * image is needed: for the preview, for the thumbnails and on every filter tap.
     */
    String imagePath;
    /**
     * Filled by loadFilterAssets with one Drawable per file under the assets folder "filter", in
     * listing order.
     */
    Drawable[] filterDrawables;
    ImageView filterFrame;
    Button doneButton;
    /**
     * The same object as this. It is passed where an Activity or a FilterCallback is needed from
     * inside anonymous classes.
     */
    private Activity activity;

    static {
        // Runs once in a static initializer, so the native library is loaded before any
        // Filter.processFilter call made here.
        System.loadLibrary("NativeImageProcessor");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       // Keeps the display on while this screen is in front.
       getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_album);
        activity = Album.this;
        // Must be read before initViews, because initViews decodes this file straight away.
        imagePath = getIntent().getStringExtra("image_path");
        initViews();
    }

    FrameLayout adContainer;
    LinearLayout progressLayout;

    private void initViews() {

        progressLayout = findViewById(R.id.ll_progress);
        // Stays hidden until the done button starts loading an interstitial.
        progressLayout.setVisibility(View.GONE);

        thumbnailsView = findViewById(R.id.thumbnails);
        previewImage = findViewById(R.id.place_holder_imageview);
        filterFrame = findViewById(R.id.fream_filter);
        doneButton = findViewById(R.id.img_done);

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The drawing cache is enabled only long enough to copy it. resultBitmap therefore
                // holds the preview as currently drawn, with the last applied filter, at the
                // view's on-screen size rather than the 700x700 source size.
                previewImage.setDrawingCacheEnabled(true);
                resultBitmap = Bitmap.createBitmap(previewImage.getDrawingCache());
                previewImage.setDrawingCacheEnabled(false);

                // The save screen is opened from the ad callbacks, not here.
                showInterstitialAd();
            }
        });

        // Decodes the whole file and scales it to a fixed 700x700 square, so a photo that is not
        // square is stretched. The thumbnails and the filter taps use the same size.
        previewImage.setImageBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeFile(imagePath), 700, 700, true));


        setupRecyclerView();
    }

    /**
     * Shows the progress layout, then builds and loads a Facebook interstitial with the id from
     * AdPrefs.getFbFull(). The listener shows the ad once it has loaded and opens
     * SaveImageActivity when it is dismissed. On error it hides the progress layout and falls back
     * to showGoogleInterstitial.
     */
    public void showInterstitialAd() {
        progressLayout.setVisibility(View.VISIBLE);
        try {
            facebookInterstitial = new InterstitialAd(Application.getOrCreateInstance(), AdPrefs.getFbFull());
            facebookInterstitial.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    progressLayout.setVisibility(View.GONE);
                    // Screen set to "Album" tells SaveImageActivity to save Album.resultBitmap.
                    Intent intent = new Intent(Album.this, SaveImageActivity.class);
                    intent.putExtra("Screen", "Album");
                    Album.this.startActivity(intent);
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    progressLayout.setVisibility(View.GONE);
                    showGoogleInterstitial();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    progressLayout.setVisibility(View.GONE);
                    // isAdLoaded still guards the show call, even inside the load callback.
                    if (facebookInterstitial.isAdLoaded()) {
                        facebookInterstitial.show();
                        Log.d("googlead", "google_full_Load");
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            facebookInterstitial.loadAd();
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Second step of the chain, reached only from the Facebook onError. It shows the progress
     * layout again and loads a Google interstitial with the unit id from AdPrefs.getFull().
     */
    private void showGoogleInterstitial() {
        progressLayout.setVisibility(View.VISIBLE);
        googleInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        googleInterstitial.setAdUnitId(AdPrefs.getFull());
        AdRequest adRequest = new AdRequest.Builder().a();
        googleInterstitial.loadAd(adRequest);
        // The listener is attached after loadAd has been called. d() and onAdFailedToLoad both
        // hide the progress layout and start SaveImageActivity with Screen set to "Album". a()
        // hides the progress layout before its check.
        googleInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void a() {
                progressLayout.setVisibility(View.GONE);
                if (googleInterstitial.c()) {
                    googleInterstitial.f();
                    Log.d("googlead", "google_full_Load");
                }
            }

            @Override
            public void b() {
            }

            @Override
            public void c() {
            }

            @Override
            public void d() {
                progressLayout.setVisibility(View.GONE);
                Intent intent = new Intent(Album.this, SaveImageActivity.class);
                intent.putExtra("Screen", "Album");
                Album.this.startActivity(intent);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                Log.d("googlead", "google_full_failed");
                progressLayout.setVisibility(View.GONE);
                Intent intent = new Intent(Album.this, SaveImageActivity.class);
                intent.putExtra("Screen", "Album");
                Album.this.startActivity(intent);
            }
        });
    }

    private RecyclerView thumbnailsView;

    private void setupRecyclerView() {
        // Makes the strip horizontal. setHasFixedSize tells RecyclerView that the strip's own size
        // does not depend on the adapter's contents.
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        llm.scrollToPosition(0);
        thumbnailsView.setLayoutManager(llm);
        thumbnailsView.setHasFixedSize(true);
        loadThumbnails();
    }

    InputStream stream;

    /**
     * Lists the files in the assets folder "filter", turns each into a Drawable in listing order,
     * and installs them with a FilterDrawablesAdapter. An IOException from listing or opening a
     * file is printed, and the strip keeps its current adapter.
     */
    private void loadFilterAssets() {
        try {
            String[] files = getAssets().list("filter");

            filterDrawables = new Drawable[files.length];
            for (int i = 0; i < files.length; i++) {
                // stream is a field and is reassigned for each file.
                stream = getAssets().open("filter/" + files[i]);
                filterDrawables[i] = Drawable.createFromStream(stream, null);
            }
            FilterDrawablesAdapter filterDrawablesAdapter = new FilterDrawablesAdapter(filterDrawables, activity);
            thumbnailsView.setAdapter(filterDrawablesAdapter);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The work is posted to a Handler created on the main thread. It therefore runs on the UI
     * thread after onCreate returns, not inside it.
     */
    private void loadThumbnails() {
        final Context context = this.getApplication();
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // This single 700x700 copy is the input image for every thumbnail item.
                Bitmap thumbImage = Bitmap.createScaledBitmap(BitmapFactory.decodeFile(imagePath), 700, 700, true);

                // Clears any items queued by an earlier run, then queues one item per filter in
                // FilterPack order.
                ThumbnailsManager.clearThumbs();

                for (Filter filter : FilterPack.getFilterPack(getApplicationContext())) {
                    ThumbnailItem thumbnailItem = new ThumbnailItem();
                    thumbnailItem.image = thumbImage;
                    thumbnailItem.filter = filter;
                    thumbnailItem.filterName = filter.getName();
                    ThumbnailsManager.addThumb(thumbnailItem);
                }

                List<ThumbnailItem> thumbs = ThumbnailsManager.processThumbs(context);

                // activity is cast to FilterCallback, so taps on the strip reach onFilterApplied
                // on this Album.
                ThumbnailsAdapter adapter = new ThumbnailsAdapter(thumbs, (FilterCallback) activity, activity);

                thumbnailsView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onThumbnailClick(Filter filter) {

        // Decodes the original file again on each tap, so filters never stack: every choice starts
        // from the unfiltered 700x700 image.
        previewImage.setImageBitmap(filter.processFilter(Bitmap.createScaledBitmap(BitmapFactory.decodeFile(imagePath), 700, 700, true)));
    }

    @Override
    public void onFilterApplied(Filter filter, int position) {
        // ThumbnailsAdapter calls this method. The position argument is not used here.
        onThumbnailClick(filter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's home arrow acts like the Back key.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
