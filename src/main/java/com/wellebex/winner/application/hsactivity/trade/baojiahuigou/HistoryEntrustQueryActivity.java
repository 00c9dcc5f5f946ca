package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.os.Bundle;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.data.comm.packet.core.trade.query.HistoryEntrustRequest;
import com.wellebex.winner.application.hsactivity.base.adapter.GroupedTableAdapter;
import com.wellebex.winner.application.hsactivity.base.adapter.SectionKeyProvider;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoViewBsName;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.connection.TradeRequests;

/**
 * Entrust history screen that queries by date and shows the rows grouped by a key taken from each
 * row.
 */
public class HistoryEntrustQueryActivity extends TradeWithDateActivity {
    /**
     * 按委托日期分组显示
     */
    SectionKeyProvider dateExtractor;

    @Override
    protected final void showResultView(TableRow2 table) {
        // Title fields are filled from the reply before the grouped adapter replaces the list
        // contents.
        fillTitleFields(table);
        GroupedTableAdapter<SixInfoViewBsName> adapter = new GroupedTableAdapter<SixInfoViewBsName>(
                getApplicationContext(), SixInfoViewBsName.class);
        // Rows are grouped under the keys dateExtractor returns, so it must be set, as
        // onWellebexCreate does, before a result arrives.
        adapter.setDataSetWithKeys(table, dateExtractor);
        setListAdapter(adapter);
    }

    @Override
    public void onWellebexCreate(Bundle bundle) {
        // Set before super.onWellebexCreate so the parent sees them.
        this.activityTitle = "1-21-11-9";
        this.listPosition = 7750;
        super.onWellebexCreate(bundle);
        // Cleared after the parent setup, so no earlier response data is kept when the screen
        // starts.
        this.responseData = null;
        this.dateExtractor = new HistoryEntrustDateExtractor(this);
    }

    @Override
    protected final boolean queryByDate() {
        showProgressDialog();
        String beginDate = this.startDateEdit.getText().toString();
        String endDate = this.endDateEdit.getText().toString();
        HistoryEntrustRequest historyEntrustRequest = new HistoryEntrustRequest();
        // Both dates go as typed; nothing here checks their format or order.
        historyEntrustRequest.setBeginDate(beginDate);
        historyEntrustRequest.setEndDate(endDate);
        TradeRequests.sendRequest(historyEntrustRequest, this.responseHandler, true);
        return true;
    }
}
