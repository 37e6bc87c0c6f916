/*
 * Stand-in for the photo-filter library's ThumbnailItem (com.zomato.photofilters), which no registry
 * serves: an image with the filter to show on it.
 */
package com.zomato.photofilters.utils;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.Filter;

public class ThumbnailItem {
    public Bitmap image;
    public Filter filter;
    public String filterName;
}
