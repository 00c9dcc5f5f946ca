package com.a.c.b.c;

/**
 * 心跳包: 不带HTTP头发送, 不等待应答.
 */
public interface HeartbeatRequest extends RequestTask {
}
