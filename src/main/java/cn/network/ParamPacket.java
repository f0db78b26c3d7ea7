/*
 * Immutable holder that carries a request from its caller to RequestPoster. The url and query
 * pairs build the GET, and the message type picks which EventBus event the answer is posted as.
 */
package cn.network;

import cn.network.okhttp.MyOkHttpClient;

/**
 * One request: its url, its query parameters, and the message type (cn.sellebex.MsgType) that
 * says which event its answer becomes.
 */
public class ParamPacket {

    private String url;
    private MyOkHttpClient.Param[] params;
    private int msgType;

    public ParamPacket(String url, MyOkHttpClient.Param[] params, int msgType) {
        this.url = url;
        this.params = params;
        this.msgType = msgType;
    }

    public String getUrl() {
        return url;
    }

    public MyOkHttpClient.Param[] getParams() {
        return params;
    }

    public int getMsgType() {
        return msgType;
    }
}
