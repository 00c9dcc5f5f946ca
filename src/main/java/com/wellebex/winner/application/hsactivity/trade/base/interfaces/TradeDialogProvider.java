package com.wellebex.winner.application.hsactivity.trade.base.interfaces;

/**
 * Marks trade screens that show their own dialogs.
 */
public interface TradeDialogProvider {
}
