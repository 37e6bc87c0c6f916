/*
 * Stand-in for the Facebook Audience Network SDK (com.facebook.ads): ad services are not rebuilt here.
 * No ad is ever filled: loadAd answers with an error, later, on the main looper, to the listener set
 * by then, so the getters have no content to give.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

public class NativeBannerAd implements Ad {
    private NativeAdListener listener;

    public NativeBannerAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onError(NativeBannerAd.this, new AdError());
            }
        });
    }

    public String getAdCallToAction() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public String getSponsoredTranslation() {
        return null;
    }

    public void unregisterView() {
    }

    public void registerViewForInteraction(View view, AdIconView iconView, List<View> clickableViews) {
    }
}
