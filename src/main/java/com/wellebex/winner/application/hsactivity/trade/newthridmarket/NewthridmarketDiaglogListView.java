/*
 * Draws one row of the agreement selection list. The constructor inflates the row layout, and
 * setDataSet moves the shared TransferRequest to the row index, then shows the stored name, code
 * and agreement number.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.trade.request4.TransferRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.base.items.DataSetTableView;

public class NewthridmarketDiaglogListView extends DataSetTableView {

	private TextView stockNameView;
	private TextView stockCodeView;
	private TextView agreementNoView;
	private static String lastStockCode = "";
	private static String lastAgreementNo = "";

	public NewthridmarketDiaglogListView(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService("layout_inflater");
		inflater.inflate(R.layout.trade_newthridmarket_dialog_item, this, true);
		stockNameView = (TextView) findViewById(R.id.tmt_item_stock_name);
		stockCodeView = (TextView) findViewById(R.id.tmt_item_stock_code);
		agreementNoView = (TextView) findViewById(R.id.tmt_item_agreement_no);
	}

	/**
	 * True for null or whitespace-only text.
	 */
	private static boolean isBlank(String str) {
		return str == null || str.trim().length() <= 0;
	}

	@Override
	public final void setDataSet(RecordPacket dataSet, int index) {

		TransferRequest request = (TransferRequest) dataSet;
		super.setDataSet(dataSet, index);
		request.setIndex(index);

		// These static fields are overwritten by every row bound, so they hold only the latest
		// row's values.
		lastStockCode = request.getStockCode();
		lastAgreementNo = request.getConferNo();

		// A row missing either value keeps whatever its views already showed.
		if (!isBlank(lastStockCode) && !isBlank(lastAgreementNo)) {
			String key = request.getStockCode();
			// The name comes from the map the activity filled from the quote response; a code
			// without a quote shows empty text.
			stockNameView.setText(NewthridmarketConfirmBuySellActivity
					.getAgreementName(key));
			stockNameView.setVisibility(View.VISIBLE);
			stockCodeView.setText(key);
			agreementNoView.setText(request.getConferNo());

		}
	}
}
