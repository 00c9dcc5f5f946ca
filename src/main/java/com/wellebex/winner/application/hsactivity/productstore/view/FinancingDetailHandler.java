/*
 * Receives replies for a financing detail view. Only function id 720017 is forwarded, wrapped as a
 * RecordPacket, to FinancingDetailView.postDetail; other replies are dropped.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.os.Message;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.crash.ResponseHandler;

final class FinancingDetailHandler extends ResponseHandler {

    FinancingDetailHandler(FinancingDetailView view) {
        this.view = view;
    }

    public final void onFinished() {
    }

    public final void onSuccess(Message m) {
        // The message's obj must be a ResponseMessage, or this cast throws.
        ResponseMessage response = (ResponseMessage) m.obj;
        int functionId = response.getFunctionId();
        if(functionId == 720017){
            RecordPacket recordPacket = new RecordPacket(response.getBody());
            FinancingDetailView.postDetail(view, recordPacket);
        }
    }

    final FinancingDetailView view;
}
