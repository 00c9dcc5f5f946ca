/*
 * Receives network replies for a finance detail view. Only function id 721002 is used: its body is
 * wrapped as a RecordPacket and handed to FinanceDetailView.postDetail.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.os.Message;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.crash.ResponseHandler;

final class FinanceDetailHandler extends ResponseHandler {


    FinanceDetailHandler(FinanceDetailView view) {
        this.view = view;
    }

    public final void onFinished() {
    }

    public final void onSuccess(Message m) {
        // The message's obj must be a ResponseMessage, or this cast throws.
        ResponseMessage response = (ResponseMessage) m.obj;
        int functionId = response.getFunctionId();
        if(functionId == 721002){
            RecordPacket recordPacket = new RecordPacket(response.getBody());
            // Passes the record to the view. Other function ids are
            // ignored silently.
            FinanceDetailView.postDetail(view, recordPacket);
        }
    }

    final FinanceDetailView view;
}
