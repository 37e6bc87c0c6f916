/*
 * Stand-in for Firebase (com.google.firebase): sign-in services are not rebuilt here, and no user is
 * ever signed in. This is the id-token result, which no request ever gives.
 */
package com.google.firebase.b;

public class b {
}
