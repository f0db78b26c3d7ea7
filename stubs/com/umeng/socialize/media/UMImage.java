/*
 * The constructor ignores both arguments.
 */
package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in for the Umeng share SDK (not served): a thumbnail image given by resource id.
 */
public class UMImage {

    public UMImage(Context context, int resId) {
    }
}
