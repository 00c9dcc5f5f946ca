/*
 * Opens the detail page for the clicked row's stock by looking it up in MyStockView's positions
 * and passing it to ActivityNavigator along with the view's activity.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.crash.ActivityNavigator;

/**
 * Opens the stock detail page of the clicked row.
 */
final class StockItemClickListener implements AdapterView.OnItemClickListener {
    final MyStockView view;

    StockItemClickListener(MyStockView view) {
        this.view = view;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // A position outside the list, for example one equal to its size, is ignored instead of
        // throwing from get.
        if (position < 0 || position >= view.positions.size())
            return;
        StockPosition stock = view.positions.get(position);
        ActivityNavigator.openStockDetail(view.activity, stock);
    }
}
