/*
 * Posted to the response handler after a combined reply, it writes every record of a list query
 * into the matching rows, redraws the list and saves the rows in display order.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import com.wellebex.protocol.message.quote.DdxQuery;
import com.wellebex.winner.application.base.WinnerApplication;

final class PositionUpdateRunnable implements Runnable
{
    final MyStockResponseHandler handler;

    final DdxQuery query;

    PositionUpdateRunnable(MyStockResponseHandler handler, DdxQuery query)
    {
        this.handler = handler;
        this.query = query;
    }

    @Override
    public final void run()
    {
        MyStockView msv = handler.view;
        // Uses the query's own count, so a query with no records shows the network error toast.
        MyStockView.updatePositions(msv, query, query.getCount());
        msv.adapter.notifyDataSetChanged();
        WinnerApplication.getInstance().getCacheStore().saveMyStocks(MyStockView.collectStockKeys(msv));
    }
}
