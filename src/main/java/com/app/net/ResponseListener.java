package com.app.net;

/**
 * 请求结果的回调.
 */
public interface ResponseListener {

    /** 错误码 1---连接失败 2---数据格式非法 3---回调异常 5---session超时 */
    void onError(int errorCode, String message);

    /**
     * @param index 请求的ID
     * @param response 返回的数据, 失败时可为null
     * @param failed 为true时表示请求失败
     */
    void onResponse(int index, byte[] response, boolean failed);

    /** 已接收的字节数 */
    void onBytesReceived(long trafficDown);
}
