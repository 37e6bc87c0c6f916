/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): ad services are not rebuilt here.
 * No ad is ever filled: loadAd answers with onAdFailedToLoad, later, on the main looper, to the
 * listener set by then. The view stays empty.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onAdFailedToLoad(3); // 3: no fill
            }
        });
    }
}
