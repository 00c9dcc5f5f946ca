/*
 * Receives stock code, stock account and seat, where the seat may be null.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

public interface StockSelectedCallback {

    void onItemSelected(String str, String str2, String str3);
}
