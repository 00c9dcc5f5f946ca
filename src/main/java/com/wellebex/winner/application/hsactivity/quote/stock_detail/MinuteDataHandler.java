/*
 * Receives network replies for the stock detail screen and feeds trade-detail data into the view's
 * tick chart. Only a ResponseMessage payload with function id 1539 is used; other replies and the
 * finish callback do nothing.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.os.Message;

import com.wellebex.protocol.message.quote.TradeDetail;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.crash.ResponseHandler;

final class MinuteDataHandler extends ResponseHandler {

    final StockDetailView view;

    MinuteDataHandler(StockDetailView view) {
        super();
        this.view = view;
    }

    @Override
    public final void onFinished() {

    }

    @Override
    public final void onSuccess(Message message) {
        if (message.obj != null && (message.obj instanceof ResponseMessage)) {
            ResponseMessage responseMessage = (ResponseMessage) message.obj;
            switch (responseMessage.getFunctionId()) {
                case 1539: {
                    // The reply bytes are parsed into trade records. These are narrowed to the
                    // displayed stock's code before the tick view is bound and given the data.
                    TradeDetail tradeDetail = new TradeDetail(
                            responseMessage.getData());
                    // Nothing is drawn when the tick view has not been created or the reply
                    // carried no data.
                    if (view.tickView != null && tradeDetail.getData() != null) {
                        tradeDetail.selectCode(view.stock.getProduct());
                        view.tickView.bindStock(view.stock);
                        // postInvalidate asks for the redraw through the UI thread's message queue
                        // rather than drawing at once.
                        view.tickView.postTickData(tradeDetail, view.stock.getProduct(), false);
                        view.tickView.postInvalidate();
                    }
                }
                break;
                default:
                    break;
            }
        }
    }
}
