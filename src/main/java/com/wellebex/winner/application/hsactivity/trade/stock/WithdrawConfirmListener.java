/*
 * Confirm handler of the withdraw dialog: for the positive button it reads the selected order from
 * the page's response data and sends a cancel request of the kind matching the page's business
 * type, showing progress while it runs.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

import com.wellebex.a.c.a.a.k.trade.EntrustCancelRequest;
import com.wellebex.protocol.packet.model.biz.trade.stock.StockEntrustCancelRequest;
import com.wellebex.winner.connection.TradeRequests;

/**
 *  撤单确认框的确认事件
 */
final class WithdrawConfirmListener implements DialogInterface.OnClickListener {
     WithdrawConfirmListener(STWithdrawActivity hsAct) {
         super();
         this.activity = hsAct;
     }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Any other button does nothing.
        if (which == DialogInterface.BUTTON_POSITIVE) {

            // responseData points at the row selected in WithdrawCancelClickListener, so that
            // row's order is the one cancelled.
            String entrustNo = activity.responseData.getValue("entrust_no");
            if (entrustNo != null && entrustNo.trim().length() > 0) {

                // Type 1 uses StockEntrustCancelRequest and type 3 EntrustCancelRequest, filled
                // from the same row fields and sent to the same response listener; any other
                // business type sends nothing and shows no progress.
                if (activity.businessType == 1) {
                    activity.showProgressDialog();
                    StockEntrustCancelRequest cancelRequest = new StockEntrustCancelRequest();
                    String exchangeType = activity.responseData.getValue("exchange_type");
                    cancelRequest.setStockAccount(activity.responseData.getValue("stock_account"));
                    cancelRequest.setExchangeType(exchangeType);
                    cancelRequest.setEntrustNo(entrustNo);
                    TradeRequests.sendBusinessDefault(cancelRequest, activity.responseListener);

                } else if (activity.businessType == 3) {
                    activity.showProgressDialog();
                    EntrustCancelRequest cancelRequest = new EntrustCancelRequest();
                    String exchangeType = activity.responseData.getValue("exchange_type");
                    cancelRequest.setStockAccount(activity.responseData.getValue("stock_account"));
                    cancelRequest.setExchangeType(exchangeType);
                    cancelRequest.setEntrustNo(entrustNo);

                    TradeRequests.sendBusinessDefault(cancelRequest, activity.responseListener);

                }
            } else {
                // A blank or missing order number sends nothing and shows an error toast.
                activity.showToast("数据错误！缺少委托号");
            }
        }
    }

    final STWithdrawActivity activity;
}
