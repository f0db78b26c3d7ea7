/*
 * Holds the server addresses and file locations shared across the app. Each request URL is the
 * root plus a json query naming the data wanted.
 */
package cn.sellebex;

import android.os.Environment;

import java.io.File;

public class Constant {
    public static final String ROOT_URL = "https://www.app-site.example/";//应用的一些基本信息接口请求，首页还是用WebView单独请求
    /**
     * Built by appending a query to ROOT_URL, so changing the root changes every request URL with
     * it.
     */
    public static final String APP_UPDATE_INFO_URL = ROOT_URL + "?json=get_app_android_version";
    public static final String SPLASH_URL = ROOT_URL + "?json=get_splash_url";//启动页面的进入地址

    //新版本安装包的文件名, 存于应用私有目录(getFilesDir), 别的应用改不了
    public static final String APP_UPDATE_FILE_NAME = "update.apk";

    //提取音频mp3的文件夹
    public static final String EXTRACT_MP3_STORE_PATH = Environment.getExternalStorageDirectory() + File.separator + "zhiyin" + File.separator + "extract_mp3" + File.separator;
}
