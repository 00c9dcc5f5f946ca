/*
 * Handles a tap on the change column title: it steps the sort for column 2 as a user tap, greys
 * the new-price title and switches the list off the new-price display.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.view.View;

import com.wellebex.stockwinner.hazq.R;

final class ChangeClickListener implements android.view.View.OnClickListener
{
    final MyStockView stockView;

    ChangeClickListener(MyStockView stockView)
    {
        this.stockView = stockView;
    }

    @Override
    public final void onClick(View view)
    {
        stockView.sortBy(2, true);
        stockView.newPriceTitle.setTextColor(stockView.activity.getResources().getColor(R.color.tab_line_no_select));
        stockView.showNewPrice = false;
    }
}
