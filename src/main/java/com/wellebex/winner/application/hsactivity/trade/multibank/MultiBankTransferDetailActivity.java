/*
 * Record list page built on the dated trade list, with a config flag choosing history mode. In
 * history mode the date inputs stay visible and the 9605 request carries the begin and end dates
 * as typed. Otherwise the inputs are hidden and the request goes out without dates.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

/**
 * 流水记录界面
 */
public class MultiBankTransferDetailActivity extends TradeWithDateActivity {
    private static boolean isHistoryMode() {
        // The flag is read from the config store on every call, so a changed setting takes effect
        // on the next create or query.
        return WinnerApplication.getInstance().getConfigStore().getBoolean("multibank_transfer_ishistory");
    }

    @Override
    public void onWellebexCreate(Bundle icicle) {
        listPosition = 9605;
        setContentView(R.layout.trade_stocklist_activity);
        activityTitle = "1-21-7-7";
        super.onWellebexCreate(icicle);
        // Outside history mode the date input group is hidden, since queryByDate will not read it.
        if (!isHistoryMode()) {
            ((ViewGroup) findViewById(R.id.date_input)).setVisibility(View.GONE);
        }
    }

    @Override
    protected final boolean queryByDate() {
        showProgressDialog();
        TableRow2 request = new TableRow2(StringUtils.getSystemNo(), 9605);
        if (isHistoryMode()) {
            String beginDate = startDateEdit.getText().toString();
            String endDate = endDateEdit.getText().toString();
            // Both dates are sent as raw text from the edit fields, and no format check happens
            // here.
            request.put("begin_date", beginDate);
            request.put("end_date", endDate);
        }
        TradeRequests.sendBusiness(responseListener, request);
        return true;
    }
}
