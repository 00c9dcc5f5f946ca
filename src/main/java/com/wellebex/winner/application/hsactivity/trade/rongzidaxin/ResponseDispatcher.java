/*
 * Routes one trade response on the thread that runs it. A null response only finishes. A non-zero
 * status goes to the error path. Function 217 goes to the code-search handler, and 407 is saved as
 * account info. A response matching the activity's queryFunctionId goes to handleEntrustResult,
 * and every other response goes to handleTradeResponse.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import com.wellebex.sdk.common.net.message.ResponseMessage;

final class ResponseDispatcher implements Runnable {
    final TradeResponseHandler handler;
    final ResponseMessage response;

    ResponseDispatcher(TradeResponseHandler responseHandler, ResponseMessage responseMessage) {
        this.handler = responseHandler;
        this.response = responseMessage;
    }

    @Override
    public final void run() {
        boolean handled = false;
        if (this.response == null) {
            this.handler.onFinished();
        } else if (this.response.getStatus() != 0) {
            this.handler.onServerError(this.response);
        } else if (this.response.getFunctionId() == 217) {
            this.handler.activity.onCodeSearchResponse(this.response);
        } else if (this.response.getFunctionId() == 407) {
            RZDXTradeBaseActivity.saveAccountInfo(this.response);
        } else {
            // Because 217 and 407 are tested first, a queryFunctionId equal to either of them
            // never reaches handleEntrustResult.
            if (this.response.getFunctionId() == this.handler.activity.queryFunctionId) {
                handled = true;
            }
            if (handled) {
                this.handler.activity.handleEntrustResult(this.response);
            } else {
                this.handler.activity.handleTradeResponse(this.response);
            }
        }
    }
}
