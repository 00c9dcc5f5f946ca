/*
 * Confirms a cancel picked in SSCCActivity. On the positive button it reads the selected tradeData
 * row and chooses the TradeRequests call from the activity's operateType. The reply goes to the
 * activity's responseListener.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import android.content.DialogInterface;

import com.wellebex.winner.connection.TradeRequests;

final class SSCCPositiveListener implements DialogInterface.OnClickListener {
    final SSCCActivity activity;

    SSCCPositiveListener(SSCCActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            String entrustNo = activity.tradeData.getField("entrust_no");
            int operate_type = Integer.valueOf(activity.operateType);
            // Only types other than 4 and 5 need an entrust number; types 4 and 5 go ahead even
            // when it is null or blank and pass it on unchanged. For example, type 1 with
            // entrust_no "  " shows the toast and sends nothing.
            if (operate_type != 4 && operate_type != 5 && (entrustNo == null || entrustNo.trim().length() <= 0)) {
                activity.showToast("数据错误！缺少委托号");
                return;
            }

            // The progress dialog appears only after the check passes, so a rejected click leaves
            // no dialog open.
            activity.showProgressDialog();
            String exchange_type = activity.tradeData.getField("exchange_type");
            // Type 4 sends sendEtfRedeemOrder, type 5 sendEtfComponentOrder, and any other type
            // sendEtfOrder. Each gets the whole current row.
            if (operate_type == 4) {
                TradeRequests.sendEtfRedeemOrder(activity.responseListener, exchange_type, entrustNo, activity.tradeData);
            } else if (operate_type == 5) {
                TradeRequests.sendEtfComponentOrder(activity.responseListener, exchange_type, entrustNo, activity.tradeData);
            } else {
                TradeRequests.sendEtfOrder(activity.responseListener, exchange_type, entrustNo, activity.tradeData);
            }

        }

    }


}
