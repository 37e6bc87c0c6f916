/*
 * Stand-in for the photo-filter library's ThumbnailCallback (com.zomato.photofilters), which no
 * registry serves: told which filter's thumbnail was tapped.
 */
package com.zomato.photofilters.utils;

import com.zomato.photofilters.imageprocessors.Filter;

public interface ThumbnailCallback {
    void onThumbnailClick(Filter filter);
}
