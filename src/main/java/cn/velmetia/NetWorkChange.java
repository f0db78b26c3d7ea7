/*
 * Event carrying whether the device has a network connection, set once at construction.
 */
package cn.velmetia;

public class NetWorkChange {
    private boolean isNetConnected = false;

    public NetWorkChange(boolean isNetConnected) {
        this.isNetConnected = isNetConnected;
    }

    public boolean isNetConnected() {
        return isNetConnected;
    }
}
