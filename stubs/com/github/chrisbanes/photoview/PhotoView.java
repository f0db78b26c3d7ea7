/*
 * Only the one-argument constructor exists, so this view cannot be inflated from a layout file,
 * unlike the library's PhotoView.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;

/**
 * Stand-in for the PhotoView library's zoomable image view (the library is not served): a plain
 * image view that shows the picture it is given, without pinch zoom.
 */
public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        super(context);
    }
}
