package com.app.net;

/**
 * 处理请求结果的界面对象的基类.
 */
public abstract class ResponseHandler implements ResponseReceiver {
}
