/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): ad services are not rebuilt here.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        public AdRequest a() {
            return new AdRequest();
        }
    }
}
