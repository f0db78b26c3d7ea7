/*
 * Lazily builds one OkHttpClient shared by every caller, and Param is a plain key/value pair.
 * getClient is synchronized, so threads racing on first use still get the same instance.
 */
package cn.network.okhttp;

import okhttp3.OkHttpClient;

/**
 * The app's one OkHttpClient, and the name/value pairs that a request carries.
 */
public class MyOkHttpClient {

    private static OkHttpClient client;

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    public static class Param {
        public String key;
        public String value;

        public Param(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
