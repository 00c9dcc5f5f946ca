package com.app.net;

/**
 * 界面一侧的请求结果接收者.
 */
public interface ResponseReceiver {

    /**
     * @param index 请求的ID
     * @param data 返回的数据
     * @param bError 为true时表示请求失败
     */
    void onReceive(int index, byte[] data, boolean bError);
}
