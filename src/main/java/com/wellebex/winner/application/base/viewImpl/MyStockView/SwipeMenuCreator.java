package com.wellebex.winner.application.base.viewImpl.MyStockView;

/**
 * Adds the buttons to the menu built for each row.
 */
interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
