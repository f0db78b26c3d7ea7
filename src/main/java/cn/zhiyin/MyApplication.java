/*
 * Runs once per process, before any screen. It opens the app database and keeps one greenDAO
 * session for getDaoSession, registers a connectivity receiver for the life of the process, and
 * holds the static media-ready flag.
 */
package cn.zhiyin;

import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import cn.velranor.NetworkChangeReceiver;
import cn.zhiyin.greendao.DaoMaster;
import cn.zhiyin.greendao.DaoSession;

public class MyApplication extends Application {

    /**
     * App-wide flag: false while a practice screen is still playing, so that no screen starts
     * another sound or judges an answer before it is heard out.
     */
    private static volatile boolean isMediaReady = true;

    /**
     * Created in onCreate, so getDaoSession returns null only if it is called before that.
     */
    private DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        // One database for the app: the sheet-music categories and the extractor's videos.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "zhiyin-db");
        // getWritableDb opens or creates the file on the main thread during startup. greenDAO's
        // DevOpenHelper drops and recreates every table when the schema version rises.
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        // Connectivity broadcasts reach only receivers registered at run time (API 24 on).
        registerReceiver(new NetworkChangeReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public static boolean isMediaReady() {
        return isMediaReady;
    }

    /**
     * The field is volatile, so a value set on one thread is seen by the next read on any other.
     */
    public static void setIsMediaReady(boolean isMediaReady) {
        MyApplication.isMediaReady = isMediaReady;
    }
}
