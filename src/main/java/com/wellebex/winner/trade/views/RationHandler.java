/*
 * Dispatches server replies for the new-stock ration entrust view by function id and hands each
 * decoded result to a runnable posted through this handler. A 107 reply carries the stock's issue
 * price, name and exchange type. It sets the view's market, reloads accounts and leads on to an
 * enable-amount query. Function 301 is decoded with one of two packet classes, picked by
 * TradeConfigHelper, and any other id is ignored.
 */
package com.wellebex.winner.trade.views;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.a.c.a.a.k.trade.EnableAmountQueryRequest;
import com.wellebex.protocol.trade.PositionReply;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.crash.TradeConfigHelper;

final class RationHandler extends ResponseHandler {

    /**
     * The updaters read and update the view through this field.
     */
    final TradeNewStockRationEntrustView view;

    RationHandler(TradeNewStockRationEntrustView view) {
        this.view = view;
    }

    @Override
    public final void onFinished() {
    }

    @Override
    public final void onSuccess(Message msg) {
        ResponseMessage message = (ResponseMessage)msg.obj;
        // The field is read from the reply body as text and posted as is; no number parsing
        // happens here.
        if (message.getFunctionId() == 28525) // 新股-查询可申购数量
        {
            RecordPacket packet = new RecordPacket(message.getBody());
            final String enableAmount = packet.getField("enable_amount");
            post(new EnableAmountUpdater(this, enableAmount));
        }
        else if (message.getFunctionId() == 107)
        {
            RecordPacket packet = new RecordPacket(message.getBody());
            final String lastPrice = packet.getField("last_price"); // 发行价
            final String stockName = packet.getField("stock_name");
            final String exchangeType = packet.getField("exchange_type");

            // marketCode is set before loadAccounts and firstOf run, because both use it to pick
            // the stockholder account for this exchange.
            view.marketCode = exchangeType;
            // 重新载入证券账号
            view.loadAccounts();
            TradeRequests.sendExchangeQuery(view.firstOf(view.marketCode),
                    exchangeType, (Handler) view.handler);

            post(new StockInfoUpdater(this, lastPrice, stockName, exchangeType));

        }
        else if (301 == message.getFunctionId()
                && TradeConfigHelper.isTypeOne())
        {
            EnableAmountQueryRequest packet = new EnableAmountQueryRequest(
                    message.getBody());
            post(new QuoteResultUpdater(this, packet));
        }
        else if (301 == message.getFunctionId()
                && TradeConfigHelper.isTypeThree())
        {
            PositionReply packet = new PositionReply(message.getBody());
            post(new OrderResultUpdater(this, packet));
        }
    }

    @Override
    protected final void onServerError(ResponseMessage message) {
        // Only a non-blank error info is shown. A failure while reading or showing it is caught
        // and printed, so it does not escape the handler.
        try
        {
            if (message.getErrorInfo().trim().length() != 0)
                StringUtils.showAlert(view.getContext(),
                        message.getErrorInfo());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

}
