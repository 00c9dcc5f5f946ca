package com.wellebex.winner.application.base.viewImpl.MyStockView;

/**
 * Told which menu button (index) of which row (position) was clicked.
 */
interface OnMenuItemClickListener {
    boolean onMenuItemClick(int position, int index);
}
