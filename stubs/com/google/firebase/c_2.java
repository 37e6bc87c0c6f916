/*
 * Stand-in for Firebase (com.google.firebase): sign-in services are not rebuilt here, and no user is
 * ever signed in. This is the exception for a request that needs a signed-in user.
 */
package com.google.firebase;

public class c_2 extends Exception {
    public c_2(String message) {
        super(message);
    }
}
