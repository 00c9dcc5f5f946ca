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

/**
 * Dispatches quote responses by function id. Objects that are not a ResponseMessage are ignored.
 */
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
        if (message.obj == null || !(message.obj instanceof ResponseMessage))
        {
            return;
        }

        ResponseMessage responsemessage = (ResponseMessage) message.obj;
        QuoteView quoteview;
        switch (responsemessage.getFunctionId())
        {
        // 36862 is a combined packet. QuoteView parts update prices in place. DdxQuery parts
        // replace stockCodes, refresh the push listener, and post a full update to this handler's
        // thread.
        case 36862:
            CombinedPacket combinedpacket = new CombinedPacket(responsemessage.getData());
            int byteto = combinedpacket.getCount();
            for (int count = 0; count < byteto; count++)
            {
                BaseMessage basemessage = MessageFactory.create(combinedpacket.getPacket(count));
                if (basemessage instanceof QuoteView)
                {
                    quoteview = (QuoteView) basemessage;
                    for (int i = 0; i < quoteview.getCount(); i++)
                    {
                        quoteview.setIndex(i);
                        for (int j = 0; j < view.positions.size(); j++)
                        {
                            if (quoteview.getCurrentKey().matches(view.positions.get(j).getProduct()))
                            {
                                // There is no redraw here. The list redraws only when another step
                                // notifies the adapter.
                                view.positions.get(j).setCurrentPrice(quoteview.getSequence());
                            }
                        }
                    }
                }
                else if (basemessage instanceof DdxQuery)
                {
                    DdxQuery ddxquery = (DdxQuery) basemessage;
                    view.stockCodes = StringUtils.getSecurityKeys(ddxquery);
                    PushManager.updateListener(view);
                    post(new PositionUpdateRunnable(this, ddxquery));
                }
            }

            break;
        // A standalone quote. Prices are updated, then the list is redrawn and the keys are saved.
        case 1039:
            quoteview = new QuoteView(responsemessage.getData());
            for (int z = 0; z < quoteview.getCount(); z++)
            {
                quoteview.setIndex(z);
                Logger2.log((new StringBuilder()).append(quoteview.getDescription()).append("--").append(quoteview.getSequence()).toString());
                for (int k = 0; k < view.positions.size(); k++)
                {
                    if (quoteview.getCurrentKey().matches(view.positions.get(k).getProduct()))
                    {
                        view.positions.get(k).setCurrentPrice(quoteview.getSequence());
                    }
                }
            }

            view.adapter.notifyDataSetChanged();
            WinnerApplication.getInstance().getCacheStore().saveMyStocks(MyStockView.collectStockKeys(view));
            break;
        // The subscribed keys are replaced right away. The position rebuild is posted and runs
        // later on this handler's thread.
        case 5009:
            DdxQuery ddxquery = new DdxQuery(responsemessage.getData());
            int i = ddxquery.getCount();
            view.stockCodes = StringUtils.getSecurityKeys(ddxquery);
            PushManager.updateListener(view);
            post(new ResetPositionsRunnable(this, ddxquery, i));
            break;
        }
    }

    @Override
    public final void dispatchResponse(ResponseMessage responsemessage)
    {
        // Only logs the error info and does not call the base dispatch.
        Logger2.log(responsemessage.getErrorInfo());
    }
}
