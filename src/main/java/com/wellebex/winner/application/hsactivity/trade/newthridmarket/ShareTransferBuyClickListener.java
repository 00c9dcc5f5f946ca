/*
 * Transfer-buy click handler. Unless an order is pending, it clears the inputs, shows the progress
 * dialog and sends a ConferQueryRequest with actionIn "0" and sortDirection "1" to the activity's
 * handler.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.view.View;

import com.wellebex.trade.request4.ConferQueryRequest;
import com.wellebex.winner.connection.TradeRequests;

/**
 * 转让买入监听器，转让买入后触发
 *
 */
final class ShareTransferBuyClickListener implements View.OnClickListener {

    final ShareTransferEachBuyActivity activity;

    ShareTransferBuyClickListener(ShareTransferEachBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // While orderPending is set, clicks do nothing, so no second query starts.
        if (!activity.orderPending) {
            activity.resetInputs();

            activity.showProgressDialog();
            ConferQueryRequest request = new ConferQueryRequest();
            request.setActionIn("0");
            request.setSortDirection("1");
            TradeRequests.sendRequest(request, activity.handler, false);
        }
    }
}
