package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.wellebex.sdk.common.packet.biz.trade.session.CancelEntrustRequest;
import com.wellebex.winner.connection.TradeRequests;

final class TdEntrustCancelListener implements android.content.DialogInterface.OnClickListener
{

    TdEntrustCancelListener(TDEntrustQueryActivity tdentrustqueryactivity)
    {
        activity = tdentrustqueryactivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // Reads the current row of activity.responseData, which handleOperation positions first.
        dialog.dismiss();
        CancelEntrustRequest request = new CancelEntrustRequest();
        request.setExchangeType(activity.responseData.getString("exchange_type"));
        request.setStockAccount(activity.responseData.getString("stock_account"));
        String serialNo = activity.responseData.getString("serial_no");
        String entrustNo = serialNo;
        // Fall back to the entrust number when the record has no serial number
        if (TextUtils.isEmpty(serialNo))
            entrustNo = activity.responseData.getString("entrust_no");
        request.setEntrustNo(entrustNo);
        // The progress dialog is raised before sending, so it is already up when the response
        // reaches activity.responseListener.
        activity.showProgressDialog();
        TradeRequests.submitRequest(request, activity.responseListener);
    }

    final TDEntrustQueryActivity activity;
}
