/*
 * Routes clicks on the history page: the search button triggers the page's data request, and every
 * other view goes to the page's date picker.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.view.View;
import android.widget.EditText;

import com.wellebex.stockwinner.hazq.R;

final class HistorySearchClickListener implements View.OnClickListener {
    final WinnerTradeHistroyPage page;

    HistorySearchClickListener(WinnerTradeHistroyPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.trade_histroy_search:
                page.requestData();
                break;
            default:
                // Any view other than the search button must be an EditText, or this cast throws.
                WinnerTradeHistroyPage.pickDate(page, (EditText) v);
                break;
        }
    }
}
