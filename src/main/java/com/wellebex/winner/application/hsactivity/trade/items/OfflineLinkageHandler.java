/*
 * Handles stock query replies for an OfflineLinkageViewGroup. Only a reply whose request id equals
 * the view's lookupResult is used. Its first record goes to OfflineLinkageStockRunnable through
 * post. An empty result hands the view's callback to postToCallback and shows a not-found toast.
 * onFinished hands the callback to postToCallback as well.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.request.trade.StockQueryRequest;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;

final class OfflineLinkageHandler extends ResponseHandler {
    final OfflineLinkageViewGroup view;

    OfflineLinkageHandler(OfflineLinkageViewGroup v) {
        this.view = v;
    }

    @Override
    public final void onFinished() {
        OfflineLinkageViewGroup.postToCallback(this.view, this.view.callback);
    }

    @Override
    public final void onSuccess(Message message) {
        ResponseMessage response = (ResponseMessage) message.obj;
        // The body is parsed before the id check, so it is parsed even for a reply that is then
        // dropped.
        StockQueryRequest reader = new StockQueryRequest(response.getBody());
        if (this.view.lookupResult == response.getRequestId()) {
            if (reader.getRecordCount() > 0) {
                reader.setPosition(0);
                String exchange = reader.getExchangeType();
                post(new OfflineLinkageStockRunnable(this, reader, exchange));
            } else if (reader.getRecordCount() <= 0) {
                OfflineLinkageViewGroup.postToCallback(this.view, this.view.callback);
                StringUtils.showToast("输入的股票代码不存在！");
            }
        }
    }
}
