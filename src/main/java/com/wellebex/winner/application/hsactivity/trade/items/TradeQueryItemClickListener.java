/*
 * Handles a tap on a row of a TradeQueryListView. It reads the stock code and account from the
 * record held by the tapped SixInfoViewIncome, then notifies the position listener and the row
 * listener, each only if set.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.a.c.a.a.request.TableRow2;

final class TradeQueryItemClickListener implements AdapterView.OnItemClickListener {
    final TradeQueryListView view;

    TradeQueryItemClickListener(TradeQueryListView v) {
        this.view = v;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The tapped row view must be a SixInfoViewIncome, or the cast throws.
        SixInfoViewIncome sixView = (SixInfoViewIncome) view;
        TableRow2 row = (TableRow2) sixView.getRecord();
        // A position at or past the record count is ignored, which also keeps setPosition in
        // range.
        if (row != null && row.getRecordCount() > position) {
            row.setPosition(position);
            String code = row.getField("stock_code");
            String account = row.getField("stock_account");
            row.getField("enable_amount");
            if (this.view.selectListener != null) {
                this.view.selectListener.onPositionSelected(position);
            }
            if (this.view.rowClickListener != null) {
                String seat = null;
                // The seat comes from the adapter's own item at the same position, and it stays
                // null when that item is null.
                RecordPacket record = (RecordPacket) this.view.listView.getAdapter().getItem(position);
                if (record != null) {
                    seat = record.getField("seat");
                }
                this.view.rowClickListener.onItemSelected(code, account, seat);
            }
        }
    }
}
