/*
 * Posted by the response handler for a list-query reply, it clears the watchlist rows, fills them
 * from the query using the count taken when the reply arrived, and redraws the list without
 * saving.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import com.wellebex.protocol.message.quote.DdxQuery;

final class ResetPositionsRunnable implements Runnable
{
    final MyStockResponseHandler handler;

    final DdxQuery query;

    final int count;

    ResetPositionsRunnable(MyStockResponseHandler handler, DdxQuery query, int count)
    {
        this.handler = handler;
        this.query = query;
        this.count = count;
    }

    @Override
    public final void run()
    {
        MyStockView view = handler.view;
        view.positions.clear();
        MyStockView.updatePositions(view, query, count);
        view.adapter.notifyDataSetChanged();
    }
}
