/*
 * Reads and writes ConnectionManager's static state. Each tick it computes how long ago the
 * current connection last had activity; past timeoutMillis it disconnects and zeroes that time, so
 * later ticks skip the connection.
 */
package com.app.net.conn.base;

import java.util.TimerTask;

/**
 * 每秒一次: 计算当前连接已无数据往来的时间, 超过ConnectionManager.timeoutMillis时断开该连接
 * (其接收线程随之结束).
 */
final class TickTask extends TimerTask {

    @Override
    public final void run() {
        // Counts every tick, including ticks that return early below.
        ConnectionManager.counter++;
        SocketConnection connection = ConnectionManager.currentConnection;
        if (!ConnectionManager.enabled || connection == null || connection.getLastTime() == 0L) {
            return;
        }
        ConnectionManager.lastActivity = connection.getLastTime();
        ConnectionManager.elapsedMillis = System.currentTimeMillis() - ConnectionManager.lastActivity;
        if (ConnectionManager.elapsedMillis > ConnectionManager.timeoutMillis) {
            connection.disconnect();
            connection.setLastTime(0L);
        }
    }
}
