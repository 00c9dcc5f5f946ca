package com.wellebex.winner.application.base.viewImpl.MyStockView;

/**
 * Told which button of a row's menu view was clicked.
 */
interface OnSwipeMenuClickListener {
    void onMenuClick(SwipeMenuView view, int index);
}
