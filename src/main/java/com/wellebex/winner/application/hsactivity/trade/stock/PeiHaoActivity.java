/*
 * Queries allotment-number records for the date range typed in the inherited date fields, choosing
 * the request function by account type. onWellebexCreate sets the empty-list text and list
 * position before superclass setup. queryByDate builds and sends the request, and the response
 * goes to responseListener.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.connection.TradeRequests;

public class PeiHaoActivity extends TradeWithDateActivity {

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {

        // emptyMessage and listPosition must be set before super.onWellebexCreate, which may read
        // them; activityTitle is set after.
        emptyMessage = "没有配号记录！";
        listPosition = 406;
        super.onWellebexCreate(savedInstanceState);
        activityTitle = "1-21-4-13";
    }

    @Override
    protected final boolean queryByDate() {
        showProgressDialog();

        String beginDate = startDateEdit.getText().toString();
        String endDate = endDateEdit.getText().toString();

        // Function 103 covers type 1 and any type not listed, including a missing account; type 3
        // uses 112 and type 2 uses 111.
        int functionID = 103,accountType=1;
        if (WinnerApplication.getInstance().getAccountStore()
                .getCurrentAccount() != null)
            accountType = WinnerApplication.getInstance().getAccountStore()
                    .getCurrentAccount().getAccountInfo().getType();

        if (accountType == 3)
            functionID = 112;
        else if (accountType == 2)
            functionID = 111;

        TableRow2 packet = new TableRow2(functionID, listPosition);
        packet.setField("start_date", beginDate);
        packet.setField("end_date", endDate);
        packet.setField("query_direction", "1");
        // Only type 3 requests carry this flag.
        if (accountType == 3)
            packet.setField("action_change_flag", "1");
        TradeRequests.sendRequest(packet, responseListener, true);

        return true;
    }

}
