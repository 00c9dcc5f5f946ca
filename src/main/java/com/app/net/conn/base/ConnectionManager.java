/*
 * Keeps a process-wide set of socket connections and a repeating one-second timer that runs a
 * TickTask. openConnection makes a new SocketConnection the current one, adds it to the
 * synchronized set and restarts the timer. The static initializer starts the first timer, and
 * cancel stops it until the next openConnection.
 */
package com.app.net.conn.base;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.Timer;

public final class ConnectionManager {
    /**
     * 超时时间
     */
    public static volatile long timeoutMillis = 20000;

    private static Timer timer;

    public static boolean enabled = true;
    static volatile ConnectionWrapper cachedConnection;

    static int counter = 0;

    public static long elapsedMillis = 0;

    static long lastActivity = 0;

    /**
     * 保存记录各个连接的集合对象
     */
    static Set connections = Collections.synchronizedSet(new HashSet<SocketConnection>());

    static {
        startTimer();
    }

    /**
     * 添加连接
     */
    public static HttpConnection openConnection(String address, int port) {
        enabled = true;
        currentConnection = new SocketConnection(address, port);
        connections.add(currentConnection);
        // A java.util.Timer cannot be scheduled again once cancelled, so startTimer builds a fresh
        // Timer after every cancel.
        timer.cancel();
        startTimer();
        return currentConnection;
    }

    /**
     * 当前使用的连接
     */
    static SocketConnection currentConnection = null;

    public static void cancel() {
        timer.cancel();
    }

    private static void startTimer() {
        TickTask tickTask = new TickTask();
        timer = new Timer();
        timer.schedule(tickTask, 1000, 1000);

    }
}
