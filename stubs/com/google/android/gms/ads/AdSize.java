/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): ad services are not rebuilt here.
 */
package com.google.android.gms.ads;

public final class AdSize {
    /** The standard banner. */
    public static final AdSize i = new AdSize();
}
