/*
 * Builds a GET from a ParamPacket, enqueues it on the shared OkHttpClient, and turns the body of a
 * successful answer into an event chosen by the packet's message type. Answers are posted from
 * OkHttp's callback thread. Failures are only logged and unknown types are dropped, so no event
 * ever arrives for them.
 */
package cn.network;

import android.content.Context;
import android.util.Log;

import java.io.IOException;

import cn.network.okhttp.MyOkHttpClient;
import cn.sellebex.MsgType;
import cn.velmetia.EAppUpdate;
import cn.velmetia.ESplashUrl;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Sends the app's requests and posts each answer on EventBus as the event of its message type.
 */
public class RequestPoster {

    private static final String TAG = "RequestPoster";

    /**
     * GETs the packet's url with its parameters as the query, without extra headers, on OkHttp's
     * own thread.
     */
    public static void getNetRequestAsyncWithoutHeader(Context context, final ParamPacket paramPacket) {
        // The base url must parse as http or https. The builder appends the parameters after any
        // query the url already has and percent-encodes them.
        HttpUrl.Builder urlBuilder = HttpUrl.get(paramPacket.getUrl()).newBuilder();
        for (MyOkHttpClient.Param param : paramPacket.getParams()) {
            urlBuilder.addQueryParameter(param.key, param.value);
        }
        Request request = new Request.Builder().url(urlBuilder.build()).get().build();
        MyOkHttpClient.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.w(TAG, "request failed: " + paramPacket.getUrl(), e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read and the response closed before the status check, so a refused
                // answer is released too.
                String body = response.body().string();
                response.close();
                if (!response.isSuccessful()) {
                    Log.w(TAG, "request failed: " + paramPacket.getUrl() + " " + response.code());
                    return;
                }
                int msgType = paramPacket.getMsgType();
                switch (msgType) {
                    case MsgType.SPLASH_URL:
                        EventBus.getDefault().post(new ESplashUrl(body));
                        break;
                    case MsgType.APP_UPDATE_INFO_URL:
                    case MsgType.USER_SHARE_APP:
                    case MsgType.USER_CHECK_APP_UPDATE:
                        // The two flags say which of the three types asked; APP_UPDATE_INFO_URL
                        // gives false, false.
                        EventBus.getDefault().post(new EAppUpdate(body, msgType == MsgType.USER_SHARE_APP,
                                msgType == MsgType.USER_CHECK_APP_UPDATE));
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
