/*
 * Handles a tap on the new-price title: it switches the list to the new-price display, steps the
 * sort for column 1 as a user tap and greys the change title.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.view.View;

import com.wellebex.stockwinner.hazq.R;

final class NewPriceClickListener implements android.view.View.OnClickListener
{
    final MyStockView stockView;

    NewPriceClickListener(MyStockView stockView)
    {
        this.stockView = stockView;
    }

    @Override
    public final void onClick(View view)
    {
        stockView.showNewPrice = true;
        stockView.sortBy(1, true);
        stockView.changeTitle.setTextColor(stockView.activity.getResources().getColor(R.color.tab_line_no_select));
    }
}
