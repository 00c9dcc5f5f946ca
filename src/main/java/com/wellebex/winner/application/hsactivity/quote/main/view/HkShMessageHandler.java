/*
 * Receives network replies for HkShMainView and shows their error text through
 * StringUtils.showError. For function 5009 it stores a DdxQuery under hkConnectName when the reply
 * status equals the owner's sort order, then posts an HkShRefreshTask. For 5011 it builds cells
 * for each DdxQueryMain row and only logs their text. Other function ids are ignored, and
 * onFinished does nothing.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.os.Message;

import com.wellebex.protocol.message.quote.DdxQuery;
import com.wellebex.protocol.message.quote.DdxQueryMain;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.hsactivity.base.adapter.QuoteCell;
import com.wellebex.winner.crash.ShowListRunnable;
import com.wellebex.winner.crash.Logger2;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;

final class HkShMessageHandler extends ResponseHandler {
    final HkShMainView owner;

    HkShMessageHandler(HkShMainView view) {
        super();
        this.owner=view;
    }

    @Override
    public final void onFinished() {

    }

    @Override
    public final void dispatchResponse(ResponseMessage response) {
        String info = response.getErrorInfo();
        StringUtils.showError(info);
    }

    @Override
    public final void onSuccess(Message msg) {
        if (msg.obj == null) {
            return;
        }
        // msg.obj must be a ResponseMessage; any other type throws ClassCastException.
        ResponseMessage response = (ResponseMessage) msg.obj;
        switch (response.getFunctionId()) {
            case 5009:
                // Only a reply whose status equals the current sortOrder is stored. Other replies
                // leave quoteMap unchanged.
                if (owner.sortOrder == response.getStatus()) {
                    DdxQuery ddxQuery = new DdxQuery(response.getBody());
                    owner.quoteMap.put(HkShMainView.hkConnectName,ddxQuery);
                } else {
                    int sortField = owner.sortField;
                    response.getStatus();
                }
                // Posted for every 5009 reply, stored or not. HkShRefreshTask refreshes the
                // adapter only once quoteMap is full.
                post(new HkShRefreshTask(this));
                break;
            case 5011:
                DdxQueryMain queryMain = new DdxQueryMain(response.getBody());
                for (int i = 0; i < queryMain.getCount(); i++) {
                    // setIndex moves the row cursor, so buildCells reads row i using the owner's
                    // column types.
                    queryMain.setIndex(i);
                    QuoteCell[] cells = ShowListRunnable.buildCells(queryMain,  owner.columnTypes);
                    for (int k = 0; k < cells.length; k++) {
                        Logger2.log(cells[k].getText());
                    }
                }
                break;
            default:
                break;
        }
    }
}
