/*
 * Turns connectivity broadcasts into NetWorkChange events on the default EventBus, posting only
 * when NetworkUtil reports the device online.
 */
package cn.velranor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.velmetia.NetWorkChange;
import cn.utils.NetworkUtil;

import org.greenrobot.eventbus.EventBus;

public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean status= NetworkUtil.isNetworkOnline(context);
        // Losing the connection posts nothing, so every event sent from here carries true.
        if (status){
            EventBus.getDefault().post(new NetWorkChange(status));
        }
    }
}
