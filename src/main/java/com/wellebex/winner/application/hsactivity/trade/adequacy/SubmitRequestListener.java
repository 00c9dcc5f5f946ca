/*
 * Dialog button handler that, for any button index, sends a fixed RecordPacket (103, 7424) whose
 * reply goes to the questionnaire's responseHandler, reached through the dispatcher's owner.
 */
package com.wellebex.winner.application.hsactivity.trade.adequacy;

import android.content.DialogInterface;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.winner.connection.TradeRequests;

final class SubmitRequestListener implements DialogInterface.OnClickListener {

    final ResponseDispatcher dispatcher;

    SubmitRequestListener(ResponseDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        TradeRequests.sendBusinessDefaultD(new RecordPacket(103, 7424), this.dispatcher.owner.questionnaire.responseHandler);
    }
}
