package com.elrilor.beauty.camera;

import android.app.Activity;
import android.widget.LinearLayout;

import com.elrilor.beauty.camera.AlbumScreen.SaveImageActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

/**
 * Loads native ads into a screen's containers.
 */
public class AdManager {

    /**
     * Loads a Facebook native banner and binds it into the layout once it loads. When none loads,
     * the layout stays empty.
     */
    public static void loadNativeAd(final Activity activity, final LinearLayout layout) {
        final NativeBannerAd nativeBannerAd = new NativeBannerAd(activity, AdPrefs.getFbNativeBanner());
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError error) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                SaveImageActivity.populateNativeBanner(nativeBannerAd, layout, activity);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        nativeBannerAd.loadAd();
    }
}
