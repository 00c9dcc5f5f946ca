/*
 * Queries historical entrust records for the typed date range with function 103 and sends them
 * through sendRecord to responseListener. Unlike its sibling screens, it sets no empty-list
 * message.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;
import android.os.Handler;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.winner.connection.TradeRequests;

public class STHisEntrustActivity extends TradeWithDateActivity {

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        listPosition = 421;
        super.onWellebexCreate(savedInstanceState);
        activityTitle = "1-21-4-11";
    }

    @Override
    protected boolean queryByDate() {
        showProgressDialog();

        String beginDate = startDateEdit.getText().toString();
        String endDate = endDateEdit.getText().toString();

        TableRow2 packet = new TableRow2(103, listPosition);
        packet.setField("start_date", beginDate);
        packet.setField("end_date", endDate);

        // Both casts are checked at run time, so packet must be a RecordPacket and
        // responseListener a Handler, or a ClassCastException is thrown.
        TradeRequests.sendRecord((RecordPacket) packet, (Handler) responseListener);

        return true;
    }
}
