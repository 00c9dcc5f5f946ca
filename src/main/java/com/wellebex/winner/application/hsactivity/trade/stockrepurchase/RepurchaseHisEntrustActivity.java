/*
 * Queries historical repurchase entrusts for the date range typed into the start and end fields,
 * and sends the request with this page's list position.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import android.os.Bundle;
import android.os.Handler;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.connection.TradeRequests;

public class RepurchaseHisEntrustActivity extends TradeWithDateActivity {
    public RepurchaseHisEntrustActivity() {
        // Set in the constructor, so it is already in place when the base class and queryByDate
        // read it.
        this.listPosition = 7795;
    }

    @Override
    protected final boolean queryByDate() {
        showProgressDialog();
        String startDate = this.startDateEdit.getText().toString();
        String endDate = this.endDateEdit.getText().toString();
        // The dates are sent as typed, with no format check here.
        TableRow2 requestPacket = new TableRow2(103, this.listPosition);
        requestPacket.put("start_date", startDate);
        requestPacket.put("end_date", endDate);
        TradeRequests.sendRequest((RecordPacket) requestPacket, (Handler) this.responseHandler);
        return true;
    }

    @Override
    public CharSequence getCustomeTitle() {
        return "";
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        super.onWellebexCreate(savedInstanceState);
        this.activityTitle = "";
    }
}
