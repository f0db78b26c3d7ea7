package cn.zhiyin;

import android.app.Application;

public class MyApplication extends Application {

    /**
     * App-wide flag: false while a practice screen is still playing, so that no screen starts
     * another sound or judges an answer before it is heard out.
     */
    private static volatile boolean isMediaReady = true;

    public static boolean isMediaReady() {
        return isMediaReady;
    }

    public static void setIsMediaReady(boolean isMediaReady) {
        MyApplication.isMediaReady = isMediaReady;
    }
}
