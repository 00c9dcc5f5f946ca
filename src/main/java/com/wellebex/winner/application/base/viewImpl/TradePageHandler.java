/*
 * Response handler for trade pages that closes the host activity's progress dialog when a request
 * finishes or succeeds, and passes server errors to the base ResponseHandler. Both dialog calls
 * require the page context to be an HsMainActivity.
 */
package com.wellebex.winner.application.base.viewImpl;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.crash.ResponseHandler;

final class TradePageHandler extends ResponseHandler {
    TradePageHandler(AbstractTradePageView abstractTradePageView) {
        view = abstractTradePageView;
    }

    @Override
    public final void onFinished() {
        ((HsMainActivity) view.context).dismissProgressDialog();
    }

    @Override
    public final void onSuccess(Message msg) {
        ((HsMainActivity) view.context).dismissProgressDialog();
        if (msg != null && msg.obj != null && (msg.obj instanceof ResponseMessage))
            ResponseMessage.class.cast(msg.obj);
    }

    @Override
    protected final void onServerError(ResponseMessage resp) {
        super.onServerError(resp);
    }

    final AbstractTradePageView view;
}
