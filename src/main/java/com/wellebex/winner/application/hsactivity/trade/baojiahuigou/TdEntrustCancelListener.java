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
        // Reads activity.currentRecord three times, so it must be set before this dialog is shown.
        dialoginterface.dismiss();
        CancelEntrustRequest cancelentrustrequest = new CancelEntrustRequest();
        cancelentrustrequest.setExchangeType(activity.currentRecord.getField("exchange_type"));
        cancelentrustrequest.setStockAccount(activity.currentRecord.getField("stock_account"));
        String s = activity.currentRecord.getField("serial_no");
        String s1 = s;
        // Fall back to the entrust number when the record has no serial number
        if (TextUtils.isEmpty(s))
            s1 = activity.currentRecord.getField("entrust_no");
        cancelentrustrequest.setEntrustNo(s1);
        // The progress dialog is raised before sending, so it is already up when the response
        // reaches activity.handler.
        activity.showProgressDialog();
        TradeRequests.sendTradeRequest(cancelentrustrequest, activity.handler);
    }

    final TDEntrustQueryActivity activity;
}
