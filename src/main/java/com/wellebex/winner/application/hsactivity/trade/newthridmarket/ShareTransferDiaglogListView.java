/*
 * Row view for the entrust chooser dialog, showing a record's stock name, code and agreement
 * number. The adapter calls setDataSet for each row, which moves the shared ConferQueryRequest
 * cursor to that row and reads its fields. The name comes from the static map that
 * ShareTransferEachBuyActivity fills just before it builds the dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.trade.request4.ConferQueryRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.base.items.DataSetTableView;

public class ShareTransferDiaglogListView extends DataSetTableView {
    /**
     * Static and shared by every row, so after binding these hold the code and agreement number of
     * the last row bound, not of any selected row.
     */
    private static String stockCode = "";
    private static String agreementNo = "";
    private TextView stockCodeView;
    private TextView stockNameView;
    private TextView agreementNoView;

    public ShareTransferDiaglogListView(Context context) {
        super(context);
        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.trade_newthridmarket_dialog_item, this, true);
        this.stockNameView = (TextView) findViewById(R.id.tmt_item_stock_name);
        this.stockCodeView = (TextView) findViewById(R.id.tmt_item_stock_code);
        this.agreementNoView = (TextView) findViewById(R.id.tmt_item_agreement_no);
    }

    @Override
    public final void setDataSet(RecordPacket dataset, int itemIndex) {

        ConferQueryRequest record = (ConferQueryRequest) dataset;
        super.setDataSet(dataset, itemIndex);
        // The cursor is moved after the base call and before any getter, so each getter below
        // reads row itemIndex.
        record.setPosition(itemIndex);
        ShareTransferDiaglogListView.stockCode = record.getStockCode();
        ShareTransferDiaglogListView.agreementNo = record.getConferNo();

        String code = record.getStockCode();
        this.stockNameView.setText(ShareTransferEachBuyActivity.getStockName(code));
        this.stockCodeView.setText(code);
        this.agreementNoView.setText(record.getConferNo());
    }

}
