/*
 * Turns quote replies into updates of the watchlist rows held by MyStockView. onSuccess switches
 * on the reply's function id: a combined packet is split into parts, plain quote replies update
 * current prices, and list queries replace the stock codes and rebuild the rows. Rebuilding rows
 * from a DdxQuery is posted back to this handler as a runnable, while quote price updates write
 * the positions directly. Error responses are only logged.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.os.Message;

import com.wellebex.protocol.message.quote.BaseMessage;
import com.wellebex.protocol.message.quote.CombinedPacket;
import com.wellebex.protocol.message.quote.DdxQuery;
import com.wellebex.quote.message.codec.MessageFactory;
import com.wellebex.marketdata.snapshot.QuoteView;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.crash.Logger2;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.push.PushManager;

final class MyStockResponseHandler extends ResponseHandler
{
    final MyStockView view;

    MyStockResponseHandler(MyStockView stockView)
    {
        view = stockView;
        
    }

    @Override
    public final void onFinished()
    {
    }

    @Override
    public final void onSuccess(Message message)
    {
        // Messages without a ResponseMessage payload are ignored.
        if (message.obj == null || !(message.obj instanceof ResponseMessage))
        {
            return;
        }

        ResponseMessage response = (ResponseMessage) message.obj;
        QuoteView quote;
        // Function ids other than these three are ignored.
        switch (response.getFunctionId())
        {
        case 36862:
            CombinedPacket combined = new CombinedPacket(response.getData());
            int packetCount = combined.getCount();
            // Each packet is decoded on its own; parts that are neither QuoteView nor DdxQuery are
            // skipped.
            for (int count = 0; count < packetCount; count++)
            {
                BaseMessage part = MessageFactory.create(combined.getPacket(count));
                if (part instanceof QuoteView)
                {
                    quote = (QuoteView) part;
                    for (int i = 0; i < quote.getCount(); i++)
                    {
                        quote.setIndex(i);
                        // Every position is checked, so two rows with the same product both get
                        // the price; the adapter is not refreshed here.
                        for (int j = 0; j < view.positions.size(); j++)
                        {
                            if (quote.getCurrentKey().matches(view.positions.get(j).getProduct()))
                            {
                                view.positions.get(j).setCurrentPrice(quote.getSequence());
                            }
                        }
                    }
                }
                else if (part instanceof DdxQuery)
                {
                    DdxQuery query = (DdxQuery) part;
                    // The stock codes and the push listener are updated at once, before the posted
                    // runnable rewrites the rows.
                    view.stockCodes = StringUtils.getSecurityKeys(query);
                    PushManager.updateListener(view);
                    post(new PositionUpdateRunnable(this, query));
                }
            }

            break;
        case 1039:
            quote = new QuoteView(response.getData());
            for (int z = 0; z < quote.getCount(); z++)
            {
                quote.setIndex(z);
                // Each record is logged with its description and sequence before it is applied.
                Logger2.log((new StringBuilder()).append(quote.getDescription()).append("--").append(quote.getSequence()).toString());
                for (int k = 0; k < view.positions.size(); k++)
                {
                    if (quote.getCurrentKey().matches(view.positions.get(k).getProduct()))
                    {
                        view.positions.get(k).setCurrentPrice(quote.getSequence());
                    }
                }
            }

            // Once all records are applied, the list is redrawn and the rows are saved in display
            // order.
            view.adapter.notifyDataSetChanged();
            WinnerApplication.getInstance().getCacheStore().saveMyStocks(MyStockView.collectStockKeys(view));
            break;
        case 5009:
            DdxQuery query = new DdxQuery(response.getData());
            int i = query.getCount();
            view.stockCodes = StringUtils.getSecurityKeys(query);
            PushManager.updateListener(view);
            // Carries the record count read here, so the runnable clears the rows and fills them
            // from this query.
            post(new ResetPositionsRunnable(this, query, i));
            break;
        }
    }

    @Override
    public final void dispatchResponse(ResponseMessage response)
    {
        // Overrides the default without calling super, so error replies go no further than the
        // log.
        Logger2.log(response.getErrorInfo());
    }
}
