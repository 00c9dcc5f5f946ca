/*
 * Request task with separate callbacks for the subscribe reply and for later pushed packets.
 */
package com.a.c.b.c;

import com.app.util.Packet;

/**
 * 订阅请求: 订阅成功的应答, 以及之后以该订阅编号推送来的数据.
 */
public interface SubscribeRequest extends RequestTask {

    void handlePush(Packet[] packets);

    void onSubscribed(Packet[] packets);
}
