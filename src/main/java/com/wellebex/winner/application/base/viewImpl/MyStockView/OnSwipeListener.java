package com.wellebex.winner.application.base.viewImpl.MyStockView;

/**
 * Told when a row starts to swipe and when its menu opens or closes.
 */
interface OnSwipeListener {
    void onSwipeStart();

    void onMenuOpened();

    void onMenuClosed();
}
