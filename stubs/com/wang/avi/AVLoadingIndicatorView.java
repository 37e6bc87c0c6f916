/*
 * Stand-in for the loading indicator library (com.wang.avi), which no registry serves: it hands on to
 * the platform's indeterminate ProgressBar.
 */
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class AVLoadingIndicatorView extends ProgressBar {
    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
