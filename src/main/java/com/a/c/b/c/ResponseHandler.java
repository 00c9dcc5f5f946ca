/*
 * Request task whose reply packets are delivered to handle.
 */
package com.a.c.b.c;

import com.app.util.Packet;

/**
 * 处理应答的请求.
 */
public interface ResponseHandler extends RequestTask {

    void handle(Packet[] packets);
}
