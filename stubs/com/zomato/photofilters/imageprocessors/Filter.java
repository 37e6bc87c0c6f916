/*
 * Stand-in for the photo-filter library's Filter (com.zomato.photofilters), which no registry serves:
 * a named colour matrix whose pixel work is done by libNativeImageProcessor.
 */
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

public class Filter {
    private final String name;
    /** Rows for red, green and blue: the weights of red, green and blue, then an offset. */
    private final float[] matrix;

    public Filter(String name, float[] matrix) {
        this.name = name;
        this.matrix = matrix;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns a filtered copy: the given bitmap, which may be immutable or shared, is left as it is.
     */
    public Bitmap processFilter(Bitmap bitmap) {
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int width = result.getWidth();
        int height = result.getHeight();
        int[] pixels = new int[width * height];
        result.getPixels(pixels, 0, width, 0, 0, width, height);
        NativeImageProcessor.applyMatrix(pixels, matrix);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }
}
