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
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        // Reads the current row of activity.responseData, which handleOperation positions first.
        dialoginterface.dismiss();
        CancelEntrustRequest cancelentrustrequest = new CancelEntrustRequest();
        cancelentrustrequest.setExchangeType(activity.responseData.getString("exchange_type"));
        cancelentrustrequest.setStockAccount(activity.responseData.getString("stock_account"));
        String s = activity.responseData.getString("serial_no");
        String s1 = s;
        // Fall back to the entrust number when the record has no serial number
        if (TextUtils.isEmpty(s))
            s1 = activity.responseData.getString("entrust_no");
        cancelentrustrequest.setEntrustNo(s1);
        // The progress dialog is raised before sending, so it is already up when the response
        // reaches activity.responseListener.
        activity.showProgressDialog();
        TradeRequests.submitRequest(cancelentrustrequest, activity.responseListener);
    }

    final TDEntrustQueryActivity activity;
}
