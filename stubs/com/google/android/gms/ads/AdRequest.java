/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): ad services are not rebuilt here.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    /** The error code of a request that no ad fills. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static final class Builder {
        public AdRequest a() {
            return new AdRequest();
        }
    }
}
