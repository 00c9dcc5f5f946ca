/*
 * Inflates the row layout once and keeps its three text views. setDataSet first lets the base
 * class position on the record, then reads the current record and fills the views from it.
 */
package com.wellebex.winner.application.hsactivity.quote.fund;

import android.content.Context;
import android.widget.TextView;

import com.wellebex.fund.request.FundCompanyRequest;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.base.items.DataSetTableView;

/**
 * One fund company row of the fund market list: name, company code (read back on click) and the
 * number of its funds.
 */
public class FundSituationView extends DataSetTableView {

	private final TextView nameText;
	private final TextView codeText;
	private final TextView countText;

	public FundSituationView(Context context) {
		super(context);
		inflate(context, R.layout.fund_situation_item, this);
		nameText = (TextView) findViewById(R.id.fundcompanynameTv);
		codeText = (TextView) findViewById(R.id.fundcompanycode);
		countText = (TextView) findViewById(R.id.fundcompany);
	}

	@Override
	public void setDataSet(RecordPacket dataSet, int position) {
		super.setDataSet(dataSet, position);
		RecordPacket record = getCurrentRecord();
		// A FundCompanyRequest record is read through its getters; any other record type is read
		// by field name, from the same three fields company_name, fund_company and fund_count.
		if (record instanceof FundCompanyRequest) {
			FundCompanyRequest company = (FundCompanyRequest) record;
			nameText.setText(company.getCompanyName());
			codeText.setText(company.getFundCompany());
			countText.setText(company.getFundCount());
		} else {
			nameText.setText(record.getString("company_name"));
			codeText.setText(record.getString("fund_company"));
			countText.setText(record.getString("fund_count"));
		}
	}
}
