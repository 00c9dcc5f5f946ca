package com.wellebex.winner.application.hsactivity.message;

/**
 * The name the home message list knows MessageNavigator by.
 */
public interface PageTurnListener extends MessageNavigator {
}
