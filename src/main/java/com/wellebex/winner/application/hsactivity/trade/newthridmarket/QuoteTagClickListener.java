/*
 * Row click handler for the quote list. It reads the row index from the view's tag, moves the
 * response data to that row and opens the trade screen.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.view.View;

/**
 * 列表项点击监听器，记录选中项后打开对应的交易界面
 *
 */
final class QuoteTagClickListener implements View.OnClickListener {

    final NewthridmarketQuoteQueryActivity activity;

    QuoteTagClickListener(NewthridmarketQuoteQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The row view's tag must be an Integer; a missing tag cannot be unboxed here.
        activity.datasetIndex = (Integer) view.getTag();
        // The cursor must be moved before openTradeActivity so the trade screen reads the clicked
        // row.
        activity.responseData.setIndex(activity.datasetIndex);
        activity.openTradeActivity();
    }
}
