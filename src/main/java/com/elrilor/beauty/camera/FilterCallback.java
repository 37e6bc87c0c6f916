package com.elrilor.beauty.camera;

import com.zomato.photofilters.imageprocessors.Filter;

/**
 * Told by ThumbnailsAdapter which filter was tapped, and at which position.
 */
public interface FilterCallback {
    void onFilterApplied(Filter filter, int position);
}
