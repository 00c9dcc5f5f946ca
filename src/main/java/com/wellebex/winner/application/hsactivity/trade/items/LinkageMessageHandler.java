/*
 * Routes network replies for a LinkageViewGroup by function id. A reply whose request id is not
 * the view's current requestId is dropped, so an answer to older text cannot overwrite newer
 * state. A found record goes to a runnable through post. An empty 217 reply falls back to a text
 * request for the saved lastText. An empty 6304 reply resets the linkage and shows a not-found
 * toast.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.request.trade.StockQueryRequest;
import com.wellebex.fund.request.ResponseReader;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;

final class LinkageMessageHandler extends ResponseHandler {
    final LinkageViewGroup view;

    LinkageMessageHandler(LinkageViewGroup v) {
        this.view = v;
    }

    @Override
    public final void onFinished() {
    }

    @Override
    public final void onSuccess(Message message) {
        ResponseMessage response = (ResponseMessage) message.obj;
        if (this.view.requestId == response.getRequestId()) {
            if (response.getFunctionId() == 217) {
                ResponseReader reader = new ResponseReader(response.getBody());
                if (reader.getRecordCount() > 0) {
                    // Only the first record is used; its exchange type is read now and handed to
                    // the runnable together with the reader.
                    reader.setPosition(0);
                    String exchange = reader.getExchangeType();
                    post(new LinkageStockInfoRunnable(this, reader, exchange));
                } else if (reader.getRecordCount() <= 0 && LinkageViewGroup.lastText != null) {
                    // The fallback's id replaces requestId, so from now on only its reply is
                    // accepted.
                    this.view.requestId = TradeRequests.sendTextRequest((CharSequence) LinkageViewGroup.lastText, (Handler) this.view.handler);
                }
            } else if (response.getFunctionId() == 6304) {
                StockQueryRequest reader = new StockQueryRequest(response.getBody());
                if (reader.getRecordCount() > 0) {
                    reader.setPosition(0);
                    String exchange = reader.getExchangeType();
                    post(new LinkageNoStockRunnable(this, reader, exchange));
                } else if (reader.getRecordCount() <= 0) {
                    this.view.postLinkage(this.view.linkageListener);
                    StringUtils.showToast("输入的股票代码不存在！");
                }
            }
        }
    }
}
