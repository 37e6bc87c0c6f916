/*
 * Declares a Task-returning method taking a forceRefresh flag and a String getter annotated as
 * possibly returning null.
 */
package com.google.firebase.g;

import android.support.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.tasks.Task;

@KeepForSdk
@Deprecated
public interface c {
    @KeepForSdk
    Task<com.google.firebase.b.b> a(boolean forceRefresh);

    @Nullable
    @KeepForSdk
    String a();
}
