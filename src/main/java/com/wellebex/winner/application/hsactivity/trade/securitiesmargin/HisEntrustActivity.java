package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Handler;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.winner.application.hsactivity.trade.stock.STHisEntrustActivity;
import com.wellebex.winner.connection.TradeRequests;

/**
 * 融资融券交易 - 历史委托列表活动
 * 
 */
public class HisEntrustActivity extends STHisEntrustActivity {
    @Override
    protected final boolean queryByDate() {
        showProgressDialog();
        String beginDate = startDateEdit.getText().toString();
        String endDate = endDateEdit.getText().toString();
        // Function 421 under type 112 takes the range as start_date and end_date, not begin_date.
        TableRow2 rp = new TableRow2(112,
                421);
        rp.setValue("start_date", beginDate);
        rp.setValue("end_date", endDate);
        TradeRequests.sendBusinessDefault((RecordPacket) rp,
                (Handler) responseListener);
        return true;
    }
}
