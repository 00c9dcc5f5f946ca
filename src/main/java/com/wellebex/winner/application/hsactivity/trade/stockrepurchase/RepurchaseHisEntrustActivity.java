package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import android.os.Bundle;
import android.os.Handler;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.connection.TradeRequests;

/**
 * History of repurchase entrusts over the date range the user picks, using function 7795.
 */
public class RepurchaseHisEntrustActivity extends TradeWithDateActivity {
    public RepurchaseHisEntrustActivity() {
        // The id is set in the constructor so it is ready before any query builds its packet.
        this.functionId = 7795;
    }

    @Override
    protected final boolean sendDateQuery() {
        showProgressDialog();
        String startDate = this.startDateView.getText().toString();
        String endDate = this.endDateView.getText().toString();
        // Type 103 with this page's function id makes up the query. The dates are sent as the text
        // in the date fields.
        TableRow2 requestPacket = new TableRow2(103, this.functionId);
        requestPacket.put("start_date", startDate);
        requestPacket.put("end_date", endDate);
        TradeRequests.sendRequest((RecordPacket) requestPacket, (Handler) this.dataHandler);
        return true;
    }

    @Override
    public CharSequence getCustomeTitle() {
        return "";
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        super.onWellebexCreate(savedInstanceState);
        this.titleSuffix = "";
    }
}
