package com.elrilor.beauty.camera;

/**
 * The ad unit ids that the screens pass to the ad SDKs. These are placeholders: put the app's own
 * ids here.
 */
public class AdPrefs {
    private static final String FB_FULL = "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID";
    private static final String FULL = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
    private static final String FB_NATIVE_BANNER = "YOUR_FACEBOOK_NATIVE_BANNER_PLACEMENT_ID";
    private static final String BANNER = "YOUR_ADMOB_BANNER_AD_UNIT_ID";

    public static String getFbFull() {
        return FB_FULL;
    }

    public static String getFull() {
        return FULL;
    }

    public static String getFbNativeBanner() {
        return FB_NATIVE_BANNER;
    }

    public static String getBanner() {
        return BANNER;
    }
}
