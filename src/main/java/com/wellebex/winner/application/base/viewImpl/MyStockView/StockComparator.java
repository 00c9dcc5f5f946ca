package com.wellebex.winner.application.base.viewImpl.MyStockView;

import com.wellebex.winner.client.StockPosition;

import java.util.Comparator;

/**
 * Orders the positions by the view's sort column: 0 by status (pins first, then the saved order),
 * 1 by latest price, 2 by change. Order -1 is descending, 1 ascending.
 */
final class StockComparator implements Comparator<StockPosition> {
    final MyStockView view;

    StockComparator(MyStockView view) {
        this.view = view;
    }

    @Override
    public final int compare(StockPosition left, StockPosition right) {
        if (view.sortColumn == 0 || view.sortOrder == 0) {
            return left.getStatus() - right.getStatus();
        }
        float a = view.sortColumn == 1 ? left.getCurrentPrice() : left.getProfit();
        float b = view.sortColumn == 1 ? right.getCurrentPrice() : right.getProfit();
        int result = Float.compare(a, b);
        return view.sortOrder == -1 ? -result : result;
    }
}
