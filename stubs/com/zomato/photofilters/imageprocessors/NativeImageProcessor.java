/*
 * Stand-in for the photo-filter library's native image processor (com.zomato.photofilters): the JNI
 * entry of libNativeImageProcessor, built by gcc from NativeImageProcessor.c beside this file. The
 * library is loaded by Album's static block.
 */
package com.zomato.photofilters.imageprocessors;

class NativeImageProcessor {
    /** Applies a 3x4 colour matrix to ARGB pixels in place, keeping alpha. */
    static native void applyMatrix(int[] pixels, float[] matrix);
}
