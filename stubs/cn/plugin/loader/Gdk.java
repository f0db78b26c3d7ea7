/*
 * init ignores its context and does nothing.
 */
package cn.plugin.loader;

import android.content.Context;

/**
 * Stand-in for the plugin and ad loader that the splash screen starts (not to be had here): it
 * loads nothing, so the app runs without plugins or ads.
 */
public class Gdk {

    public static void init(Context context) {
    }
}
