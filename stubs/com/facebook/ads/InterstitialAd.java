/*
 * Stand-in for the Facebook Audience Network SDK (com.facebook.ads): ad services are not rebuilt here.
 * No ad is ever filled: loadAd answers with an error, later, on the main looper, to the listener set
 * by then.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onError(InterstitialAd.this, new AdError());
            }
        });
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void show() {
    }
}
