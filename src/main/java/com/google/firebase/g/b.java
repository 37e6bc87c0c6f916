/*
 * Each static method makes one call on the given FirebaseApp with its arguments unchanged, so
 * results and failures come from the app.
 */
package com.google.firebase.g;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.c_2;

/**
 * Static helpers that forward token requests and listener registration to a {@link FirebaseApp}.
 */
@KeepForSdk
@Deprecated
public class b {
    @KeepForSdk
    public static Task<com.google.firebase.b.b> a(FirebaseApp app, boolean forceRefresh) {
        // The app's Task is returned as is, with no waiting or mapping.
        return app.a(forceRefresh);
    }

    @KeepForSdk
    public static void a(FirebaseApp app, FirebaseApp.c tokenListener) {
        app.a(tokenListener);
    }

    @KeepForSdk
    public static void b(FirebaseApp app, FirebaseApp.c tokenListener) {
        app.b(tokenListener);
    }

    @KeepForSdk
    public static String a(FirebaseApp app) throws c_2 {
        // A c_2 from app.e() reaches the caller unchanged.
        return app.e();
    }
}
