package com.elrilor.beauty.camera;

/**
 * The app's Application, named in the manifest. Album hands it to the Facebook interstitial as the
 * Context, so the ad never holds an activity.
 */
public class Application extends android.app.Application {
    private static Application instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * Returns the running application, which Android creates before any activity.
     */
    public static Application getOrCreateInstance() {
        return instance;
    }
}
