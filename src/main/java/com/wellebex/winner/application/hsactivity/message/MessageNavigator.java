package com.wellebex.winner.application.hsactivity.message;

/**
 * Moves a message detail window to another message.
 */
public interface MessageNavigator {
    /**
     * @param status 1 for the next message, -1 for the previous one
     */
    void onPageTurn(int status);
}
