package com.elrilor.beauty.camera.CameraScreen;

import android.graphics.Bitmap;

/**
 * The camera screen is not part of this project: only the filtered image that it hands to
 * SaveImageActivity (Screen=Preview) stands here.
 */
public class CameraActivity {
    public static Bitmap filteredImage;
}
