package com.app.net;

/**
 * 请求内容的提供者: 给出要发送的请求参数, 并得知已发送的字节数.
 */
public interface RequestBody {

    /** 请求参数串 */
    Object getContent();

    /** 已发送的字节数 */
    void onBytesSent(long trafficUp);
}
