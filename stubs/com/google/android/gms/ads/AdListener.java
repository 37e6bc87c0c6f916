/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): ad services are not rebuilt here.
 * a() is "loaded", d() "closed"; every callback may be overridden.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void a() {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
