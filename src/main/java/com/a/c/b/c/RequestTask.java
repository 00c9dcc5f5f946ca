package com.a.c.b.c;

/**
 * 经socket连接(com.app.net.conn.base.SocketConnection)发出的一个请求: 请求串和失败时的通知.
 */
public interface RequestTask {

    /** 请求参数串 */
    String getUrl();

    /** 错误码 1---发送失败 2---数据非法或接收失败 */
    void onError(int errorCode, String message);
}
