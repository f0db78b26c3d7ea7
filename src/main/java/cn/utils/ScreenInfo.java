/*
 * Reads the running app's versionName through the package manager.
 */
package cn.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class ScreenInfo {

    /**
     * @return the app's versionName from its manifest
     */
    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup uses the app's own package name, and the checked exception is rethrown
            // unchecked so callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}
