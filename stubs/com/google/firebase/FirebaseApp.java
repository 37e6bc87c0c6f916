/*
 * Stand-in for Firebase (com.google.firebase): sign-in services are not rebuilt here, and no user is
 * ever signed in. The token request fails with c_2 and e() (the uid) throws it.
 */
package com.google.firebase;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseApp {

    /** Told when the signed-in user's id token changes. */
    public interface c {
    }

    public Task<com.google.firebase.b.b> a(boolean forceRefresh) {
        return Tasks.forException(new c_2("No user is signed in."));
    }

    /** Adds an id-token listener. With no user the token never changes, so none is kept. */
    public void a(c listener) {
    }

    /** Removes an id-token listener. */
    public void b(c listener) {
    }

    public String e() throws c_2 {
        throw new c_2("No user is signed in.");
    }
}
