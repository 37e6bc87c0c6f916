/*
 * Checks, with a FirebaseApp subclass that records calls, that b.a and b.b pass the listener on as
 * the app's add and then remove. It also checks that, with no user signed in, the token request
 * comes back as a task failed with c_2 and the uid read throws c_2.
 */
package com.google.firebase.g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.firebase.FirebaseApp;
import com.google.firebase.c_2;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class bTest {

    @Test
    public void forwardsTokenUidAndListenersToTheApp() {
        final List<Object> calls = new ArrayList<>();
        FirebaseApp app = new FirebaseApp() {
            @Override
            public void a(c listener) {
                calls.add("add");
                calls.add(listener);
            }

            @Override
            public void b(c listener) {
                calls.add("remove");
                calls.add(listener);
            }
        };
        // The listener interface has no methods; the empty instance only needs an identity to
        // match in the recorded calls.
        FirebaseApp.c listener = new FirebaseApp.c() {
        };
        b.a(app, listener);
        b.b(app, listener);
        assertEquals(Arrays.asList("add", listener, "remove", listener), calls);

        assertTrue(b.a(app, true).getException() instanceof c_2);
        try {
            b.a(app);
            fail("no user is signed in");
        } catch (c_2 expected) {
        }
    }
}
