/*
 * Shows the error info of a response message in a result dialog via FundPanHouZhuanHuanActivity's
 * static helper, with the split activity as context; the handler queues it only for 7604 replies
 * reaching dispatchResponse.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.hsactivity.trade.fund.FundPanHouZhuanHuanActivity;

final class FundSplitResultRunnable implements Runnable {

    final FundSplitMessageHandler handler;
    final ResponseMessage result;

    FundSplitResultRunnable(FundSplitMessageHandler handler, ResponseMessage result) {
        this.handler = handler;
        this.result = result;
    }

    @Override
    public final void run() {
        FundPanHouZhuanHuanActivity.showResultDialog(result.getErrorInfo(), handler.activity);
    }
}
