/*
 * Stand-in for the photo-filter library's ThumbnailsManager (com.zomato.photofilters), which no
 * registry serves: queues items and turns them into small filtered thumbnails.
 */
package com.zomato.photofilters.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class ThumbnailsManager {
    private static final int THUMBNAIL_DP = 72;
    private static final List<ThumbnailItem> queue = new ArrayList<>();

    public static void addThumb(ThumbnailItem item) {
        queue.add(item);
    }

    public static void clearThumbs() {
        queue.clear();
    }

    /**
     * Scales each queued item's image down to a thumbnail and applies the item's own filter to it.
     */
    public static List<ThumbnailItem> processThumbs(Context context) {
        int size = Math.round(THUMBNAIL_DP * context.getResources().getDisplayMetrics().density);
        List<ThumbnailItem> thumbs = new ArrayList<>();
        for (ThumbnailItem item : queue) {
            item.image = item.filter.processFilter(Bitmap.createScaledBitmap(item.image, size, size, true));
            thumbs.add(item);
        }
        return thumbs;
    }
}
