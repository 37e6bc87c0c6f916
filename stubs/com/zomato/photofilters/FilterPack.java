/*
 * Stand-in for the photo-filter library (com.zomato.photofilters), which no registry serves: a small
 * working replacement with only the members that the album screen calls.
 */
package com.zomato.photofilters;

import android.content.Context;

import com.zomato.photofilters.imageprocessors.Filter;

import java.util.ArrayList;
import java.util.List;

public class FilterPack {

    /**
     * A small pack of named filters, each a colour matrix with its own visible effect.
     */
    public static List<Filter> getFilterPack(Context context) {
        List<Filter> filters = new ArrayList<>();
        filters.add(new Filter("Bright", new float[]{1, 0, 0, 60, 0, 1, 0, 60, 0, 0, 1, 60}));
        filters.add(new Filter("Contrast", new float[]{1.6f, 0, 0, -77, 0, 1.6f, 0, -77, 0, 0, 1.6f, -77}));
        filters.add(new Filter("Mono", new float[]{.299f, .587f, .114f, 0, .299f, .587f, .114f, 0, .299f, .587f, .114f, 0}));
        filters.add(new Filter("Sepia", new float[]{.393f, .769f, .189f, 0, .349f, .686f, .168f, 0, .272f, .534f, .131f, 0}));
        return filters;
    }
}
