/*
 * Click handler for the quote query screen. The query button copies the code field into the
 * activity's stockCode before calling shouldRefreshOnResume. The refresh button calls it with the
 * previous code unchanged. Clicks on any other view are ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.view.View;

import com.wellebex.stockwinner.hazq.R;

/**
 * 查询和刷新的点击监听器
 *
 */
final class QuoteQueryClickListener implements View.OnClickListener {
    final NewthridmarketQuoteQueryActivity activity;

    QuoteQueryClickListener(NewthridmarketQuoteQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View buttonView) {
        String inputCode = "";
        switch (buttonView.getId()) {
            case R.id.query:
                inputCode = activity.stockCodeEdit.getText().toString();
                // An empty field stores "" as the code before the refresh request.
                activity.stockCode = inputCode;
                activity.shouldRefreshOnResume();
                break;
            case R.id.refresh:
                activity.shouldRefreshOnResume();
                break;
        }
    }
}
