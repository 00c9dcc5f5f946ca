/*
 * Receives network responses for the holdings view; only function id 403 is handled, other ids are
 * ignored and onFinished does nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.winner.crash.ResponseHandler;

final class ChiCangMessageHandler  extends ResponseHandler {

    final TradeFenshiChiCangView view;

    @Override
    public final void onFinished() {

    }

    @Override
    public final void onSuccess(Message msg) {

        // create the response object
        ResponseMessage rm = (ResponseMessage) msg.obj;

        // get the response
        if(rm.getFunctionId() == 403){

            // The body is parsed here, and the widget update is queued with View.post so that
            // ChiCangHeaderUpdater runs on the view's UI thread.
            final TableRow2 rows = new TableRow2(rm.getBody());

            this.view.post(new ChiCangHeaderUpdater(this.view, rows));
        }
    }

    // constructor
    ChiCangMessageHandler(TradeFenshiChiCangView chiCangView){

        this.view = chiCangView;
    }
}
