/*
 * Routes replies for MineAccountStockActivity by function id. A 405 payload is parsed into the
 * activity's stockSummary, and when it has rows StockSummaryRunnable is posted through the
 * activity's handler. A payload with any other id goes to StockDataRunnable on the UI thread.
 * dispatchResponse closes the progress dialog and shows a toast for a non-blank error message.
 */
package com.wellebex.winner.application.hsactivity.trade.myaccount;

import android.os.Message;

import com.wellebex.a.c.a.a.k.trade.AssetBalanceRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;

final class MineAccountStockHandler extends ResponseHandler {
    final MineAccountStockActivity activity;

    MineAccountStockHandler(MineAccountStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFinished() {
    }

    @Override
    public final void onSuccess(Message msg) {
        ResponseMessage responseMsg = (ResponseMessage) (msg.obj);
        int funId = responseMsg.getFunctionId();
        byte[] bytes = responseMsg.getPayload();
        if (bytes != null) {
            if(405==funId)
            {
                activity.stockSummary=new AssetBalanceRequest(bytes);
                int count = activity.stockSummary.getRowCount();
                // This steps the cursor through every row, leaving it on the last one;
                // StockSummaryRunnable calls reset before it reads the value.
                for(int i=0;i<count;i++)
                {
                    activity.stockSummary.setRow(i);
                }
                // When there are zero rows nothing is posted, so the total market value text keeps
                // its previous content.
                if(count>0)
                {
                    if(activity.stockSummary==null  || activity.stockSummary.getRowCount()==0)
                    {
                        return;
                    }
                    activity.handler.post(new StockSummaryRunnable(activity));
                }
            }
            else
            {
                activity.runOnUiThread(new StockDataRunnable(activity,bytes,funId));
            }
        }
    }

    @Override
    public final void dispatchResponse(ResponseMessage responseMessage) {
        final MineAccountStockActivity activity = this.activity;
        activity.dismissProgressDialog();
        if (!StringUtils.isBlank(responseMessage.getErrorMessage())) {
            activity.showToast(responseMessage.getErrorMessage());
        }
    }
}
