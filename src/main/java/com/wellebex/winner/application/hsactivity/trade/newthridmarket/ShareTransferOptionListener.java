/*
 * Applies the stock picked in the transfer-buy chooser. The ConferQueryRequest result set is moved
 * to the chosen row, its code and looked-up name are filled in, and checkAndSubmit runs.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.content.DialogInterface;

import com.wellebex.trade.request4.ConferQueryRequest;

/**
 * 股票选择监听器，选择股票后执行
 *
 */
final class ShareTransferOptionListener implements DialogInterface.OnClickListener {

    final ConferQueryRequest order;
    final ShareTransferEachBuyActivity activity;

    ShareTransferOptionListener(ShareTransferEachBuyActivity activity, ConferQueryRequest order) {
        this.activity = activity;
        this.order = order;
    }

    @Override
    public final void onClick(DialogInterface dialog, int position) {
        activity.chooserShown = false;
        // position selects the row that getStockCode reads below.
        order.setIndex(position);
        // enabledFlag is off while codeEdit is filled in code, so listeners that check it can skip
        // this change.
        activity.enabledFlag = false;
        activity.codeEdit.setText(order.getStockCode());
        activity.enabledFlag = true;
        // The name comes from the static stockNameMap keyed by stock code.
        activity.stockNameView.setText(ShareTransferEachBuyActivity.stockNameMap.get(order.getStockCode()));
        activity.checkAndSubmit();
        dialog.dismiss();
    }
}
