/*
 * Shows the error info of a response message in a result dialog, using
 * FundPanHouZhuanHuanActivity's static helper with the merge activity as context; the handler
 * queues it only for 7603 replies reaching dispatchResponse.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.hsactivity.trade.fund.FundPanHouZhuanHuanActivity;

final class FundMergeResultRunnable implements Runnable {

    final FundMergeMessageHandler handler;
    final ResponseMessage result;

    FundMergeResultRunnable(FundMergeMessageHandler handler, ResponseMessage result) {
        this.handler = handler;
        this.result = result;
    }

    @Override
    public final void run() {
        FundPanHouZhuanHuanActivity.showResultDialog(result.getErrorInfo(), handler.activity);
    }
}
