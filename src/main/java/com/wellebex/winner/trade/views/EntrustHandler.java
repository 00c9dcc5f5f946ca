/*
 * Receives successful entrust responses for HsTradeNormalEntrustView, keeps the response on the
 * handler and posts an EntrustResponseRunnable built from this handler.
 */
package com.wellebex.winner.trade.views;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.crash.ResponseHandler;

/**
 * 委托处理
 *
 */
final class EntrustHandler extends ResponseHandler {

    final HsTradeNormalEntrustView entrustView;
    /**
     * Replaced on every onSuccess, so it always holds the most recent response.
     */
    ResponseMessage response; // 响应报文

    EntrustHandler(HsTradeNormalEntrustView entrustView) {
        this.entrustView = entrustView;
    }

    @Override
    public final void onSuccess(Message msg) {
        response = (ResponseMessage)msg.obj;
        post(new EntrustResponseRunnable(this));
    }

    @Override
    public final void onFinished() {
    }

}
