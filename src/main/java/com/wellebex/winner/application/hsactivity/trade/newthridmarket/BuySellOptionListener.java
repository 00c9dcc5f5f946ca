/*
 * Applies the row picked in the quote buy/sell chooser. The TransferRequest result set is moved to
 * that row, and the row's code, price, seat number and agreement number are copied into the
 * activity's fields before checkAndSubmit runs.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.content.DialogInterface;

import com.wellebex.trade.request4.TransferRequest;

/**
 * 报价买卖选项监听器
 * 报价买卖选择后触发
 */
final class BuySellOptionListener implements DialogInterface.OnClickListener {
    final NewthridmarketConfirmBuySellActivity activity;
    final TransferRequest order;

    BuySellOptionListener(NewthridmarketConfirmBuySellActivity activity, TransferRequest order) {
        this.activity = activity;
        this.order = order;
    }

    @Override
    public final void onClick(DialogInterface dialog, int position) {
        activity.dialogBusy = false;
        // position is the chosen dialog item, so every getter below reads that row; picking the
        // third item reads row 2.
        order.setIndex(position);
        // enabledFlag is off only while codeEdit is filled in code, so listeners that check the
        // flag can skip this change.
        activity.enabledFlag = false;
        activity.codeEdit.setText(order.getStockCode());
        activity.enabledFlag = true;
        // The name is looked up in the static resultMap by the row's stock code.
        activity.stockNameView.setText(NewthridmarketConfirmBuySellActivity.resultMap.get(order.getStockCode()));
        activity.priceEdit.setText(order.getEntrustPrice());
        activity.seatNo.setText(order.getSeatNo());
        activity.agreementNo.setText(order.getConferNo());
        activity.checkAndSubmit();
        dialog.dismiss();
    }
}
