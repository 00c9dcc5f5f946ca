/*
 * Single-method callback that TradeConfigHelper queues and runs once a trade info reply has been
 * handled.
 */
package com.wellebex.winner.crash;

public interface CompletionCallback {
    public abstract void run();
}
